/*
 * Shows the invite code the user has already bound, and the nickname of the user who owns it.
 * loadData fills a hint, rendered as HTML from the "seticode" dictionary tip, and the code stored
 * under "friend" in LoginCache, then asks the presenter to look the code up. The answer arrives
 * through showInvitedName or showUserNotFound, which write the name line.
 */
package com.evriro.juzhenmeiti.ui.my.service.my_invite;

import app.config.LoginCache;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.DictCache;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.InvitedNameBean;
public class MyInviteActivity extends BaseActivity<MyInvitePresenter> implements MyInviteView {

    private ImageView backImage;
    private TextView inviteCodeText;
    private TextView userNameText;
    private TextView customHintText;

    @Override
    protected MyInvitePresenter createPresenter() {
        // The activity is passed twice: once for context and once as the MyInviteView that
        // receives the lookup result.
        return new MyInvitePresenter(this, this);
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_invite_code_back);
        inviteCodeText = findViewById(R.id.tv_invitation_code);
        userNameText = findViewById(R.id.tv_user_name);
        customHintText = findViewById(R.id.tv_custom_hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener, and the back icon is its only registered
        // view.
        backImage.setOnClickListener(this);
    }

    @Override
    public void showInvitedName(InvitedNameBean.UserData result) {
        userNameText.setText(result.getNick_name());
    }

    @Override
    public void showUserNotFound() {
        userNameText.setText("未查找到该用户");
    }

    @Override
    public void loadData() {
        customHintText.setText(Html.fromHtml(DictCache.getTip("seticode")));
        // Defaults to an empty string when no code is stored, and that empty code is still shown
        // and sent to the lookup.
        String inviteCode = (String) LoginCache.get("friend", "");
        inviteCodeText.setText(inviteCode);
        presenter.queryInvitedName(inviteCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_invite_code_back) {
            finish();
        }
    }
}
