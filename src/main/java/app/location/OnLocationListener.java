/*
 * Has one method, so callers can pass a lambda; the fix arrives as a LiangMeiLocation.
 */
package app.location;

import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation;

/**
 * Receives one location fix (or the cached position) from a location source.
 */
public interface OnLocationListener {

    void onLocation(LiangMeiLocation location);
}
