/*
 * Action listener whose onGranted call requests the location through CommercialMediaActivity, for
 * the activity it was built with.
 */
package app.ui.commercialmedia;

import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.commercial_media.CommercialMediaActivity;

import app.lifecycle.ActionListener;

public final class CommercialMediaListener implements ActionListener {
	public final CommercialMediaActivity activity;

	public CommercialMediaListener(CommercialMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGranted() {
		CommercialMediaActivity.requestLocation(activity);
	}
}
