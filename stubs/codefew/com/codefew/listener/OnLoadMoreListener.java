// Stand-in for the codefew UnaversalRefreshLayout library (not served on Maven Central): only the members this app calls.
package com.codefew.listener;

import com.codefew.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout) throws Exception;
}
