/*
 * Binds the class content layout: bind looks up a webview container, a progress bar, a list, a
 * refresh layout and a WebView under the given root and hands them to the private constructor. The
 * first lookup that returns null stops the sequence and turns into an exception naming that id, so
 * a returned binding always has all five references set.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentHomeClassContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout the layout is rooted in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  @NonNull
  public final WebView webviewContent;

  private FragmentHomeClassContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWebview, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvContentList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout, @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.llWebview = llWebview;
    this.pbLoading = pbLoading;
    this.rvContentList = rvContentList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeClassContentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each, so a missing ll_webview is
      // reported even if every later view is also absent.
      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      // This id name is also used by other bindings; the search stays below this rootView, so the
      // same name in another layout does not interfere.
      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview_content;
      WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a RelativeLayout passes every lookup yet fails at this
      // cast.
      return new FragmentHomeClassContentBinding((RelativeLayout) rootView, llWebview, pbLoading,
          rvContentList, unaversalRefreshLayout, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
