/*
 * Lists the media the user has already selected and lets them remove entries, open one entry's
 * detail page, or confirm. The map passed in is the caller's own and is edited in place on delete,
 * while the adapter works on a list copied from its values, so both are updated together. The
 * listener is told about changes and about confirmation, and tapping the background or the outer
 * area dismisses.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.SelectMediaAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 已选择的媒体对话框
 * */
public class SelectMediaDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    /**已选择的媒体*/
    private final Map<String, MediaDetailViewData> selectedMedia;

    private TextView tv_media;

    private String mediaFlag;

    public SelectMediaDialog(@NonNull Context context, Map<String, MediaDetailViewData> selectMedia, String mediaFlag) {
        super(context, R.style.SelectMedia);
        this.context = context;
        this.selectedMedia = selectMedia;
        this.mediaFlag = mediaFlag;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The background and the outer row both dismiss. Confirm only notifies the listener and
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.cl_select_media_bg:
            case R.id.rl_view_select_media:
                dismiss();
                break;
            case R.id.tv_confirm:{
                if (listener != null)
                    listener.onConfirm();
                break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_media);

        ConstraintLayout cl_bg = findViewById(R.id.cl_select_media_bg);
        RecyclerView rv_select_list = findViewById(R.id.rv_select_media_list);
        tv_media = findViewById(R.id.tv_select_media);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        RelativeLayout rl_view_select_media = findViewById(R.id.rl_view_select_media);

        tv_confirm.setOnClickListener(this);
        rl_view_select_media.setOnClickListener(this);
        cl_bg.setOnClickListener(this);

        rv_select_list.setLayoutManager(new LinearLayoutManager(context));

        tv_media.setText("已选" + selectedMedia.size() + "个媒体");

        // The list follows the map's value iteration order, and the adapter's positions index into
        // this list.
        List<MediaDetailViewData> dataList = new ArrayList<>(selectedMedia.values());

        SelectMediaAdapter adapter = new SelectMediaAdapter(context, dataList, mediaFlag);
        rv_select_list.setAdapter(adapter);
        adapter.setOnItemActionListener(new SelectMediaAdapter.OnItemActionListener() {
            @Override
            public void onItemDelete(int position, String id) {
                // The entry is removed from the shared map by id and from the list by position,
                // and both must refer to the same media; with three selected, one delete updates
                // the text to 已选2个媒体. The listener is called directly, so setListener has to come
                // before any delete.
                selectedMedia.remove(id);
                dataList.remove(position);
                adapter.notifyDataSetChanged();
                tv_media.setText("已选" + selectedMedia.size() + "个媒体");
                listener.onMediaChanged();
            }

            @Override
            public void onItemSelect(String id) {
                // Opens the media detail route in select_view mode for the tapped id, leaving this
                // dialog as it is.
                ARouter.getInstance().build("/app/MediaDetailActivity")
                        .withString("flag", "select_view")
                        .withString("mediaId", id)
                        .navigation();
            }
        });
    }

    public interface OnSelectMediaListener {
        void onMediaChanged();
        void onConfirm();
    }

    private OnSelectMediaListener listener;


    public void setListener(OnSelectMediaListener listener) {
        this.listener = listener;
    }
}
