/*
 * Extends the shared preview screen for notices. It registers a cover presenter alongside the base
 * presenters and asks it for cover types, and it resets the article's avatar position when the
 * notice is new. The release button opens the cover design screen with the notice identifiers, the
 * edited content and the cover types loaded so far. The cover types arrive asynchronously through
 * showCoverTitles, so they stay null if release is tapped before they load.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.rich_edit;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.Article;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.PreviewActivity;

import app.cover.CoverPresenter;
import app.cover.CoverTitleView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import richedit.RichEditPresenter;

import java.util.ArrayList;
import java.util.List;

import upload3.ImageUploadPresenter;

import java.util.Arrays;

@Route(path = "/app/NotifyRichEditPreviewActivity")
public final class NotifyRichEditPreviewActivity extends PreviewActivity implements CoverTitleView {

    /**
     * Created in getPresenters and used in initView, so the base must call getPresenters before
     * initView.
     */
    private CoverPresenter coverSelectPresenter;
    /**
     * Null until showCoverTitles runs, and each call replaces the whole list.
     */
    private ArrayList<CoverTitleBean> coverTypes;

    private String mediaId;
    private String mediaName;
    private String notifyId;

    @Override
    public void initView() {
        // The base initialisation runs first, and then the extras are read and cover loading
        // starts.
        super.initView();
        mediaId = getIntent().getStringExtra("mediaId");
        mediaName = getIntent().getStringExtra("mediaName");
        notifyId = getIntent().getStringExtra("notifyId");

        this.coverSelectPresenter.loadCovers();

        // Only a new notice has avatar_pos forced to 0, while an edited notice keeps its stored
        // value.
        if (!TextUtils.equals(getFlag(), "edit")) {
            RichEditContentBean content = this.getRichEditContent();
            Article article = null;
            if (content != null) {
                article = content.getArticle();
            }

            if (article != null) {
                article.setAvatar_pos(0);
            }
        }

    }

    @Override
    public List<BasePresenter<?>> getPresenters() {
        ArrayList list = new ArrayList();
        this.setRichEditTitlePresenter(new RichEditPresenter());
        this.setContentPresenter(new ImageUploadPresenter());

        this.coverSelectPresenter = new CoverPresenter();
        list.add(this.getRichEditTitlePresenter());
        list.add(this.getContentPresenter());

        list.add(this.coverSelectPresenter);


        return (List) list;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }

        if (viewId != null) {
            if (viewId == R.id.tv_preview_release) {
                // Opened without a request code, so nothing returns here. The notice detail is
                // read again from the intent's "notifyDetail" extra, and "flag" is fixed to
                // "notify" rather than this screen's own flag.
                ARouter.getInstance().build("/app/CoverDesignActivity").withSerializable("coverLimits",
                                new ArrayList<>(Arrays.asList(2, 4, 3, 0)))
                        .withParcelableArrayList("coverTypes", coverTypes)
                        .withString("flag", "notify")
                        .withString("mediaId", mediaId)
                        .withString("mediaName", mediaName)
                        .withString("notifyId", notifyId)
                        .withParcelable("editContent", this.getRichEditContent())
                        .withString("templateType", "100")
                        .withParcelable("notifyDetail", getIntent().getParcelableExtra("notifyDetail")
                        )
                        .navigation(this);
            }
        }
    }


    @Override
    public void showCoverTitles(ArrayList<CoverTitleBean> coverTitles) {
        this.coverTypes = coverTitles;
    }
}
