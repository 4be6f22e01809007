/*
 * Confirms a submitted withdrawal by showing the amount from the money extra, the time the page
 * opened and a tip from DictCache. Both back paths post UpdateWalletData(true) through EventBus
 * before finishing, so wallet screens can refresh; the confirm button also opens MainActivity.
 */
package com.evriro.juzhenmeiti.ui.wallet.query;

import android.text.Html;
import android.view.View;

import app.config.DictCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityReflectResultBinding;
import com.evriro.juzhenmeiti.network.bean.UpdateWalletData;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现结果页。
 */
@Route(path = "/app/ReflectResultActivity")
public class ReflectResultActivity extends BaseActivity {

    private ActivityReflectResultBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityReflectResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reflect_result;
    }

    @Override
    public void initView() {
        // Shows 0 when the extra is missing.
        int money = getIntent().getIntExtra("money", 0);
        binding.tvReflectMoneyHint.setText(money + "元提现申请已提交");
        // The device's local time when the page opens, in minute precision.
        binding.tvTimeHint.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // The cashoutret tip is stored as HTML and rendered with Html.fromHtml.
        binding.tvReflectHint.setText(Html.fromHtml(DictCache.getTip("cashoutret")));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this page makes no requests.
        return null;
    }

    /**
     * Back posts the refresh event before finishing, and the back icon reuses this path.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new UpdateWalletData(true));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                // Confirm posts the same refresh event but goes to MainActivity instead of
                // returning to the previous screen.
                EventBus.getDefault().post(new UpdateWalletData(true));
                ARouter.getInstance().build("/app/MainActivity").navigation();
                finish();
                break;
            default:
                break;
        }
    }
}
