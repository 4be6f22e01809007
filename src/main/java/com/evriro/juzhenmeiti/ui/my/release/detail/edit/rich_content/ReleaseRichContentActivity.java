/*
 * Edits the rich content of an existing release and sends it on to a preview screen. initView
 * reads the template type and the release's ContentBean from the launching intent. After the
 * subtitles load, the screen asks CoverPresenter for cover types. showCoverTitles stores them and
 * either fills the editor from the body's JSON content or schedules a handler message. The preview
 * is started with request code 1111, and this screen handles what comes back: a "back" flag
 * restores the returned edit content, while any other successful result passes the returned
 * contentBean up to this screen's caller and closes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.Article;
import com.evriro.juzhenmeiti.network.bean.Content;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean;
import com.evriro.juzhenmeiti.network.bean.SubTitleBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.CreateContentActivity;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import com.alibaba.android.arouter.launcher.ARouter;
import upload3.ImageUploadPresenter;
import app.util2.FieldCopier;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import richedit.RichEditPresenter;

import java.util.ArrayList;
import java.util.List;

import app.cover.CoverPresenter;
import app.cover.CoverTitleView;

@Route(path = "/app/ReleaseRichContentActivity")
public final class ReleaseRichContentActivity extends CreateContentActivity implements CoverTitleView {

    /**
     * The same value is used as the request code when this screen starts the preview and when it
     * matches the preview's result.
     */
    private final int requestCode = 1111;
    private CoverPresenter coverSelectPresenter;

    private GetReleaseBean.GetReleaseData.ContentBean contentBean;
    private GetReleaseBean.GetReleaseData.ContentBean.BodyBean body;
    /**
     * Filled by showCoverTitles and forwarded to the preview unchanged.
     */
    private ArrayList<CoverTitleBean> coverTypes;

    private String templateType;

    /**
     * The body content is stored as JSON; it is parsed into the shared edit content and then drawn
     * through showRichContent, so the cover-type step below also runs.
     */
    private void loadRichContent(String content) {
        setEditContent(JsonUtils.fromJson(content, RichEditContentBean.class));
        showRichContent(getEditContent());
    }

    /**
     * Builds a fresh bean from the adapter, then carries state over from the edit content already
     * held. The new article takes the old article's img_style, or null if there was no old
     * article, before FieldCopier.copyNonEmpty is applied. In that call the new article is the
     * first argument and the previous article the second. If no edit content is held yet, the
     * adapter's bean is returned as it is, and it may be null.
     */
    private RichEditContentBean buildEditContent() {
        RichEditContentBean richEditContentBean = getCreateContentAdapter().buildRichEditContent();
        if (getEditContent() != null) {
            if (richEditContentBean != null && richEditContentBean.getArticle() != null) {
                Article article = getEditContent().getArticle();
                richEditContentBean.getArticle().setImg_style(article != null ? article.getImg_style() : null);
            }
            if (richEditContentBean != null) {
                richEditContentBean.setArticle(FieldCopier.INSTANCE.copyNonEmpty(
                        richEditContentBean.getArticle(),
                        getEditContent().getArticle()
                ));
            }
        }
        return richEditContentBean;
    }

    @Override
    public void showRichContent(RichEditContentBean bean) {
        // The super call fills the adapter first, so the first content item exists before its
        // cover type is set.
        super.showRichContent(bean);
        // 封面类型为 -1000 时不写入首项
        if (!(contentBean != null && contentBean.getCover_type() == -1000)) {
            // Expects the adapter to hold at least one content item at this point.
            Content content = getCreateContentAdapter().getContents().get(0);
            content.setCover_type(contentBean != null ? Integer.valueOf(contentBean.getCover_type()) : null);
            getCreateContentAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Both extras are read before super.initView so they are already set for anything the
        // parent setup triggers.
        templateType = getIntent().getStringExtra("templateType");
        contentBean = (GetReleaseBean.GetReleaseData.ContentBean)
                getIntent().getSerializableExtra("contentBody");
        super.initView();
        if (contentBean != null) {
            body = contentBean.getBody();
        }
    }

    @Override
    public void initData() {
        // The content title is set before super.initData so the parent's data loading sees it.
        setContentTitle("release");
        super.initData();
        getBinding().tvTitle.setText("内容编辑");
    }

    /**
     * Three presenters are created here. The rich-edit and upload presenters are also handed to
     * the parent through its setters, and the cover presenter is kept in a field for loadCovers.
     */
    @Override
    public List<BasePresenter<?>> getPresenters() {
        List<BasePresenter<?>> list = new ArrayList<>();
        RichEditPresenter presenter = new RichEditPresenter();
        setRichEditTitlePresenter(presenter);
        coverSelectPresenter = new CoverPresenter();
        ImageUploadPresenter uploadPresenter = new ImageUploadPresenter();
        setContentPresenter(uploadPresenter);
        list.add(getRichEditTitlePresenter());
        list.add(coverSelectPresenter);
        list.add(getContentPresenter());
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the preview started with this screen's request code are handled.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // A "back" flag means the user returned from the preview to keep editing, so the edit
            // content the preview sends back replaces the current one and is shown again.
            if ("back".equals(data != null ? data.getStringExtra("flag") : null)) {
                RichEditContentBean content = data.getParcelableExtra("edit_content");
                setEditContent(content);
                showRichContent(getEditContent());
            } else {
                // Any other successful result is forwarded unchanged: the returned contentBean
                // becomes this screen's result and the screen closes.
                contentBean = (GetReleaseBean.GetReleaseData.ContentBean) (data != null ? data.getSerializableExtra("contentBean") : null);

                Intent intent = new Intent();
                intent.putExtra("contentBean", contentBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);
        Integer id = v != null ? v.getId() : null;
        boolean hasValidId = (id != null);
        if (hasValidId) {
            if (id == R.id.tv_content_edit_view) {
                // If the adapter yields no content, the click does nothing and the preview is not
                // opened.
                RichEditContentBean editContent = buildEditContent();
                if (editContent == null) return;

                // Passes through the cover limits and flag extras from this screen's own intent,
                // together with the current bean, the cover types and the merged edit content.
                ARouter.getInstance().build("/app/ReleaseRichPreviewActivity")
                        .withSerializable("coverLimits", getIntent().getSerializableExtra("coverLimits"))
                        .withSerializable("contentBody", contentBean)
                        .withParcelableArrayList("coverTypes", coverTypes)
                        .withString("templateType", templateType)
                        .withParcelable("edit_content", editContent)
                        .withString("flag", getIntent().getStringExtra("flag"))
                        .navigation(this, this.requestCode);
            }

        }
    }

    @Override
    public void onSubtitlesLoaded(List<SubTitleBean> list) {
        super.onSubtitlesLoaded(list);
        // Cover types are fetched only after the subtitles arrive. This chains the two loads so
        // showCoverTitles runs last.
        showLoading();
        coverSelectPresenter.loadCovers();
    }

    @Override
    public void onLoadFailed() {
        // The dialog cannot be dismissed by touch or back, so the user must pick exit or retry.
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage("获取数据失败，是否重试？")
                .setStyle(1)
                .setButtonCount(2)
                .setButtonTexts("退出", "重试")
                .setButtonsVisible(true)
                .show();

        dialog.setOnButtonClickListeners(
                () -> {
                    dialog.dismiss();
                    this.finish();
                },
                () -> {
                    dialog.dismiss();
                    // Retry repeats only the cover-type request, with the loading indicator shown
                    // again.
                    showLoading();
                    coverSelectPresenter.loadCovers();
                }
        );
    }

    @Override
    public void showCoverTitles(ArrayList<CoverTitleBean> coverTitleBeans) {
        coverTypes = coverTitleBeans;
        // Uses the saved body content when it is not empty. Otherwise message 1 goes to the
        // parent's handler after 200 ms.
        if (!TextUtils.isEmpty(contentBean != null && contentBean.getBody() != null ? contentBean.getBody().getContent() : null)) {
            loadRichContent(contentBean != null && contentBean.getBody() != null ? contentBean.getBody().getContent() : null);
        } else {
            getHandler().sendEmptyMessageDelayed(1, 200);
        }
    }
}
