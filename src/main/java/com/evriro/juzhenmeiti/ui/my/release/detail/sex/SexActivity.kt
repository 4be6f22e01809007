/*
 * Lets the user pick one of three sex options and hands the choice back to the caller as an
 * integer. The starting value arrives in the "sexType" extra and checks the matching radio button.
 * Each radio click overwrites sexType, so -1 means no limit, 0 woman and 1 man. Confirm returns
 * the value under the same key with RESULT_OK, while back closes without setting a result.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.sex

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySexBinding
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/SexActivity")
class SexActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivitySexBinding.inflate(layoutInflater) }

    /**
     * Defaults to -1 (no limit), which is also the value used when the caller passes no extra.
     */
    private var sexType = -1

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sex
    }

    override fun initView() {

        // A value outside -1..1 checks no button, but it is still returned unchanged on confirm
        // unless a radio is clicked first.
        sexType = intent.getIntExtra("sexType", -1)

        when(sexType){
            -1 -> binding.rbNoLimit.isChecked = true
            0 -> binding.rbWoman.isChecked = true
            1 -> binding.rbMan.isChecked = true
        }



    }

    override fun initListener() {
        binding.ivSexBack.setOnClickListener(this)
        binding.rbNoLimit.setOnClickListener(this)
        binding.rbMan.setOnClickListener(this)
        binding.rbWoman.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(view: View?) {
        when(view?.id){

            R.id.rb_no_limit -> sexType = -1
            R.id.rb_man -> sexType = 1
            R.id.rb_woman -> sexType = 0



            R.id.tv_confirm ->{
                var data = Intent()
                data.putExtra("sexType",sexType)
                setResult(Activity.RESULT_OK,data)
                finish()
            }

            // No setResult here, so the caller receives Android's default cancelled result and no
            // "sexType" extra.
            R.id.iv_sex_back -> finish()

        }
    }
}
