// Stand-in for the codefew UnaversalRefreshLayout library (not served on Maven Central): only the members this app calls.
// Pull-to-refresh and load-more come from the served SmartRefreshLayout 2.x; this class adapts the
// codefew listener types to it and adds the two codefew shortcuts the app uses. The refresh header is the
// served classics header (SmartRefreshLayout refreshes, by pull or autoRefresh, only with a header).
package com.codefew;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.codefew.api.RefreshLayout;
import com.codefew.listener.OnLoadMoreListener;
import com.codefew.listener.OnRefreshListener;
import com.codefew.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UnaversalRefreshLayout extends SmartRefreshLayout implements RefreshLayout {
    private static final String TAG = "UnaversalRefreshLayout";

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    public UnaversalRefreshLayout(Context context) {
        super(context);
    }

    public UnaversalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> dispatchRefresh(listener));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> dispatchLoadMore(listener));
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        setOnRefreshListener((OnRefreshListener) listener);
        setOnLoadMoreListener((OnLoadMoreListener) listener);
        return this;
    }

    /** Ends whichever of refresh and load-more is running. */
    public RefreshLayout finishLoading() {
        finishRefresh();
        finishLoadMore();
        return this;
    }

    /** Ends load-more and shows the "no more data" footer. */
    public RefreshLayout showNoMoreData() {
        finishLoadMoreWithNoMoreData();
        return this;
    }

    private void dispatchRefresh(OnRefreshListener listener) {
        try {
            listener.onRefresh(this);
        } catch (Exception e) {
            Log.e(TAG, "onRefresh failed", e);
            finishRefresh(false);
        }
    }

    private void dispatchLoadMore(OnLoadMoreListener listener) {
        try {
            listener.onLoadMore(this);
        } catch (Exception e) {
            Log.e(TAG, "onLoadMore failed", e);
            finishLoadMore(false);
        }
    }
}
