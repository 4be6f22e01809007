// Stand-in for the codefew UnaversalRefreshLayout library (not served on Maven Central): only the members this app calls.
package com.codefew.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
