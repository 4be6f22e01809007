/*
 * Hosts the display logic checkbox list. newInstance stores the jump target, the preselected ids,
 * the items and the numbering offset. afterInflate binds the view and registers for EventBus, and
 * loadData then ticks the preselected items and builds a DisplayLogicsAdapter over them. After
 * that, RefreshTableLogics events move the target and can clear all ticks, and getSelectedIds
 * reads the current choice. The items are the caller's own InputBean objects, so ticks made here
 * change them in place.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentDisplayLogicsBinding;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics;

import com.evriro.juzhenmeiti.base.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DisplayLogicsFragment extends BaseFragment<BasePresenter<?>> {
    public static final Companion Companion = new Companion();
    private DisplayLogicsAdapter adapter;
    private FragmentDisplayLogicsBinding binding;
    private List<InputBean> items;
    private String selectedId;
    private List<String> selectedIds;
    private int startIndex;

    /**
     * Relies on loadData having created the adapter; before that the field is null.
     */
    public final ArrayList<String> getSelectedIds() {
        return this.adapter.getSelectedIds();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_display_logics;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // The fragment runs without a presenter; its data arrives through newInstance and events.
        return null;
    }

    @Override
    protected void afterInflate(View rootView) {
        // Registered here and unregistered in onDestroy, so events reach the fragment from
        // inflation until destruction.
        registerEventBus(this);
        this.binding = FragmentDisplayLogicsBinding.bind(rootView);
        this.binding.rvDisplayQuestionList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * Delivered on the main thread because it rebinds the adapter; this also receives the events
     * the adapter itself posts on each tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshStatus(RefreshTableLogics status) {
        // A full reset unticks every item before the adapter is rebound, so the rows redraw
        // unticked.
        if (status.isAllReset()) {
            List<InputBean> list = this.items;
            if (list != null) {
                Iterator<InputBean> it = list.iterator();
                while (it.hasNext()) {
                    it.next().setSelect(false);
                }
            }
        }
        this.adapter.updateSelectedId(status.getJumpTo());
    }

    @Override
    public void loadData() {
        List<InputBean> list = this.items;
        if (list != null) {
            Iterator<InputBean> it = list.iterator();
            while (it.hasNext()) {
                InputBean item = it.next();
                // Only adds ticks: items absent from selectedIds keep their current state, and a
                // null selectedIds leaves every item untouched.
                if (this.selectedIds != null && CollectionsKt.contains(this.selectedIds, item.getId())) {
                    item.setSelect(true);
                }
            }
        }
        this.adapter = new DisplayLogicsAdapter(this.startIndex, this.selectedId);
        this.binding.rvDisplayQuestionList.setAdapter(this.adapter);
        this.adapter.setNewData(this.items);
    }

    public static final class Companion {
        private Companion() {
        }

        public static DisplayLogicsFragment newInstance(String selectedId, List<String> selectedIds, List<InputBean> items, int startIndex) {
            DisplayLogicsFragment displayLogicsFragment = new DisplayLogicsFragment();
            displayLogicsFragment.selectedId = selectedId;
            displayLogicsFragment.selectedIds = selectedIds;
            displayLogicsFragment.items = items;
            displayLogicsFragment.startIndex = startIndex;
            return displayLogicsFragment;
        }
    }
}
