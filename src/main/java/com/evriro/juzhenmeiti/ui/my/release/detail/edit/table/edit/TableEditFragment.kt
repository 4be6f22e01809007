/*
 * Edits a table collection in place: its title, description and cover image in a list header, and
 * its field items as draggable list rows with a footer button for adding more. Loading runs in a
 * fixed order: loadData binds tableItems to the collection's content list and requests types,
 * showTableTypes merges each item with its matching subtype and requests rules, and showTableRules
 * builds the adapter and wires the header, footer, item listeners and drag helper. Because
 * tableItems is the same list object as collection.content, every add, delete, move or replace
 * also changes the collection. A cover goes through gallery pick, crop and upload, and the
 * returned id becomes collection.cover.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.config.DictCache
import app.dialog.TableTypeDialog
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import app.util2.FieldCopier
import app.util2.FileUtils
import app.util2.GsonUtils
import app.util2.ImageSelectHelper
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterFragment
import com.evriro.juzhenmeiti.databinding.BottomTableEditBinding
import com.evriro.juzhenmeiti.databinding.FragmentTableEditBinding
import com.evriro.juzhenmeiti.databinding.HeaderTableEditBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.TableLogicsSettingBean
import com.evriro.juzhenmeiti.network.bean.TableRulesData
import com.evriro.juzhenmeiti.network.bean.TableSeqRefreshBean
import com.evriro.juzhenmeiti.network.bean.TableTypeData
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity
import com.evriro.juzhenmeiti.widget.select_label.TableEditItemDragHelperCallBack
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import com.evriro.juzhenmeiti.utils.ImageLoader
import drag.DragListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import java.io.File

class TableEditFragment :
  BaseMultiplePresenterFragment(),
  TableEditView, TableEndPageView, DragListener {

  /**
   * Set only through newInstance; its title, desc, cover and content are written directly by this
   * fragment.
   */
  private var collection: TableCollectionData? = null
  private lateinit var headerBinding: HeaderTableEditBinding
  private lateinit var bottomBinding: BottomTableEditBinding
  private lateinit var binding: FragmentTableEditBinding
  private var tableTypes: List<TableTypeData>? = null
  /**
   * Row positions from the adapter include the header at position 0, so adapter position p maps to
   * tableItems[p - 1].
   */
  private lateinit var tableItems: ArrayList<InputBean>
  private var tableRules: List<TableRulesData>? = null
  private lateinit var tableEditAdapter: TableEditAdapter
  private lateinit var tableEditPresenter: TableEditPresenter
  private lateinit var contentPresenter: ImageUploadPresenter
  private lateinit var file: File
  private var isCompressedCopy = false
  private lateinit var mImageFile: File
  /**
   * Highest numeric suffix among field ids; it is raised before each new id is made, so ids are
   * not reused within the session.
   */
  private var index = 0
  private val mRequestCropCode = 11
  /**
   * Size limit in KB: passed to the compress engine, and shifted left by 10 to get bytes (100 shl
   * 10 = 102400).
   */
  private val maxFileLen = 100
  /**
   * The callback receives this fragment as its DragListener, so drag moves come back through
   * onItemMoved.
   */
  private val itemTouchHelper = ItemTouchHelper(TableEditItemDragHelperCallBack(this))

  /**
   * 记录已有字段编号的最大值
   */
  private fun refreshUI() {
    // Example: "field_07" becomes "07" and then 7; an item with a null id counts as 0, so index
    // ends as the largest suffix found.
    for (it in tableItems) {
      val id = it.id?.replace("field_", "")
      val idValue = id?.toInt() ?: 0
      if (idValue > index) index = idValue
    }
  }

  private fun fillHeader() {
    headerBinding.titleInput.setText(collection?.title)
    headerBinding.descInput.setText(collection?.desc)
    updateCoverView()
  }

  companion object Factory {
    fun newInstance(collection: TableCollectionData?): TableEditFragment {
      return TableEditFragment().apply {
        this.collection = collection
      }
    }
  }

  /**
   * Removes before inserting, so toIndex refers to the shortened list: [A, B, C] moving 0 to 2
   * gives [B, C] and then [B, C, A].
   */
  private fun moveBean(list: ArrayList<InputBean>, fromIndex: Int, toIndex: Int) {
    val item = list[fromIndex]
    list.removeAt(fromIndex)
    list.add(toIndex, item)
  }

  /**
   * A null or empty cover shows the add button; otherwise the cover id is loaded against the API
   * resource URL.
   */
  private fun updateCoverView() {
    if (!TextUtils.isEmpty(collection?.cover)) {
      headerBinding.addBgImage.visibility = View.GONE
      headerBinding.bgImageLayout.visibility = View.VISIBLE
      ImageLoader.load(mContext, collection?.cover, ApiClient.getInstance().resUrl, 0, headerBinding.bgImage)
    } else {
      headerBinding.bgImage.setImageDrawable(null)
      headerBinding.bgImageLayout.visibility = View.GONE
      headerBinding.addBgImage.visibility = View.VISIBLE
    }
  }

  /**
   * The default -1 appends; any other value is a tableItems index to insert at. The parameter
   * hides the field, so the id counter is reached as this.index.
   */
  private fun showTypeDialog(index: Int = -1) {
    TableTypeDialog(mContext, tableTypes, listener = {
      tableEditAdapter.data.forEach { it.isSelect = false }
      val type = GsonUtils.convert(it, InputBean::class.java)
      headerBinding.addTableItem.visibility = View.GONE
      bottomBinding.tvAddTableBottomItem.visibility = View.GONE
      type.isSelect = true
      type.typeid = type.id
      this.index++
      val prefix = if (this.index < 10) "field_0" else "field_"
      type.id = prefix + this.index
      if (index == -1) {
        // The new item keeps the chosen type's id in typeid and gets a fresh id: index 3 becomes 4
        // and gives "field_04", while 9 becomes 10 and gives "field_10".
        tableItems.add(type)
      } else {
        tableItems.add(index, type)
      }
      tableEditAdapter.notifyDataSetChanged()
      tableEditAdapter.refreshJumpRelations()
    }).show()
  }

  /**
   * 展示字段类型
   */
  override fun showTableTypes(tableTypes: List<TableTypeData>?) {
    this.tableTypes = tableTypes
    // Replacing by index keeps the list size, so iterating while assigning is fine, and the merged
    // items also land in collection.content.
    tableItems.forEachIndexed { index, inputBean ->
      var targetType: InputBean? = null
      if (tableTypes != null) {
        for (type in tableTypes) {
          // The first subtype in any type group whose id equals the item's typeid wins. Items with
          // no match are left unchanged.
          val find = type.sub?.find { item -> item.id == inputBean.typeid }
          if (find != null) {
            targetType = find
            break
          }
        }
      }

      if (targetType != null) {
        tableItems[index] = FieldCopier.INSTANCE.copyAll(inputBean, GsonUtils.convert(targetType, InputBean::class.java))!!
      }
    }

    // Rules are requested only after types arrive, so the adapter is built with both.
    showLoading()
    tableEditPresenter.loadRules()
  }

  /**
   * 展示字段规则
   */
  override fun showTableRules(tableRules: List<TableRulesData>?) {
    this.tableRules = tableRules
    // The adapter exists only from here on; onClick, showTypeDialog and the EventBus handlers use
    // it and must not run before rules arrive.
    tableEditAdapter = TableEditAdapter(tableItems, tableTypes, tableRules, collection) {
      bottomBinding.root.visibility = View.GONE
    }
    binding.tableList.adapter = tableEditAdapter
    tableEditAdapter.addHeaderView(headerBinding.root)
    tableEditAdapter.addFooterView(bottomBinding.root)
    tableEditAdapter.refreshJumpRelations()
    // The footer starts visible only when the collection already has items.
    bottomBinding.root.visibility =
      if (collection?.content?.isNotEmpty() == true) View.VISIBLE else View.GONE
    tableEditAdapter.setHeaderAndEmpty(true)
    tableEditAdapter.dragListener = this

    fillHeader()
    tableEditAdapter.setTableItemOperateListener(object : TableEditAdapter.TableItemOperateListener {
      // The copy carries every field of the original except id, which gets the next number, and it
      // is inserted at list index position.
      override fun onCopyItem(position: Int, item: InputBean?) {
        val copyBean = GsonUtils.convert(item, InputBean::class.java)
        this@TableEditFragment.index++
        copyBean.id = (if (this@TableEditFragment.index < 10) "field_0" else "field_") + this@TableEditFragment.index
        tableItems.forEach { it.isSelect = false }
        tableItems.add(position, copyBean)
        tableEditAdapter.refreshJumpRelations()
      }

      // Removal waits for confirmation in the dialog; refreshJumpRelations runs here once and
      // again after the item is removed.
      override fun onDeleteItem(position: Int) {
        showDeleteDialog(position)
        tableEditAdapter.refreshJumpRelations()
      }

      override fun onAddItem(position: Int) {
        showTypeDialog(position)
        tableEditAdapter.refreshJumpRelations()
      }

    })
    // Attached after the adapter is set, so drag starts requested through startDrag act on the
    // populated list.
    itemTouchHelper.attachToRecyclerView(binding.tableList)

  }

  override fun startDrag(baseViewHolder: RecyclerView.ViewHolder) {
    itemTouchHelper.startDrag(baseViewHolder)
  }

  override fun initView() {
    headerBinding.addTableItem.setOnClickListener(this)
    bottomBinding.tvAddTableBottomItem.setOnClickListener(this)
    headerBinding.addBgImage.setOnClickListener(this)
    headerBinding.deleteBg.setOnClickListener(this)
    // fillHeader's setText also fires these watchers, which write the same title and description
    // back into the collection.
    headerBinding.titleInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        collection?.title = s?.toString()
      }
    })
    headerBinding.descInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        collection?.desc = s?.toString()
      }
    })
  }

  override fun getPresenters(): List<BasePresenter<*>> {
    val presenters = ArrayList<BasePresenter<*>>()
    tableEditPresenter = TableEditPresenter()
    contentPresenter = ImageUploadPresenter()
    presenters.add(tableEditPresenter)
    presenters.add(contentPresenter)
    return presenters
  }

  override fun afterInflate(rootView: View) {
    registerEventBus(this)
    this.binding = FragmentTableEditBinding.bind(rootView)
    binding.tableList.layoutManager = LinearLayoutManager(mContext)
    headerBinding = HeaderTableEditBinding.inflate(layoutInflater, binding.tableList, false)
    bottomBinding = BottomTableEditBinding.inflate(layoutInflater, binding.tableList, false)
  }

  /**
   * position is an adapter position, so the first item (position 1) removes tableItems[0]. Once
   * the list is empty, the header's add button shows again.
   */
  fun showDeleteDialog(position: Int) {
    val dialog = ConfirmDialog2(mContext)
    dialog.setMessage("请确定是否删除该题目")
      .setTitleType(1).setTextSize(17f).setStyle(2)
      .setButtons("取消", "确定").show()
    dialog.setListeners({ dialog.dismiss() }, {
      dialog.dismiss()
      tableItems.removeAt(position - 1)
      tableEditAdapter.notifyDataSetChanged()
      tableEditAdapter.refreshJumpRelations()
      if (tableItems.isEmpty()) {
        headerBinding.addTableItem.visibility = View.VISIBLE
      }
    })
  }

  /**
   * 展示信息
   */
  override fun showError(message: String?) {
    // Shows the empty-state layout.
    binding.noMessage.root.visibility = View.VISIBLE
  }

  /**
   * The uploaded file's id is stored as the cover, and updateCoverView then loads it.
   */
  override fun onUploadSuccess(uploadImgData: UploadImgBean.UploadImgData?, index: Int) {
    dismissLoading()
    if (uploadImgData != null) {
      collection?.cover = uploadImgData.id
      updateCoverView()
    } else {
      showToast("数据错误")
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_table_edit
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        PictureConfig.CHOOSE_REQUEST -> {
          val selectList = PictureSelector.obtainSelectorList(data)
          // The compressed copy is preferred, and isCompressedCopy records that so the copy can be
          // deleted after cropping.
          val path = selectList[0].compressPath ?: selectList[0].realPath
          isCompressedCopy = selectList[0].compressPath != null
          val resolvedPath = FileUtils.resolveContentPath(mContext, path)
          file = File(resolvedPath)
          val uploadRule = DictCache.getUploadRule("table_cover")
          // The crop ratio comes from the "table_cover" rule's scale, e.g. "16:9" gives 16f and
          // 9f. A missing rule or an unparsable first part leaves 1f and 0.4f (5:2). If only the
          // second part fails, width is reset to 1f and height stays 0.4f.
          var widthScale = 1f
          var heightScale = 2 / 5f
          try {
            val splits = uploadRule?.scale?.split(":")
            widthScale = splits!![0].toFloat()
            heightScale = splits[1].toFloat()
          } catch (_: Exception) {
            widthScale = 1f
          }
          // Each crop writes to the same cache file, replacing the previous result.
          mImageFile = File(mContext.externalCacheDir, "imageClip.jpg")
          val intent = Intent(mContext, IMGEditActivity::class.java)
          intent.putExtra("IS_RESIZABLE", true)
          intent.putExtra("RESIZABLE_WIDTH", widthScale)
          intent.putExtra("RESIZABLE_HEIGHT", heightScale)
          intent.putExtra("IMAGE_URI", Uri.fromFile(file))
          intent.putExtra("IMAGE_SAVE_PATH", mImageFile.absolutePath)
          startActivityForResult(intent, mRequestCropCode)

        }

        mRequestCropCode -> {
          // Only a compressed copy larger than 102400 bytes is deleted; the original picked file
          // is never removed here.
          if (isCompressedCopy && file.length() > (maxFileLen shl 10)) {
            FileUtils.deleteFile(file.absolutePath)
          }
          val uploadRule = DictCache.getUploadRule("table_cover")
          // With a rule, the cropped file first goes through ImageSelectHelper and the file it
          // returns is sent to the presenter; without one, the cropped file is sent directly. Both
          // paths use index 0.
          if (uploadRule != null) {
            ImageSelectHelper.upload(mContext, mImageFile, uploadRule,
              object : ImageSelectHelper.UploadCallback {
                override fun onUploaded(uploadFileRes: UploadFileBean?) {
                  showLoading()
                  contentPresenter.uploadImage(uploadFileRes?.file, "", 0)
                }
              })
          } else {
            showLoading()
            contentPresenter.uploadImage(mImageFile, "", 0)
          }


        }
      }
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.tv_add_table_item -> showTypeDialog()
      // The footer button appends at the end, while the header button uses the default -1, which
      // also appends.
      R.id.tv_add_table_bottom_item -> showTypeDialog(this.tableItems.size)
      R.id.tv_add_bg_img -> {
        // Single-image pick, returned directly and compressed to maxFileLen before
        // onActivityResult receives it.
        PictureSelector.create(this)
          .openGallery(SelectMimeType.ofImage())
          .setImageSpanCount(4)
          .setImageEngine(ImageEngineFactory.create())
          .setSelectionMode(SelectModeConfig.SINGLE)
          .isDirectReturnSingle(true)
          .isSelectZoomAnim(true)
          .setCompressEngine(LubanCompressEngine(maxFileLen))
          .forResult(PictureConfig.CHOOSE_REQUEST)
      }

      R.id.iv_bg_delete -> {
        // An empty cover makes updateCoverView show the add button again.
        collection?.cover = ""
        updateCoverView()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterEventBus(this)
  }

  /**
   * Closes the loading view opened before the upload and shows the failure message.
   */
  override fun onUploadFailed(message: String?, index: Int) {
    dismissLoading()
    showToast(message)
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshData(tableSeqRefreshBean: TableSeqRefreshBean) {
    // Redraws every row when a sequence refresh event arrives.
    tableEditAdapter.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshStatus(status: TableLogicsSettingBean) {
    // status.position is an adapter position; the item at position - 1 is replaced by the event's
    // bean, keeping the list size.
    tableItems.removeAt(status.position - 1)
    tableItems.add(status.position - 1, status.currentInputBean!!)
    tableEditAdapter.notifyDataSetChanged()
  }

  override fun loadData() {
    // When there is no existing content, a new list is created and attached to the collection, so
    // later edits fill collection.content.
    if (!collection?.content.isNullOrEmpty()) {
      tableItems = collection?.content!!
      headerBinding.addTableItem.visibility = View.GONE
    } else {
      tableItems = ArrayList()
      collection?.content = tableItems
    }
    showLoading()
    tableEditPresenter.loadTypes()
    // Runs right after the types request is sent, while tableItems already holds any existing
    // fields.
    refreshUI()
  }

  override fun onItemMoved(fromPosition: Int, toPosition: Int) {
    // 要去除掉第一个的位移，然后进行处理
    val indexFrom = fromPosition - 1
    if (indexFrom >= 0) {
      val indexTo = toPosition - 1
      if (indexTo >= 0) {
        if (indexFrom < tableItems.size && indexTo < tableItems.size) {
          moveBean(tableItems, indexFrom, indexTo)
          // The adapter is notified with the unshifted positions because its rows include the
          // header.
          tableEditAdapter.notifyItemMoved(fromPosition, toPosition)
        }
      }
    }
  }
}
