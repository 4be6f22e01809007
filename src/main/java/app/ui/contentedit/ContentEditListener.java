/*
 * Action listener whose onGranted call opens the gallery through ContentEditActivity, for the
 * activity it was built with.
 */
package app.ui.contentedit;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_edit.ContentEditActivity;

import app.lifecycle.ActionListener;

public final class ContentEditListener implements ActionListener {
	public final ContentEditActivity activity;

	public ContentEditListener(ContentEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGranted() {
		ContentEditActivity.openGalleryFrom(activity);
	}
}
