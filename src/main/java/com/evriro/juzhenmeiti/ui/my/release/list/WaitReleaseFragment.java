/*
 * Supplies release status 0 to the shared release list fragment.
 */
package com.evriro.juzhenmeiti.ui.my.release.list;

public class WaitReleaseFragment extends BaseReleaseFragment {

  @Override public int getReleaseStatus() {
    return 0;
  }
}
