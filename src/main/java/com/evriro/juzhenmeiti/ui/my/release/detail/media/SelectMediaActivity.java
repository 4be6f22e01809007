/*
 * Lists the media places passed in by the caller, or shows an empty-state view when there are
 * none. initData reads the "flag" and "modeId" extras. initView turns modeId into a media type
 * string for SelectMediaAdapter and gives the adapter the flag as its view mode. Tapping an item
 * opens the media detail screen through ARouter, and the back button closes this screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivitySelectMediaBinding;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import java.util.List;

@Route(path = "/app/SelectMediaActivity")
public class SelectMediaActivity extends BaseActivity {

    private ActivitySelectMediaBinding binding;
    private Context context;
    private String flag;
    private String modeId;

    @Override
    public void initData() {
        context = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.mediaList.setLayoutManager(layoutManager);
        // Passed to the adapter as its view mode. The value "look" hides the delete controls and
        // shows the stop reason.
        flag = getIntent().getStringExtra("flag");
        modeId = getIntent().getStringExtra("modeId");
    }

    @Override
    protected View getLayoutView() {
        binding = ActivitySelectMediaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_media;
    }

    @Override
    public void initView() {
        // A missing or empty "place_data" extra takes the else branch, which hides the list and
        // shows the noMessage layout.
        List<MediaDetailViewData> list = getIntent().getParcelableArrayListExtra("place_data");
        if (list != null && list.size() > 0){
            binding.mediaList.setVisibility(View.VISIBLE);
            binding.noMessage.getRoot().setVisibility(View.GONE);
            // modeId is set in initData, so this mapping relies on initData running before
            // initView. "1" gives weMedia, "3" conferenceMedia and "4" commercialMedia. Anything
            // else, including null, keeps locationMedia, which the adapter draws with its default
            // row layout.
            String mediaType = "locationMedia";
            if ("1".equals(modeId)) {
                mediaType = "weMedia";
            } else if("3".equals(modeId)) {
                mediaType = "conferenceMedia";
            } else if ("4".equals(modeId)){
                mediaType = "commercialMedia";
            }
            SelectMediaAdapter selectMediaAdapter = new SelectMediaAdapter(context, list, flag, mediaType);
            selectMediaAdapter.setOnItemActionListener(new SelectMediaAdapter.OnItemActionListener() {
                @Override
                public void onItemSelect(String mediaId) {
                    // Opens the detail screen in "select_view" mode for the tapped media id.
                    ARouter.getInstance().build("/app/MediaDetailActivity")
                            .withString("flag", "select_view")
                            .withString("mediaId", mediaId)
                            .navigation();
                }

                // Delete taps are accepted here but have no effect on this screen.
                @Override
                public void onItemDelete(int position, String mediaId) {

                }
            });
            binding.mediaList.setAdapter(selectMediaAdapter);
        }else {
            binding.mediaList.setVisibility(View.GONE);
            binding.noMessage.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_select_media_back){
            finish();
        }
    }

}
