/*
 * Collects a name and an ID card number, checks that both are non-empty, and sends them as a JSON
 * body in a PUT to the user service's regauth endpoint through TokenManager. On a reply whose
 * errcode is 0, it hands the entered name back to the calling screen as an activity result and
 * closes. Any other errcode shows the server's errmsg as a toast. The name field is set in onClick
 * before the request and read later in handleAuthResult, so the result carries the name from the
 * most recent confirm tap.
 */
package com.evriro.juzhenmeiti.ui.wallet.reflect;

import app.api.ApiClient;
import app.api.RequestConfig;
import app.api.TokenManager;
import app.config.DictCache;
import app.callback.HttpCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.widget.format.CardNumberFormatter;
import com.google.gson.Gson;

import okhttp3.Call;

public class RealNameActivity extends BaseActivity {
    private TextView tvAuthInfoHint;
    private TextView tvHint;
    private EditText etInputName;
    private EditText etCardNum;
    private Button btnCancel;
    private Button btnConfirm;
    /**
     * Holds the name from the last confirm tap so the response callback can put it into the result
     * Intent.
     */
    private String name;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request is sent directly from this activity.
        return null;
    }

    @Override
    public void initView() {
        tvAuthInfoHint = findViewById(R.id.tv_auth_info_hint);
        etInputName = findViewById(R.id.et_input_name);
        etCardNum = findViewById(R.id.et_card_num);
        tvHint = findViewById(R.id.tv_hint);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        new CardNumberFormatter(this).bind(etCardNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    public void initListener() {
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Hint and title texts come from DictCache tip keys at load time rather than from fixed
        // layout strings.
        tvHint.setText(DictCache.getTip("pe_auth_input_tip"));
        tvAuthInfoHint.setText(DictCache.getTip("pe_auth_input_title"));
        etInputName.setHint(DictCache.getTip("pe_auth_input_name"));
        etCardNum.setHint(DictCache.getTip("pe_auth_input_icard"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                name = etInputName.getText().toString();
                // Only emptiness is checked here, so any non-empty name or card text is sent to
                // the server as typed.
                if (TextUtils.isEmpty(name)) {
                    showLongToast("请输入姓名");
                    return;
                }
                String card = etCardNum.getText().toString();
                if (TextUtils.isEmpty(card)) {
                    showLongToast("请输入身份证号");
                    return;
                }

                //实名认证接口
                JSONObject jsonObject = new JSONObject(true);
                // The true flag makes fastjson keep insertion order, so the body serializes with
                // keys in the order auth, icard, name.
                jsonObject.put("auth", 0);
                jsonObject.put("icard", card);
                jsonObject.put("name", name);
                submitRealName(jsonObject.toString());
                break;
            default:
                break;
        }
    }

    /**
     * 实名认证
     */
    private void submitRealName(String json) {
        String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/regauth";
        RequestConfig.RequestConfigBuilder builder = new RequestConfig.RequestConfigBuilder(url);
        builder.setBody(json);
        builder.setJson(JSONObject.parseObject(json));
        // The request goes out as a PUT, and the builder holds the payload both as the raw string
        // and re-parsed as a JSONObject.
        TokenManager.getInstance().send("PUT", builder.build(), new HttpCallback() {
            // Transport errors are ignored, so the screen stays open with no message when the
            // request fails.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Any exception thrown while parsing or handling the reply is caught and printed,
                // leaving the screen unchanged.
                try {
                    handleAuthResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void handleAuthResult(String response) {
        CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
        String msg = commonBean.getErrmsg();

        switch (commonBean.getErrcode()) {
            // An errcode of 0 is the only success path: it returns RESULT_OK with the "name" extra
            // and finishes.
            case 0:
                Intent result = new Intent();
                result.putExtra("name", name);
                setResult(RESULT_OK, result);
                finish();
                break;
            default:
                // Every non-zero errcode shows the server's errmsg as a toast and keeps the form
                // open for another try.
                showLongToast(msg);
                break;
        }
    }

}
