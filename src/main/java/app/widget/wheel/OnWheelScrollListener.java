/*
 * Callbacks that mark when a WheelView starts scrolling and when it finishes.
 */
package app.widget.wheel;

import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

public interface OnWheelScrollListener {
  /*滚动开始回调*/
  void onScrollingStarted(WheelView wheel);

  /*滚动结束回调*/
  void onScrollingFinished(WheelView wheel);
}
