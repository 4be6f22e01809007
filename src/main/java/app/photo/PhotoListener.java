/*
 * Permission listener for a PhotoFragment: a grant triggers the fragment's save, while denial and
 * confirmation are handed to LifecycleHelper along with this listener.
 */
package app.photo;

import com.evriro.juzhenmeiti.ui.detail.picture_view.PhotoFragment;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class PhotoListener
        implements ActionListener {

    public PhotoListener(PhotoFragment fragment) {
        super();
        photoFragment = fragment;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        // triggerSave is static, so the fragment is passed in explicitly.
        PhotoFragment.triggerSave(photoFragment);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }

    public final PhotoFragment photoFragment;

}
