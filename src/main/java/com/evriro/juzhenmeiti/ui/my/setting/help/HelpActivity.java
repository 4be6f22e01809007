/*
 * A help menu with three actions. loadData reads the FAQ address stored under "faq" in
 * ParamsCache. Tapping the help entry opens WebViewActivity with that address as "web_url", the
 * feedback entry opens FeedbackActivity, and the back icon closes the screen.
 */
package com.evriro.juzhenmeiti.ui.my.setting.help;

import app.config.ParamsCache;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.ui.my.setting.help.feedback.FeedbackActivity;
import com.evriro.juzhenmeiti.ui.web.WebViewActivity;
public class HelpActivity extends BaseActivity {

    private ImageView backImage;
    private TextView helpText;
    private TextView feedbackText;
    /**
     * Empty when no "faq" parameter is cached, and the empty value is still handed to the web
     * view.
     */
    private String helpUrl;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_help_back);
        helpText = findViewById(R.id.tv_help);
        feedbackText = findViewById(R.id.tv_feedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initListener() {
        backImage.setOnClickListener(this);
        helpText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Read once here rather than on each tap, so a value cached after loadData is not seen
        // until the screen is rebuilt.
        helpUrl = (String) ParamsCache.get("faq", "");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_help_back:
                finish();
                break;
            case R.id.tv_help:
                // Neither navigation branch calls finish, so back from the opened page returns to
                // this menu.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_url", helpUrl);
                startActivity(intent);
                break;
            case R.id.tv_feedback:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
        }
    }
}
