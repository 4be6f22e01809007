// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// Called with the item picked in an AttachListPopupView.
package listener;

import com.evriro.juzhenmeiti.network.bean.DictItemData;

public interface OnSelectListener {
    void onSelect(DictItemData data);
}
