// Stand-in for the Baidu Map / Search / Location SDK (not served on Maven Central): only the members this app calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Screen position of a coordinate under the current camera (Web Mercator, 256 px tiles). */
public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, status.zoom);
        double dx = (worldX(latLng) - worldX(status.target)) * scale;
        double dy = (worldY(latLng) - worldY(status.target)) * scale;
        int cx = status.targetScreen != null ? status.targetScreen.x : width / 2;
        int cy = status.targetScreen != null ? status.targetScreen.y : height / 2;
        return new Point((int) Math.round(cx + dx), (int) Math.round(cy + dy));
    }

    private static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
