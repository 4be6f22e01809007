package app.photo;

import com.evriro.juzhenmeiti.ui.detail.picture_view.PhotoFragment;

import app.listener.ActionListener;
import app.listener.LifecycleHelper;

/**
 * Forwards an action to the fragment's save trigger; bind and unbind register and remove this
 * listener through LifecycleHelper.
 */
public final class PhotoListener
        implements ActionListener {

    public PhotoListener(PhotoFragment fragment) {
        super();
        photoFragment = fragment;
    }

    @Override
    public void bind() {
        LifecycleHelper.bind(this);
    }

    @Override
    public final void onAction() {
        PhotoFragment.triggerSave(photoFragment);
    }

    @Override
    public void unbind() {
        LifecycleHelper.unbind(this);
    }

    public final PhotoFragment photoFragment;

}
