/*
 * Shows one image from the fragment's arguments and, when saving is allowed, offers actions on a
 * long press. afterInflate binds the layout and starts the Glide load, and initView then attaches
 * the click listeners. For any flag other than "special_auth", a custom target can enlarge the
 * view so tall images fit. On a long press, the Boolean from ScanHandler is stored in
 * storageGranted, and saveImage is passed as the permission callback. saveImage then chooses the
 * share dialog or a direct save from that stored value.
 */
package com.evriro.juzhenmeiti.ui.detail.picture_view

import app.dialog.ImageShareDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentImgBinding
import com.bumptech.glide.Glide
import com.evriro.juzhenmeiti.base.BasePresenter
import app.util2.LocationPermissionHelper
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.scan.ScanHandler
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.bumptech.glide.request.target.ImageViewTarget

class PhotoFragment : BaseFragment<BasePresenter<*>>() {

    private lateinit var binding: FragmentImgBinding

    /**
     * These are getters, not stored values, so each read goes back to the arguments Bundle. Each
     * is null when there are no arguments or the key is absent.
     */
    private val imagePath: String? get() = arguments?.getString("imagePath")
    private val flag: String? get() = arguments?.getString("flag")
    /**
     * Falls back to false both when the key is missing and when there are no arguments, so the
     * long-press listener is not attached.
     */
    private val saveEnabled: Boolean get() = arguments?.getBoolean("saveEnabled", false) ?: false
    /**
     * Set only in the long-press callback, just before the permission request, and read by
     * saveImage to pick its branch.
     */
    private var storageGranted = false

    companion object {

        /**
         * The arguments are kept in the fragment's Bundle, so a fragment recreated by the system
         * keeps its imagePath, flag and saving setting.
         */
        fun newInstance(imagePath: String?, saveEnabled: Boolean, flag: String?): PhotoFragment {
            val fragment = PhotoFragment()
            fragment.arguments = Bundle().apply {
                putString("imagePath", imagePath)
                putString("flag", flag)
                putBoolean("saveEnabled", saveEnabled)
            }
            return fragment
        }
    }

    private fun requestStoragePermission() {
        // saveImage is passed as the callback for the "STORAGE" group, so nothing is saved or
        // shared until the helper invokes it.
        LocationPermissionHelper.requestPermissionGroup(mContext, "STORAGE") { saveImage() }
    }

    private fun saveImage() {
        // True opens the share dialog for this image; false saves it through ImageLoader with the
        // extra argument true.
        if (storageGranted) {
            ImageShareDialog(mContext as BaseCommonActivity, imagePath).show()
        } else {
            ImageLoader.saveImage(mContext as BaseCommonActivity, imagePath, true)
        }
    }


   protected override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    public override fun loadData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_img
    }

    override fun initView() {
        // The fragment itself handles clicks, and onClick finishes the host activity when the view
        // id matches.
        binding.photoView.setOnClickListener(this)
        if (saveEnabled) {
            binding.photoView.setOnLongClickListener {
                // Skips the actions menu once the host activity is finishing. The listener returns
                // true either way, so the long press is always consumed.
                if (activity?.isFinishing == false) {
                    ScanHandler.showQrActions(mContext, imagePath) {
                        storageGranted = it
                        requestStoragePermission()
                    }
                }
                true
            }
        }
    }

    override fun afterInflate(rootView: View) {
        binding = FragmentImgBinding.bind(rootView)
        // Loads straight into the view with no size adjustment.
        if ("special_auth" == flag) {
            Glide
                .with(mContext)
                .load(imagePath)
                .into(binding.photoView)
        } else {
            Glide
                .with(mContext)
                .asDrawable()
                .load(imagePath)
                .into(object : ImageViewTarget<Drawable>(binding.photoView) {
                    override fun setResource(drawable: Drawable?) { // This method is called when the image is loaded
                        if (drawable != null) {
                            val screenWidth = ScreenUtils.getScreenWidth(mContext).toDouble()
                            val screenHeight = ScreenUtils.getScreenHeight(mContext).toDouble()
                            val imageWidth = drawable.intrinsicWidth.toDouble()
                            val imageHeight = drawable.intrinsicHeight.toDouble()
                            // This is the height the image takes when scaled to the screen width
                            // with its aspect ratio kept. For example, a 1000x4000 image on a
                            // 1080x1920 screen gives 4000/1000*1080 = 4320.
                            val perfectHeight: Double = imageHeight * 1.0 / imageWidth * screenWidth

                            //超长图片全显示
                            if (screenHeight < perfectHeight) {
                                binding.photoView.layoutParams = LinearLayout.LayoutParams(
                                    screenWidth.toInt(),
                                    perfectHeight.toInt()
                                )
                            }
                            // Runs whether or not the view was resized; a null drawable leaves the
                            // view untouched.
                            binding.photoView.setImageDrawable(drawable)
                        }
                    }
                })
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1025 restarts the permission request; results with other codes are
        // ignored here.
        if (requestCode == 1025) {
            requestStoragePermission()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.photoview) {
            activity?.finish()
        }
    }
}
