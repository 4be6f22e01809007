/*
 * Supplies release status -1 to the shared release list fragment.
 */
package com.evriro.juzhenmeiti.ui.my.release.list;

public class SaveDraftFragment extends BaseReleaseFragment {

  @Override public int getReleaseStatus() {
    return -1;
  }
}
