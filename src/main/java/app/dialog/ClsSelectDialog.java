/*
 * Shows a bottom-anchored dialog where the user picks one industry entry from a four-column grid.
 * The list given to the constructor feeds a ReleaseClsAdapter that is built in onCreate. Tapping
 * an entry dismisses the dialog and passes that entry to the listener set through setListener,
 * while the close icon only dismisses. updateData pushes a fresh list into the adapter once it
 * exists.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.ReleaseClsAdapter;

import java.util.List;

public class ClsSelectDialog extends Dialog {
    private ReleaseClsAdapter adapter;

    private final Context context;
    private final List<ReleaseClsBean.ReleaseClsData> clsList;

    public ClsSelectDialog(@NonNull Context context, List<ReleaseClsBean.ReleaseClsData> clsList) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.clsList = clsList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_cls);

        initViews();
    }

    private void initViews() {
        RecyclerView rvClsView = findViewById(R.id.rv_cls_type);
        ImageView ivDismiss = findViewById(R.id.iv_dismiss);
        TextView tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText("请选择行业");

        rvClsView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new ReleaseClsAdapter(context, clsList);
        rvClsView.setAdapter(adapter);
        // A pick dismisses first and then reports the entry; onClsPicked calls the listener
        // directly, so setListener has to be called before any entry can be tapped.
        adapter.setClickListener(data -> onClsPicked(data));

        ivDismiss.setOnClickListener(v -> onCloseClick(v));
    }

    private void onClsPicked(ReleaseClsBean.ReleaseClsData data) {
        dismiss();
        listener.onPicked(data);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 更新数据
     *
     * @param clsList 传入最新的行业
     */
    public void updateData(List<ReleaseClsBean.ReleaseClsData> clsList) {
        // The adapter is created only in onCreate, so calling this before the dialog has first
        // been shown does nothing, and the constructor's list is what appears then.
        if (adapter != null)
            adapter.setData(clsList);
    }

    /**
     * 选择结果
     */
    public interface OnClsSelectListener {
        void onPicked(ReleaseClsBean.ReleaseClsData data);
    }

    private OnClsSelectListener listener;

    /**
     * 设置选择结果监听者
     *
     * @param listener 监听者
     */
    public void setListener(OnClsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show(), once the window exists, so the
        // dialog sits at the bottom, spans the full screen width and is only as tall as its
        // content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
