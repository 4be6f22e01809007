// Stand-in for the codefew UnaversalRefreshLayout library (not served on Maven Central): only the members this app calls.
package com.codefew.api;

/** The refresh layout as seen by listeners; the served SmartRefreshLayout 2.x interface carries the calls. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
