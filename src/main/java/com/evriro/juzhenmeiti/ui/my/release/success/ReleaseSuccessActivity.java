/*
 * Shows a confirmation screen after a release and leaves it for the media notification list.
 * loadData copies the mediaId and mediaName extras from the starting intent into fields. Both the
 * back icon and the finish text then take the same path: they start MediaNotifyListActivity with
 * those two values and close this screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.success;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.ui.my.media.notify.MediaNotifyListActivity;

public class ReleaseSuccessActivity extends BaseActivity {

    private ImageView backImage;
    private TextView finishText;
    /**
     * Stays null if the starting intent had no "mediaId" extra, and is then passed on as null.
     */
    private String mediaId;
    private String mediaName;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_release_success_back);
        finishText = findViewById(R.id.tv_release_success_finish);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_success;
    }

    @Override
    public void initListener() {
        backImage.setOnClickListener(this);
        finishText.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Reads both extras once, so the click handler can forward them without going back to the
        // intent.
        mediaId = getIntent().getStringExtra("mediaId");
        mediaName = getIntent().getStringExtra("mediaName");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_release_success_back:
            // No break between the two cases, so the back icon and the finish text behave the
            // same.
            case R.id.tv_release_success_finish:
                Intent intent = new Intent(context, MediaNotifyListActivity.class);
                intent.putExtra("mediaId", mediaId);
                intent.putExtra("mediaName", mediaName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TOP: if a MediaNotifyListActivity is already in the task, the activities
                // above it are removed instead of stacking a second copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
