/*
 * Lets the user bind an inviter's code, typed by hand or read from a QR code. Each change to the
 * input clears userVerified, and a lookup runs once the text is six characters long. A found user
 * sets the flag again, and only then does submit open a confirmation dialog that sends the code as
 * JSON. A scan goes out to CaptureActivity with request code 1. The returned "addr" string goes to
 * the presenter, and onScanResult puts the code into the field if the scan is an invite type. On
 * success, the bound code is cached and RESULT_OK goes back to the caller.
 */
package com.evriro.juzhenmeiti.ui.my.service.set_invite;

import app.config.LoginCache;

import app.common.config.dict.DictConfig;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.evriro.juzhenmeiti.network.bean.InvitedNameBean;
import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;
import com.evriro.juzhenmeiti.widget.dialog.CommonDialog;
import com.evriro.juzhenmeiti.widget.dialog.DialogAction;

public class SetInviteCodeActivity extends BaseActivity<SetInvitePresenter> implements SetInviteView, TextWatcher {

    private EditText inviteCodeInput;
    private ImageView backImage;
    private ImageView scanImage;
    private TextView userNameText;
    private TextView submitText;
    private TextView customHintText;

    /**
     * True only while the current text has resolved to a user. afterTextChanged and
     * showUserNotFound clear it, and the submit button checks it.
     */
    private boolean userVerified;
    /**
     * Taken from the input when submit is tapped, and cached by onSetSuccess, so the stored code
     * is the one that was submitted.
     */
    private String inviteCode;

    @Override
    public void onSetSuccess() {
        // "setFriend" = 1 marks the code as bound, and "friend" holds the code that
        // MyInviteActivity later reads and displays.
        LoginCache.put("setFriend", 1);
        LoginCache.put("friend", inviteCode);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected SetInvitePresenter createPresenter() {
        return new SetInvitePresenter(this, this);
    }

    @Override
    public void initView() {
        String uid = (String) LoginCache.get("uid", "");
        backImage = findViewById(R.id.iv_set_invite_code_back);
        submitText = findViewById(R.id.tv_set_service_submit);
        inviteCodeInput = findViewById(R.id.et_set_service_invitation_code);
        userNameText = findViewById(R.id.tv_user_name);
        scanImage = findViewById(R.id.iv_scan);
        customHintText = findViewById(R.id.tv_custom_hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_invite_code;
    }

    @Override
    public void initListener() {
        backImage.setOnClickListener(this);
        submitText.setOnClickListener(this);
        scanImage.setOnClickListener(this);
        // The activity watches its own input, so every edit, including setText calls made in code,
        // runs afterTextChanged.
        inviteCodeInput.addTextChangedListener(this);
    }

    /**
     * The json comes from onClick, which builds it only after the code has been verified.
     */
    public void showConfirmDialog(final JSONObject json) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleVisible(true);
        dialog.setTitleText("温馨提示");
        dialog.setContentVisible(true);
        dialog.setContentText("一经确认不能修改，是否提交");
        dialog.setStyle(1);
        dialog.setButtonCount(2);
        dialog.setButtonTexts(new String[]{"确定提交", "我再想想"});
        dialog.setButtonTextColors(Color.parseColor("#4694FF"), Color.parseColor("#717171"));
        dialog.setCancelOnTouchOutside(true);
        dialog.show();
        // The actions are in button order: the first button submits and the second dismisses the
        // dialog.
        dialog.setButtonActions(new DialogAction[]{
                () -> {
                    dialog.dismiss();
                    // The progress indicator stays up while the request runs, and onSetSuccess
                    // then closes the screen.
                    showProgress();
                    presenter.submitInviteCode(json.toString());
                },
                () -> {
                    dialog.dismiss();
                    dismissProgress();
                }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String code = editable.toString();
        // Cleared before the length check. For example, deleting one character from a verified
        // code "ABC123" leaves five characters: no new lookup runs and submit is blocked.
        userVerified = false;
        // Look up the inviter once a full six-character code is entered
        if (code.length() == 6) {
            presenter.queryInvitedName(code);
        }
    }

    @Override
    public void showInvitedName(InvitedNameBean.UserData result) {
        userNameText.setText(result.getNick_name());
        userVerified = true;
    }

    @Override
    public void showUserNotFound() {
        userNameText.setText("未查找到该用户");
        userVerified = false;
    }

    @Override
    public void loadData() {
        // The hint here comes from DictConfig, not from the DictCache used by MyInviteActivity.
        customHintText.setText(Html.fromHtml(DictConfig.getValue("seticode")));
        String code = getIntent().getStringExtra("code");
        // A "code" extra pre-fills the field, and only a six-character code is looked up.
        if (!TextUtils.isEmpty(code)) {
            inviteCodeInput.setText(code);
            if (code.length() == 6) {
                presenter.queryInvitedName(code);
            }
        }
    }

    @Override
    public void onScanResult(HomeScanBean.HomeScanData scanData) {
        String type = scanData.getType();
        // Accepts only the "icode" and "invite" scan types. Any other type shows a toast and
        // leaves the field unchanged.
        if ("icode".equals(type) || "invite".equals(type)) {
            // Setting the text clears userVerified through afterTextChanged, and the lookup on the
            // next line sets it again if a user is found.
            inviteCodeInput.setText(scanData.getInfo().getIcode());
            presenter.queryInvitedName(scanData.getInfo().getIcode());
        } else {
            showLongToast("邀请二维码不正确");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 matches the one used when the scanner is started in onClick.
                case 1:
                    String result = intent.getStringExtra("addr");
                    // The raw scan text goes to the presenter with a fixed "0,0" second argument,
                    // and the decoded result comes back through onScanResult.
                    presenter.parseScanCode(result, "0,0");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                Intent scanIntent = new Intent(context, CaptureActivity.class);
                scanIntent.putExtra("flag", "invite");
                startActivityForResult(scanIntent, 1);
                break;
            case R.id.iv_set_invite_code_back:
                finish();
                break;
            case R.id.tv_set_service_submit:
                inviteCode = inviteCodeInput.getText().toString();
                // An empty field shows the input hint as a toast and does not check userVerified.
                if (TextUtils.isEmpty(inviteCode)) {
                    showLongToast(getResources().getString(R.string.set_setvice_invitation_code_hint));
                    return;
                }
                if (userVerified) {
                    // Fastjson's ordered constructor keeps insertion order, so "icode" comes
                    // before "timestamp" in the serialized text.
                    JSONObject json = new JSONObject(true);
                    json.put("icode", inviteCode);
                    json.put("timestamp", System.currentTimeMillis());
                    showConfirmDialog(json);
                } else {
                    showLongToast("请检查邀请码是否正确");
                }
                break;
        }
    }
}
