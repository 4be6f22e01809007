/*
 * Adapts the shared content-creation editor for notices. It reads media and notice identifiers and
 * an optional existing notice detail from the intent, and a non-null detail switches flag to
 * "edit". refreshContent fills the editor from the detail's JSON content or, without a detail,
 * schedules a handler message instead. It runs when the base asks for an editor refresh and again
 * after subtitles load. The edit-view button merges the adapter's article with the previously held
 * one and opens the notice preview for a result, whose returned content then replaces the editor
 * content.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.rich_edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.Article;
import com.evriro.juzhenmeiti.network.bean.Content;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailInfo;
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean;
import com.evriro.juzhenmeiti.network.bean.SubTitleBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.CreateContentActivity;

import app.util2.FieldCopier;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 通稿 -- 富文本编辑
 */
@Route(path = "/app/NotifyRichEditCreateActivity")
public final class NotifyRichEditCreateActivity extends CreateContentActivity {

    /**
     * Empty for a new notice and "edit" when a detail was passed in, and forwarded to the preview
     * so it can tell the two apart.
     */
    private String flag;

    private String mediaId;
    private String mediaName;
    private String notifyId;
    private MediaNotifyDetailInfo notifyDetail;
    private String coverUrl;

    public NotifyRichEditCreateActivity() {
        // Starting with an empty string keeps flag non-null when no detail is supplied.
        this.flag = "";
    }

    /**
     * Parses the notice's stored JSON content into the editor content and then redraws the editor
     * from it.
     */
    private void applyNotifyContent(MediaNotifyDetailInfo info) {
        this.setEditContent(JsonUtils.fromJson(info != null ? info.getContent() : null, RichEditContentBean.class));
        this.showRichContent(this.getEditContent());
    }

    /**
     * Builds content from the adapter; if earlier edit content exists, the previous article's
     * img_style is carried over and the article is replaced by FieldCopier.copyNonEmpty of the new
     * and previous articles. Without earlier edit content, the adapter's result is returned
     * unchanged, and it may be null.
     */
    private RichEditContentBean mergeArticleContent() {
        RichEditContentBean contentBean = this.getCreateContentAdapter().buildRichEditContent();
        if (this.getEditContent() != null) {
            Article article;

            if (contentBean != null) {
                article = contentBean.getArticle();
            } else {
                article = null;
            }
            if (article != null) {
                RichEditContentBean otherBean = this.getEditContent();
                Integer imgStyle = null;

                if (otherBean != null) {
                    Article otherArticle = otherBean.getArticle();
                    if (otherArticle != null) {
                        imgStyle = otherArticle.getImg_style();

                    }
                }
                // Overwrites the adapter's value, including with null when the previous content
                // has no article or no style.
                article.setImg_style(imgStyle);
            }
            if (contentBean != null) {

                FieldCopier copier = FieldCopier.INSTANCE;
                Article newArticle = contentBean.getArticle();
                RichEditContentBean editContent = this.getEditContent();

                article = copier.copyNonEmpty(
                        newArticle,
                        editContent != null ? editContent.getArticle() : null
                );
                contentBean.setArticle(article);
            }
        }

        return contentBean;
    }

    @Override
    public void initView() {

        // All extras are read before super.initView() so the fields are already set while the base
        // initialisation runs.
        mediaId = getIntent().getStringExtra("mediaId");

        mediaName = getIntent().getStringExtra("mediaName");

        notifyId = getIntent().getStringExtra("notifyId");

        // Read from the "notifyDeatil" extra, and a non-null value marks this session as an edit.
        notifyDetail = getIntent().getParcelableExtra("notifyDeatil");

        if (notifyDetail != null) {
            flag = "edit";
        }

        super.initView();

    }

    @Override
    public void refreshEditor() {
        // Hook called by the base editor, and here it only delegates to refreshContent.
        this.refreshContent();
    }

    private void refreshContent() {
        MediaNotifyDetailInfo note = this.notifyDetail;
        if (note != null) {
            this.applyNotifyContent(note);
        } else {
            // With no existing notice, no content is loaded; message 1 is sent to the base handler
            // after 200 ms instead.
            this.getHandler().sendEmptyMessageDelayed(1, 200L);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The preview is opened with requestCodeExtra, so its returned "edit_content" replaces
            // and redisplays the editor content; missing data sets it to null.
            if (requestCode == this.getRequestCodeExtra()) {
                this.setEditContent(data != null ? (RichEditContentBean) data.getParcelableExtra("edit_content") : null);
                this.showRichContent(this.getEditContent());
            } else if (requestCode == this.getRequestCodeImage()) {
                coverUrl = data != null ? data.getStringExtra("coverUrl") : null;
                Content title;
                // The cover URL always goes into the first content item, and a missing or empty
                // result clears it to "" rather than null. Only row 0 is then refreshed.
                if (!TextUtils.isEmpty(coverUrl)) {
                    title = this.getCreateContentAdapter().getContents().get(0);
                    title.setImg_url(coverUrl);
                } else {
                    title = this.getCreateContentAdapter().getContents().get(0);
                    title.setImg_url("");
                }


                this.getCreateContentAdapter().notifyItemChanged(0);

            }
        }
    }

    @Override
    public void onSubtitlesLoaded(List<SubTitleBean> sublist) {
        super.onSubtitlesLoaded(sublist);
        // Content is reapplied after the base handles the loaded subtitles, so the notice content
        // is shown once they exist.
        this.refreshContent();
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the preview button gets its extra
        // handling here.
        super.onClick(v);


        Integer viewId = null;
        if (v != null) {
            viewId = v.getId();
        }

        if (viewId != null) {
            if (viewId == R.id.tv_content_edit_view) {
                RichEditContentBean content = mergeArticleContent();
                // When the merged content is null, nothing opens.
                if (content != null) {

                    // Opened for a result with requestCodeExtra so the edited content comes back
                    // through onActivityResult, and the detail is forwarded under the
                    // "notifyDetail" key.
                    ARouter.getInstance().build("/app/NotifyRichEditPreviewActivity")
                            .withParcelable("edit_content", content)
                            .withString("flag", flag)
                            .withParcelable("notifyDetail", notifyDetail)
                            .withString("mediaId", mediaId)
                            .withString("mediaName", mediaName)
                            .withString("notifyId", notifyId)
                            .navigation(this, this.getRequestCodeExtra());
                }
            }
        }
    }

}
