/*
 * ActionListener tied to one TableEndPageActivity. When permission is granted, it opens that
 * activity's image picker. Denial and confirmation are passed on to LifecycleHelper together with
 * this listener.
 */
package table;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.end.TableEndPageActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class TableEndListener implements ActionListener {
    public final TableEndPageActivity activity;

    public TableEndListener(TableEndPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        TableEndPageActivity.startImagePicker(this.activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
