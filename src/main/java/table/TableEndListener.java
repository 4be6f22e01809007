package table;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.end.TableEndPageActivity;

import listener.ActionListener;
import listener.LifecycleHelper;

/**
 * Listener that opens the image picker for the given activity; prepare and finish are delegated to
 * LifecycleHelper.
 */
public final class TableEndListener implements ActionListener {
    public final TableEndPageActivity activity;

    public TableEndListener(TableEndPageActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onPrepare() {
        LifecycleHelper.onPrepare(this);
    }

    @Override
    public final void onAction() {
        TableEndPageActivity.startImagePicker(this.activity);
    }

    @Override
    public void onFinish() {
        LifecycleHelper.onFinish(this);
    }
}
