/*
 * Callback told which item index of a WheelView was selected.
 */
package app.widget.wheel;

import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

public interface OnWheelItemListener {
  void onItemSelected(WheelView wheel, int itemIndex);
}
