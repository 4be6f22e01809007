/*
 * Shows a preview of the rich content and moves on to cover design. initView reads the template
 * type, cover types and ContentBean from the intent after the parent has set itself up. Tapping
 * release writes the previewed title and the JSON of the rich content into that bean, then starts
 * cover design with request code 1111. A successful result from there is passed up to the caller
 * with the returned contentBean, and the screen closes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.PreviewActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import app.util2.RichTextHelper;

import java.util.ArrayList;

@Route(path = "/app/ReleaseRichPreviewActivity")
public final class ReleaseRichPreviewActivity extends PreviewActivity {

    /**
     * This value is also the request code passed in onClick, because that method has no local
     * variable of the same name.
     */
    private final int requestCode = 1111;

    private GetReleaseBean.GetReleaseData.ContentBean contentBean;
    /**
     * Taken from contentBean, so setting its content in onClick changes the bean that is sent to
     * cover design.
     */
    private GetReleaseBean.GetReleaseData.ContentBean.BodyBean body;
    private ArrayList<CoverTitleBean> coverTypes;
    private String templateType;

    @Override
    public void initView() {
        super.initView();
        templateType = getIntent().getStringExtra("templateType");
        coverTypes = getIntent().getParcelableArrayListExtra("coverTypes");
        contentBean = (GetReleaseBean.GetReleaseData.ContentBean)
                getIntent().getSerializableExtra("contentBody");
        if (contentBean != null) {
            body = contentBean.getBody();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result with this code ends the screen and passes the returned contentBean
        // to the screen that opened the preview.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            contentBean = (GetReleaseBean.GetReleaseData.ContentBean) (data != null ? data.getSerializableExtra("contentBean") : null);

            Intent intent = new Intent();
            intent.putExtra("contentBean", contentBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);
        Integer id = v != null ? v.getId() : null;
        boolean hasValidId = (id != null);
        if (hasValidId) {
            if (id == R.id.tv_preview_release) {
                if (contentBean != null) {
                    // The title is taken from the previewed article and passed through
                    // RichTextHelper.normalizeTitle. When the content or its article is missing,
                    // null is passed in.
                    contentBean.setTitle(RichTextHelper.INSTANCE.normalizeTitle(getRichEditContent() != null && getRichEditContent().getArticle() != null ? getRichEditContent().getArticle().getTitle() : null));
                }
                // The body stores the whole rich content serialised to JSON, which is the form the
                // edit screen parses again in loadRichContent.
                if (body != null) body.setContent(JsonUtils.toJson(getRichEditContent()));

                // The cover limits come from this screen's own intent, and the bean sent on
                // already holds the updated title and content.
                ARouter.getInstance().build("/app/CoverDesignActivity")
                        .withSerializable("coverLimits", getIntent().getSerializableExtra("coverLimits"))
                        .withSerializable("contentBody", contentBean)
                        .withParcelableArrayList("coverTypes", coverTypes)
                        .withString("templateType", templateType)
                        .navigation(this, requestCode);
            }
        }
    }
}
