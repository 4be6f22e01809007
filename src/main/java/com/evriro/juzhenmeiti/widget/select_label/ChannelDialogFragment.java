/*
 * Full-screen dialog that shows channels in a four-column grid and lets the user reorder them by
 * dragging. The two lists given to newInstance travel through the arguments Bundle.
 * setupRecyclerView flattens them into one list: a title placeholder, then the normal channels
 * (type 5), then the selected ones (type 3). The adapter starts drags through startDrag,
 * ItemDragHelperCallBack accepts only same-type moves, and each move reorders the local list and
 * is reported to the move listener. The sort button's text doubles as the edit-mode flag read on
 * dismiss.
 */
package com.evriro.juzhenmeiti.widget.select_label;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import drag.DragListener;
import listener.ItemMoveListener;

import kotlin.Unit;

public class ChannelDialogFragment extends DialogFragment implements DragListener{

    private RecyclerView recyclerView;
    /**
     * Item types 3, 4 and 5 take one cell each; any other type fills all spanCount columns.
     */
    private int spanCount = 4; //列数 默认4
    /**
     * Number of normal channels. With the title at index 0, selected channels start at adapter
     * position 1 + fixedCount.
     */
    private int fixedCount;
    private ChannelAdapter adapter;
    private List<Channel> channels = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    private ItemMoveListener moveListener;
    //排序按钮
    private TextView editButton;
    private DismissListener dismissListener;
    //返回按钮
    private ImageView backButton;
    private Context context;
    private static String normalDataKey = "dataNormal";
    private static String selectedDataKey = "dataSelected";

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    public static ChannelDialogFragment newInstance(List<Channel> normalData, List<Channel> selectedData) {
        ChannelDialogFragment fragment = new ChannelDialogFragment();
        Bundle bundle = new Bundle();
        // The casts need both lists to be Serializable implementations such as ArrayList, or
        // newInstance throws ClassCastException.
        bundle.putSerializable(normalDataKey, (Serializable) normalData);
        bundle.putSerializable(selectedDataKey, (Serializable) selectedData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with a no-title theme makes the dialog cover the whole screen without a
        // title bar.
        setStyle(STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The slide animation is set on the dialog window before the content view is returned.
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);
        }

        return inflater.inflate(R.layout.dialog_channel, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        backButton = view.findViewById(R.id.iv_class_edit_back);
        editButton = view.findViewById(R.id.tv_edit);

        setupRecyclerView();

        //排序按钮
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the state: "排序" means not editing and "完成" means editing, and
                // each tap flips both the text and the adapter's edit mode.
                String operText = editButton.getText().toString();
                if (adapter != null) {
                    if ("排序".equals(operText)) {
                        editButton.setText("完成");
                        adapter.setEditMode(true);
                    } else {
                        editButton.setText("排序");
                        adapter.setEditMode(false);
                    }
                }
            }
        });

        //返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                dismiss();
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();

        // DialogFragment hides its dialog in onStop; calling show right after undoes that hide.
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    private void setupRecyclerView() {
        //自己频道标题占位
        channels.add(new Channel(1,"全部分类",""));

        // A title placeholder is added first, so data positions are shifted by one. getArguments
        // is null unless the fragment came from newInstance, which makes the reads below throw.
        Bundle bundle = getArguments();
        List<Channel> normalChannels = (List<Channel>) bundle.getSerializable(normalDataKey);
        List<Channel> selectedChannels = (List<Channel>) bundle.getSerializable(selectedDataKey);

        fixedCount = normalChannels.size();

        // These types drive both the span lookup and the rule that drags only swap items of the
        // same type.
        setItemTypes(normalChannels, 5);

        setItemTypes(selectedChannels, 3);


        channels.addAll(normalChannels);

        channels.addAll(selectedChannels);

        adapter = new ChannelAdapter(context,channels);
        // A long press on an item switches on sort mode; the lambda returns null to fit the
        // adapter's Unit-returning callback.
        adapter.setLongPressCallback(() -> {
            enterSortMode();

            return null;
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize; //3 4 5
                switch (adapter.getItemViewType(position)) {
                    case 3:
                    case 4:
                    case 5:
                        spanSize = 1;
                        break;
                    default:
                        //全部展开
                        spanSize = spanCount;
                }

                return spanSize;
            }
        });



        // Long-press dragging is disabled in the callback, so a drag starts only when the adapter
        // calls startDrag below.
        ItemDragHelperCallBack itemDragHelperCallBack = new ItemDragHelperCallBack(this);
        itemTouchHelper = new ItemTouchHelper(itemDragHelperCallBack);
        adapter.setDragListener(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void setItemTypes(List<Channel> dataList, int itemType) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setItemType(itemType);
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        if (moveListener != null) {
            // Positions are converted to indexes within the selected list before the local move:
            // with fixedCount 6, a move from 8 to 10 is reported as 1 to 3.
            moveListener.onItemMoved(fromPosition - 1 - fixedCount, toPosition - 1 - fixedCount);
        }
        //交换数据
        moveChannel(fromPosition, toPosition);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Remove-then-insert shifts the items in between rather than swapping two: moving index 1 to 3
     * turns [A, B, C, D] into [A, C, D, B]. notifyItemMoved matches this shift.
     */
    private void moveChannel(int fromPosition, int toPosition) {
        //拖动排序逻辑
        Channel temp = channels.get(fromPosition);
        channels.remove(fromPosition);
        channels.add(toPosition, temp);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    public interface DismissListener {
        /**
         * sortSuc is true when the dialog closes while the button reads "排序", that is, outside
         * edit mode.
         */
        void onDismissed(boolean sortSuc);
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setMoveListener(ItemMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dismissListener != null){
            //排序后返回
            boolean isSortFinish = editButton.getText().toString().equals("排序");
            dismissListener.onDismissed(isSortFinish);
        }
    }

    //进入排序状态
    private Unit enterSortMode() {
        // Matches the state the sort button sets when it is tapped in "排序" mode.
        adapter.setEditMode(true);
        editButton.setText("完成");
        return null;
    }

}
