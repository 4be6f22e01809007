/*
 * Shows the detail screen for one media place. initView reads a PlaceBean and several flags from
 * the Intent, then asks MediaDetailPresenter for the place's data, either directly or after a
 * follow request that may carry a location string. The presenter answers through showMediaDetail
 * or showMediaDetailView, which fill the header, cover, price, description and the service action
 * sheet. The two tab fragments are built in initTabs, either at once or when a follow callback
 * arrives. TablePresenter submits forms triggered by collection callbacks or EventBus events, and
 * scrolling the collapsing AppBarLayout fades the titles and switches the status-bar style.
 */
package com.evriro.juzhenmeiti.ui.business.media

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.api.ApiClient
import app.config.DictCache
import app.config.LoginCache
import app.dialog.CustomRegisterDialog
import app.dialog.MediaBgDialog
import app.dialog.RegisterSuccessDialog
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.location.OnLocationListener
import app.location2.LocationUpdater
import com.evriro.juzhenmeiti.base.BasePresenter
import app.realname.RealNameGate
import app.scan.ScanHandler
import app.statusbar.StatusBarHelper
import register.RegisterPresenter as TablePresenter
import register.RegisterView as TableView
import app.util2.ClickUtil
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.FieldIconMapper
import app.util2.LocationPermissionHelper
import app.util2.MediaIconMapper
import app.util2.StringUtils
import app.util2.WebViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaBusinessBinding
import com.evriro.juzhenmeiti.network.bean.AuthorBean
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData
import com.evriro.juzhenmeiti.network.bean.EventGetTable
import com.evriro.juzhenmeiti.network.bean.EventLoadData
import com.evriro.juzhenmeiti.network.bean.FollowMediaHint
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediaServiceData
import com.evriro.juzhenmeiti.network.bean.MediaStop
import com.evriro.juzhenmeiti.network.bean.PlaceBean
import com.evriro.juzhenmeiti.network.bean.RefreshServiceData
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.UpdateMediaData
import com.evriro.juzhenmeiti.ui.business.media.adv.MediaBusinessAdvFragment
import com.evriro.juzhenmeiti.ui.business.media.notify.MediaBusinessNotifyFragment
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.evriro.juzhenmeiti.ui.home.HomeViewPagerAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import java.text.DecimalFormat
import java.text.NumberFormat
import media.detail.MediaDetailPresenter
import media.detail.MediaDetailView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 媒体详情页：加载、点击、跳转。 */
@Route(path = "/app/MediaBusinessActivity")
class MediaBusinessActivity : BaseMultiplePresenterActivity(), MediaDetailView, TableView {

    private val binding by lazy { ActivityMediaBusinessBinding.inflate(layoutInflater) }
    /**
     * Read lazily from LoginCache once, defaulting to an empty string, and compared with the
     * author id in isOwnMedia.
     */
    private val uid: String by lazy { LoginCache.get("uid", "") as String }
    /**
     * Prints at most two decimals and drops trailing zeros; for example a price value of 12500
     * becomes 12.5 after the division in showMediaDetailView and prints as "12.5".
     */
    private val priceFormat: NumberFormat = DecimalFormat("####.##")

    /**
     * Both presenters are assigned only in getPresenters; touching either before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaBusinessPresenter: MediaDetailPresenter
    private lateinit var tablePresenter: TablePresenter
    /**
     * Built on the first manage click and then reused, so its items reflect the value of status at
     * that first build.
     */
    private var menuDialog: ActionSheetDialog? = null
    /**
     * Rebuilt on every showMediaDetailView call whose services list is non-empty.
     */
    private var serviceDialog: ActionSheetDialog? = null
    private var services: ArrayList<MediaServiceData>? = null
    /**
     * Cover dictionary entries whose isSelect flags are set here and which are handed to
     * MediaBgDialog for the background picker.
     */
    private var covers = DictCache.getPlaceCoverItems()

    private var flag: String? = null
    private var mediaId: String = ""
    private var mediaName: String? = null
    private var gid: String? = null
    private var author: AuthorBean? = null
    /**
     * Comes from the extra_status extra; 0, 7 and 9 show the release button, and 9 swaps the owner
     * menu for a single item.
     */
    private var status = 0
    /**
     * Defaults to 1, is overwritten from the detail data and is passed on to the QR screen.
     */
    private var mode = 1
    private var ref: String? = null
    private var place: PlaceBean? = null
    private var visibleDot = false
    private var source: String? = null
    /**
     * Passed to the adv fragment when initTabs builds the pages.
     */
    private var shouldLoad = true
    /**
     * Latch set by loadVpNextScreenData; once true, later EventLoadData events are ignored.
     */
    private var stopLoadData = false

    override fun getLayoutId() = com.evriro.juzhenmeiti.R.layout.activity_media_business

    override fun getLayoutView() = binding.root

    override fun getPresenters(): List<BasePresenter<*>> {
        mediaBusinessPresenter = MediaDetailPresenter()
        tablePresenter = TablePresenter()
        return listOf(mediaBusinessPresenter, tablePresenter)
    }

    override fun initData() {
        super.initData()
        // The toolbar height becomes the status bar height plus 50dp so its content sits below the
        // translucent status bar; the cast assumes the toolbar's parent is a FrameLayout.
        val layoutParams = binding.toolbar.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = CommonUtils.getStatusBarHeight(mContext) +
                DensityUtils.dpToPx(mContext, 50)
        binding.toolbar.layoutParams = layoutParams
    }

    override fun initView() {
        flag = intent.getStringExtra("flag")
        // The place extra is required, because casting a missing extra to the non-null PlaceBean
        // throws before any field is read.
        val bean = intent.getSerializableExtra("place") as PlaceBean
        place = bean
        mediaName = bean.name
        mediaId = bean._id ?: ""
        gid = bean.gid
        author = bean.author
        status = intent.getIntExtra("extra_status", 0)
        visibleDot = intent.getBooleanExtra("visibleDot", false)
        ref = intent.getStringExtra("ref")

        binding.mediaName.text = mediaName
        binding.mediaNameHint.text = mediaName
        source = intent.getStringExtra("source")
        // When opened from a link, the back control shows a different icon and a home label, and
        // onClick routes it to the main screen instead of popping.
        if ("link" == source) {
            val drawable = resources.getDrawable(com.evriro.juzhenmeiti.R.mipmap.media_scan_back)
            binding.whiteBack.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.mediaBack.text = "首页"
        }
        // Posted so that it runs after layout, when mediaBack has a measured width for the divider
        // to copy.
        window.decorView.post {
            val layoutParams = binding.divider1.layoutParams
            layoutParams.width = binding.mediaBack.width
            binding.divider1.layoutParams = layoutParams
        }

        // Without flag_follow, detail loads directly and the tabs are built at once. With it, the
        // view endpoint is fetched, a follow is sent, and the tabs wait for a follow callback.
        if (TextUtils.isEmpty(intent.getStringExtra("flag_follow"))) {
            showLoading()
            mediaBusinessPresenter.fetchMediaDetail(mediaId)
            shouldLoad = true
            initTabs()
        } else {
            shouldLoad = false
            showLoading()
            mediaBusinessPresenter.fetchMediaDetailView(mediaId)
            // An lbs extra of 0 follows with the fixed coordinates "0,0"; any other value asks for
            // location permission and follows with the real position.
            if (intent.getIntExtra("lbs", 0) == 0) {
                mediaBusinessPresenter.follow(mediaId, ref, "0,0")
            } else {
                requestLocation()
            }
        }

        // Only the author sees the manage label and the change-background control; everyone else
        // gets handleNewRelease on the same button.
        if (isOwnMedia()) {
            binding.newReleaseButton.text = "管理"
            binding.changeBg.visibility = View.VISIBLE
        } else {
            binding.changeBg.visibility = View.GONE
        }

        binding.newReleaseButton.visibility = if (status == 0 ||
            status == 7 || status == 9
        ) View.VISIBLE else View.GONE

        if (Unit == null) {
            binding.noMessage.root.visibility = View.VISIBLE
            binding.itemLayout.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.mediaBack.setOnClickListener(this)
        binding.newReleaseButton.setOnClickListener(this)
        binding.whiteBack.setOnClickListener(this)
        binding.changeBg.setOnClickListener(this)
        binding.noMessage.ivMediaBack.setOnClickListener(this)
        binding.mediaInfo.setOnClickListener(this)
        binding.mediaDesc.setOnClickListener(this)
        binding.mediaService.setOnClickListener(this)
        binding.slideTop.setOnClickListener(this)
        binding.mediaData.setOnClickListener(this)

        binding.businessPager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) { updateTabIndicator(position) }
        })

        // Worked example with totalScrollRange 600px at density 3: the expand range is 600-90=510
        // and the collapse start is 600-270=330. For an offset of -420, currentOffSet is
        // 420/510≈0.82 and currentOffSet2 is (420-330)/180=0.5, so the white status bar and the
        // slide title show. The title background alpha is about 210.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val appBarExpendRange = appBarLayout.totalScrollRange.toFloat() - DensityUtils.dpToPx(mContext, 30)
            val appBarCollapseStartPosition = appBarLayout.totalScrollRange.toFloat() - DensityUtils.dpToPx(mContext, 90)
            var currentOffSet = Math.abs(verticalOffset) / appBarExpendRange
            // Below the collapse start this value is negative, but the slide title is hidden in
            // that range, so its alpha does not show.
            var currentOffSet2 = (Math.abs(verticalOffset) - appBarCollapseStartPosition) / DensityUtils.dpToPx(mContext, 60)
            if (currentOffSet > 1) currentOffSet = 1f
            if (currentOffSet2 > 1) currentOffSet2 = 1f
            if (Math.abs(verticalOffset) > appBarCollapseStartPosition) {
                applyWhiteStatusBar()
                binding.defaultTitle.visibility = View.GONE
                binding.slideTitle.visibility = View.VISIBLE
            } else {
                setStatusBar()
                binding.defaultTitle.visibility = View.VISIBLE
                binding.slideTitle.visibility = View.GONE
            }
            binding.title.setBackgroundColor(Color.argb((255 * currentOffSet).toInt(), 255, 255, 255))
            binding.defaultTitle.alpha = 1 - currentOffSet
            binding.slideTitle.alpha = currentOffSet2
        })
    }

    /**
     * Can run more than once, because each follow callback calls it; every call installs a fresh
     * adapter and fresh fragments.
     */
    private fun initTabs() {
        val strings = arrayOf("动态", "资讯")
        val pagerAdapter = HomeViewPagerAdapter(supportFragmentManager)
        // Page 0 holds the adv fragment and takes the second label; page 1 holds the notify
        // fragment and takes the first label.
        pagerAdapter.addFragment(MediaBusinessAdvFragment.newInstance(flag, mediaId, shouldLoad, source), strings[1])
        pagerAdapter.addFragment(MediaBusinessNotifyFragment.FACTORY.newInstance(mediaId, mediaName, true, source), strings[0])
        binding.businessPager.adapter = pagerAdapter
        binding.mediaBusinessTitle.setViewPager(binding.businessPager)
        // Walks the tab title views, finds the one showing the second label and adds an icon to
        // its left.
        for (i in strings.indices) {
            val view = binding.mediaBusinessTitle.getTitleView(i).parent as View
            val titleTextView = view.findViewById<View>(com.evriro.juzhenmeiti.R.id.tv_tab_title) as TextView
            if ("资讯" == titleTextView.text.toString()) {
                titleTextView.compoundDrawablePadding = 6
                val drawable = mContext.resources.getDrawable(com.evriro.juzhenmeiti.R.mipmap.media_red_envelope)
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
        // visibleDot opens on page 1 and moves the indicator to match; otherwise page 0 keeps the
        // default indicator.
        if (visibleDot) {
            updateTabIndicator(1)
            binding.businessPager.currentItem = 1
        } else {
            updateTabIndicator(0)
        }
    }

    /**
     * True only when the cached uid equals the author id; a null author gives false.
     */
    private fun isOwnMedia(): Boolean = uid == author?.id

    override fun showMediaDetail(data: MediaDetailBean.DataBean?) {
        showMediaDetailView(data?.place)
    }

    /**
     * A null payload leaves the screen untouched; a missing mode falls back to 1.
     */
    override fun showMediaDetailView(mediaData: MediaDetailViewData?) {
        mediaData ?: return
        mode = mediaData.mode ?: 1
        // Type 1 places take their icon from the field mapping; every other type takes it from the
        // gid mapping. Both fall back to the same placeholder.
        if (mediaData.type == 1) {
            Glide.with(mContext).load(FieldIconMapper.getFieldIcon(mediaData.field)).placeholder(com.evriro.juzhenmeiti.R.mipmap.sousuoliebiao_qita).into(binding.mediaImg)
        } else {
            Glide.with(mContext).load(MediaIconMapper.getMediaIcon(mediaData.gid)).placeholder(com.evriro.juzhenmeiti.R.mipmap.sousuoliebiao_qita).into(binding.mediaImg)
        }
        binding.mediaCompany.text = mediaData.author?.full_name ?: "无昵称"
        // Auth states 2 and 3 both add the badge to the right of the company name; other states
        // leave the compound drawables as they were.
        if (mediaData.author?.auth_state == 2) {
            val drawable = resources.getDrawable(com.evriro.juzhenmeiti.R.mipmap.media_company_auth)
            binding.mediaCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else if (mediaData.author?.auth_state == 3) {
            val drawable = resources.getDrawable(com.evriro.juzhenmeiti.R.mipmap.media_company_auth)
            binding.mediaCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        var imageUrl: String? = null
        // With a server cover, the matching dictionary entry is marked selected and the cover is
        // loaded. Without one, a random index in [0, size) is picked; for example, size 5 and a
        // random value of 0.73 give index 3.
        if (!TextUtils.isEmpty(mediaData.cover)) {
            imageUrl = mediaData.cover
            covers?.find { imageUrl == it.value }?.isSelect = true
            ImageLoader.load(mContext, imageUrl, ApiClient.getInstance().resUrl, com.evriro.juzhenmeiti.R.mipmap.home_default, binding.mediaBg)
        } else {
            val num = (Math.random() * covers.size).toInt()
            covers[num].isSelect = true
            imageUrl = covers[num].value
        }
        // Loads the chosen cover into the background, which repeats the load already done in the
        // server-cover branch.
        loadCover(imageUrl)
        val follow = mediaData.num?.user ?: "0"
        binding.mediaFollow.text = follow
        // Price arrives in thousandths of the displayed unit; for example, 25000 becomes 25.0 and
        // shows as "25元/人".
        val price = mediaData.price / 1000.00
        binding.mediaPrice.text = "${priceFormat.format(price)}元/人"
        binding.mediaDesc.text = mediaData.desc
        // Runs after layout so the TextView width is known. If the text is wider than three lines'
        // worth of width, breakText counts the characters that fit. Eight more are cut to leave
        // room for the ellipsis and the grey link; for example, 60 fitting characters keep 52.
        window.decorView.post {
            val textPaint = binding.mediaDesc.paint
            val text = binding.mediaDesc.text.toString()
            val textLength = textPaint.measureText(text)
            if (textLength > (binding.mediaDesc.width * 3)) {
                val index = textPaint.breakText(text, true, (binding.mediaDesc.width * 3).toFloat(), null)
                val show = "${text.substring(0, index - 8)}...<font color= \"#A4A4A4\">更多</font>"
                binding.mediaDesc.text = Html.fromHtml(show)
            }
        }
        services = mediaData.services
        val isEmpty = services.isNullOrEmpty()
        if (!isEmpty) {
            binding.mediaService.visibility = View.VISIBLE
            serviceDialog = ActionSheetDialog(mContext).build()
            val placeService = DictCache.getPlaceServiceItems()
            // Only services found in the place-service dictionary with flag 0 become sheet items.
            // Each item opens its web URL, app schema or download URL, with the dictionary jump_id
            // as an integer, defaulting to 0.
            mediaData.services?.forEach { serviceData ->
                val dataBean = placeService?.find { items -> items.id == serviceData.type.toString() }
                if (dataBean != null && dataBean.flag == 0) {
                    serviceDialog?.addItem(dataBean.name, ActionSheetDialog.SheetItemColor.Black) {
                        val items = DictCache.getPlaceServiceItems()
                        val itemBean = items.find { i -> i.id == serviceData.type.toString() }
                        WebViewUtils.openLink(mContext, serviceData.params?.web_url, serviceData.params?.app_schema,
                            serviceData.params?.down_url, itemBean?.jump_id?.toInt() ?: 0, "", true)
                    }
                }
            }
            // When the screen was opened by a scan, the first type-17 service opens at once, with
            // its type passed as the jump argument.
            if ("scan" == source) {
                val reportService = mediaData.services?.firstOrNull { it.type == 17 }
                if (reportService != null) {
                    WebViewUtils.openLink(mContext, reportService.params?.web_url, reportService.params?.app_schema,
                        reportService.params?.down_url, reportService.type ?: 0, "", true)
                }
            }
        } else {
            binding.mediaService.visibility = View.GONE
        }
    }

    private fun loadCover(imageUrl: String?) {
        ImageLoader.load(mContext, imageUrl, ApiClient.getInstance().resUrl,
            com.evriro.juzhenmeiti.R.mipmap.home_default, binding.mediaBg)
    }

    override fun onClick(v: View?) {
        // Navigation branches produce a Postcard that is sent at the end; every other branch does
        // its own work and returns early.
        val postcard = when (v?.id) {
            com.evriro.juzhenmeiti.R.id.tv_media_back, com.evriro.juzhenmeiti.R.id.tv_white_back,
            com.evriro.juzhenmeiti.R.id.iv_media_back -> {
                if ("link" == source) {
                    ARouter.getInstance().build("/app/MainActivity")
                        .withString("flag", "home")
                } else { onBackPressed(); return }
            }
            com.evriro.juzhenmeiti.R.id.rb_new_release -> {
                if (!isOwnMedia()) { handleNewRelease(); return }
                // The sheet is filled only on first use. Status 9 offers only the opening item,
                // and any other status offers the QR, notify, adv, report, agent and settings
                // items.
                if (menuDialog == null) {
                    menuDialog = ActionSheetDialog(mContext).build()
                    if (status == 9) {
                        menuDialog?.addItem("媒体开通", ActionSheetDialog.SheetItemColor.Black) {
                            ARouter.getInstance().build("/app/OpenMediaActivity")
                                .withString("mediaId", mediaId).withString("mediaName", mediaName).navigation()
                        }
                    } else {
                        menuDialog?.addItem("媒体码", ActionSheetDialog.SheetItemColor.Black) {
                            ARouter.getInstance().build("/app/QrMediaActivity")
                                .withString("mediaId", mediaId).withInt("mode", mode).withString("mediaName", mediaName).withString("gid", gid).navigation()
                        }
                        menuDialog?.addItem("动态管理", ActionSheetDialog.SheetItemColor.Black) {
                            ARouter.getInstance().build("/app/MediaNotifyListActivity")
                                .withString("mediaId", mediaId).withString("mediaName", mediaName).navigation()
                        }
                        menuDialog?.addItem("资讯管理", ActionSheetDialog.SheetItemColor.Black) {
                            ARouter.getInstance().build("/app/MediaAdvViewActivity").withSerializable("placeBean", place).navigation()
                        }
                        menuDialog?.addItem("媒体报告", ActionSheetDialog.SheetItemColor.Black) {
                            // The report item opens the native report screen with the type-17
                            // service's app schema. With no such service, it opens a web view on a
                            // path built from adsMngBaseUrl and the media id.
                            val bean = services?.find { it.type == 17 }
                            if (bean != null) {
                                ARouter.getInstance().build("/app/MediaReportActivity")
                                    .withString("mediaId", mediaId).withString("scheme", bean.params?.app_schema).navigation()
                            } else {
                                ARouter.getInstance().build("/app/WebViewActivity")
                                    .withString("web_url", "${ApiClient.getInstance().adsMngBaseUrl}api/v1/mng/place/rp/${mediaId}")
                                    .navigation()
                            }
                        }
                        menuDialog?.addItem("代理管理", ActionSheetDialog.SheetItemColor.Black) {
                            ARouter.getInstance().build("/app/AgentManagerActivity")
                                .withString("mediaId", mediaId).withString("mediaName", mediaName).navigation()
                        }
                        menuDialog?.addItem("媒体设置", ActionSheetDialog.SheetItemColor.Black) {
                            ARouter.getInstance().build("/app/MediaSettingActivity")
                                .withString("mediaId", mediaId).navigation()
                        }
                    }
                }
                menuDialog?.show(); return
            }
            // Info card, description and data area all open the detail screen in view mode, with
            // the place type and the author.
            com.evriro.juzhenmeiti.R.id.cl_media_info, com.evriro.juzhenmeiti.R.id.tv_media_desc,
            com.evriro.juzhenmeiti.R.id.rl_media_data -> {
                ARouter.getInstance().build("/app/MediaDetailActivity")
                    .withString("flag", "view")
                    .withString("type", place?.type)
                    .withString("mediaId", mediaId)
                    .withSerializable("authorBean", author)
            }
            com.evriro.juzhenmeiti.R.id.rl_media_service -> { serviceDialog?.show(); return }
            // The dialog's callback reloads the background with the cover the user picked.
            com.evriro.juzhenmeiti.R.id.tv_change_bg -> { MediaBgDialog(this, mediaId, covers) { loadCover(it) }.show(); return }
            com.evriro.juzhenmeiti.R.id.iv_slide_top -> { binding.appBar.setExpanded(true); return }
            else -> return
        }
        postcard.navigation()
    }

    /**
     * 定位跟随
     */
    private fun requestLocation() {
        LocationPermissionHelper.requestPermissionGroup(mContext, "LOCATION") { startLocationFollow() }
    }

    override fun onResume() {
        super.onResume()
        // While the cached ads_permit is non-zero, user info is refetched on every resume.
        if (LoginCache.get("ads_permit", 0) as Int != 0) {
            mediaBusinessPresenter.fetchUserInfo()
        }
    }

    /**
     * 权限监听
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests the location permission group again when a result with request code 1025 comes
        // back.
        if (requestCode == 1025) {
            requestLocation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadVpNextScreenData(eventLoadData: EventLoadData) {
        // Once latched, no further event changes the page or the visibility.
        if (stopLoadData) return
        // A non-stop event moves the pager to page 1. A stop event sets the latch but still
        // applies the visibility change below.
        if (!eventLoadData.isStopLoadData) {
            binding.businessPager.currentItem = 1
        } else {
            stopLoadData = eventLoadData.isStopLoadData
        }
        // Shows the tab strip, dividers and pager, which the layout can keep hidden until a
        // fragment asks for them.
        if (eventLoadData.isVisibleLayout) {
            binding.tabData.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.businessPager.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshServiceItem(refreshServiceData: RefreshServiceData) {
        // Refetches full detail so that showMediaDetailView rebuilds the service sheet.
        mediaBusinessPresenter.fetchMediaDetail(mediaId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMediaStopView(mediaStop: MediaStop) {
        showWarning(mediaStop.errMsg)
    }

    override fun showFollowSuccess() {
        // Marks loading as allowed before the tabs are built, so the adv fragment is created with
        // shouldLoad true.
        shouldLoad = true
        initTabs()
    }

    override fun showFollowMessage(message: String) {
        showToastMessage(message)
        initTabs()
    }

    override fun showFollowStatus(resultData: String?) {
        initTabs()
        // Posted sticky so a subscriber that registers later still receives the follow hint.
        EventBus.getDefault().postSticky(FollowMediaHint(resultData))
    }

    override fun showMessage(message: String?) = showToast(message)

    override fun showErrorMessage(message: String?) = showToast(message)

    fun showToastMessage(message: String?) {
        showToast(message)
    }

    override fun showError(message: String?) {
        // Every error message from the presenter is replaced with the same fixed network-error
        // text.
        showStopState("网络错误，请后退刷新重进")
    }

    /**
     * Code 0 refetches full detail. Otherwise places whose type is not "3" use the view endpoint
     * and type "3" uses full detail. All paths show loading first.
     */
    override fun showErrorState(code: Int?) {
        showLoading()
        if (code != null && code == 0) {
            mediaBusinessPresenter.fetchMediaDetail(mediaId)
        } else if (place?.type != "3") {
            mediaBusinessPresenter.fetchMediaDetailView(mediaId)
        } else {
            mediaBusinessPresenter.fetchMediaDetail(mediaId)
        }
    }

    override fun showWarning(msg: String?) {
        // Broadcasts the media id so other screens can refresh this place before the stop panel
        // replaces the content.
        EventBus.getDefault().post(UpdateMediaData(mediaId))
        showStopState(msg)
    }

    private fun showStopState(msg: String?) {
        // A null or empty message falls back to the default stop text.
        binding.noMessage.tvNoMessageHint.text = if (StringUtils.isEmptyOrNull(msg)) "媒体已下架" else msg
        binding.noMessage.root.visibility = View.VISIBLE
        binding.noMessage.ivNoMessageImg.setImageResource(com.evriro.juzhenmeiti.R.mipmap.media_stop_hint)
        binding.itemLayout.visibility = View.GONE
        applyWhiteStatusBar()
    }

    override fun onRegisterDataSubmitted(customData: CustomRegisterData?, tableLink: String?, tableData: TableCollectionData?) {
        // After a submission, the success dialog is shown except on screens opened by a scan.
        if ("scan" != source) {
            RegisterSuccessDialog(this, tableData, tableLink, mediaId, 3, customData).show()
        }
    }

    override fun onRegisterSuccess(registerData: CustomRegisterData?) {}

    override fun onRegisterConfirmRequired(tableLink: String?, tableData: TableCollectionData?) {
        CustomRegisterDialog(this, tableData, tableLink, mediaId, 3, null).show()
    }

    override fun onCollectionLoaded(tableData: TableCollectionData?, tableLink: String?) {
        handleTableLink(tableLink, tableData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTableData(eventGetTable: EventGetTable) {
        handleSelfTableLink(eventGetTable.link)
    }

    /**
     * 编排：生成 params JSON → 调 presenter.openTable
     */
    private fun handleTableLink(tableLink: String?, tableData: TableCollectionData?) {
        // Builds the params with fastjson's ordered JSONObject, so keys keep insertion order. An
        // example is {"from":"<mediaId>","from_type":3,"out":1}; the table id comes from the
        // link's "id" query parameter.
        try {
            val parse = Uri.parse(tableLink)
            showLoading()
            val paramsObject = JSONObject(true)
            paramsObject.put("from", mediaId)
            paramsObject.put("from_type", 3)
            // Only an explicit limit_edit of 0 adds out=1; null or any other value leaves the key
            // out.
            if (tableData?.limit_edit != null && tableData.limit_edit == 0) {
                paramsObject.put("out", 1)
            }
            tablePresenter.submitTable(parse.getQueryParameter("id"), paramsObject.toString(), tableLink, tableData)
        } catch (e: Exception) {
        }
    }

    private fun handleSelfTableLink(link: String?) {
        try {
            val parse = Uri.parse(link)
            showLoading()
            // Passes the link's "id" and "self" query parameters; either one is null when it is
            // absent from the link.
            tablePresenter.submitModify(parse.getQueryParameter("id"), parse.getQueryParameter("self"), link)
        } catch (e: Exception) {
        }
    }

    private fun handleNewRelease() {
        // Proceeds only when isFastClick returns true and the real-name gate passes, then opens
        // release with the place and the ref extra.
        if (!ClickUtil.isFastClick()) return
        if (!RealNameGate.checkPermit(mContext, place)) return
        ScanHandler.openReleaseWithRef(place, ref)
    }

    /*-------------------- 状态栏 --------------------*/
    override fun setStatusBar() {
        // Lays content out under a translucent status bar; the offset listener calls this again
        // whenever the app bar is above the collapse start.
        StatusBarHelper.setFullScreenTranslucent(this)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun updateTabIndicator(position: Int) {
        // Page 0 gets a 38-wide indicator with a 16 left margin; any other page gets a 22-wide
        // indicator with no margin.
        if (position == 0) {
            binding.mediaBusinessTitle.setIndicatorWidth(38f)
            binding.mediaBusinessTitle.setIndicatorMargin(16f, 0f, 0f, 0f)
        } else {
            binding.mediaBusinessTitle.setIndicatorWidth(22f)
            binding.mediaBusinessTitle.setIndicatorMargin(0f, 0f, 0f, 0f)
        }
    }

    private fun applyWhiteStatusBar() {
        // White status bar with dark icons, used when the header is collapsed and on the stop
        // panel.
        StatusBarHelper.setStatusBarColor(this, resources.getColor(com.evriro.juzhenmeiti.R.color.white))
        StatusBarHelper.setDarkStatusBar(this)
    }

    /**
     * Each location delivered to the listener becomes a "lon,lat" string, with 0 for any missing
     * part; for example, lon 116.4 and lat 39.9 give "116.4,39.9". Each delivery also shows
     * loading and sends a follow. The updater is set to a 30-second interval before refreshing.
     */
    private fun startLocationFollow() {
        LocationUpdater(
            mContext,
            OnLocationListener { coordinateBean ->
                val lbs = "${coordinateBean?.lon ?: 0},${coordinateBean?.lat ?: 0}"
                showLoading()
                mediaBusinessPresenter.follow(mediaId, ref, lbs)
            },
            false,
            "home"
        ).also { it.setIntervalSeconds(30); it.refreshLocation() }
    }
}
