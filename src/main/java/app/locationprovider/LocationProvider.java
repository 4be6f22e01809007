/*
 * Both methods return nothing, so an implementation has to deliver its fix through a callback it
 * holds.
 */
package app.locationprovider;

import android.content.Context;

/**
 * A location source (Baidu SDK or the system LocationManager): set it up with a context, then ask
 * it for one fix.
 */
public interface LocationProvider {

    void initClient(Context context);

    void requestLocation();
}
