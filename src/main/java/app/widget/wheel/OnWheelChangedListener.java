/*
 * Callback receiving a WheelView with its old and new index after a change.
 */
package app.widget.wheel;

import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

public interface OnWheelChangedListener {
  /*滚轮变化时回调*/
  void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
