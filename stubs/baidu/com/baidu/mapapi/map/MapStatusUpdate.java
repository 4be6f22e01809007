// Stand-in for the Baidu Map / Search / Location SDK (not served on Maven Central): only the members this app calls.
package com.baidu.mapapi.map;

/** A camera change: only the parts the new status sets replace the current ones. */
public final class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(
                status.target != null ? status.target : current.target,
                !Float.isNaN(status.zoom) ? Math.max(4f, Math.min(21f, status.zoom)) : current.zoom,
                status.targetScreen != null ? status.targetScreen : current.targetScreen);
    }
}
