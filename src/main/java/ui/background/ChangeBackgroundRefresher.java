package ui.background;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment;

import action.ActionListener;
import action.ActionListenerDefaults;

/**
 * Action listener that, when triggered, opens the image picker from the footer on the given
 * fragment.
 */
public final class ChangeBackgroundRefresher implements ActionListener {
    public final PreviewBackgroundChangeContentFragment fragment;

    public ChangeBackgroundRefresher(PreviewBackgroundChangeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate() {
        ActionListenerDefaults.onCreate(this);
    }

    @Override
    public final void onAction() {
        // Delegates to the fragment's static helper with the held fragment.
        PreviewBackgroundChangeContentFragment.pickImageFromFooter(this.fragment);
    }

    @Override
    public void onDestroy() {
        ActionListenerDefaults.onDestroy(this);
    }
}
