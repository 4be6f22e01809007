/*
 * Converts latitude/longitude pairs with an offset built from two trigonometric series, and can
 * approximately undo it. transform and toGcj02 compute the same shift and differ only for points
 * outside the bounding box tested by outOfChina: transform returns the input there, and toGcj02
 * returns null. gcj02ToWgs84 inverts by reflection, using transform's shift at the given point.
 */
package location;

import com.evriro.juzhenmeiti.network.bean.GPS;

public class CoordinateConverter {
    /**
     * Public and not final, as are pi and ee, so any assignment changes every later conversion.
     */
    public static double a = 6378245.0;

    public static double pi = 3.141592653589793D;

    public static double ee = 0.00669342162296594323D;

    /** Approximate inverse of {@link #transform}. */
    public static GPS gcj02ToWgs84(double lat, double lon) {
        GPS gps = transform(lat, lon);
        // Reflects around the input: if transform moves lon by +d, the estimate is lon - d. It is
        // exact only where the shift barely changes between the two points. Outside the box
        // transform returns the input, so 2*lon - lon gives lon back unchanged.
        double wgsLon = 2.0D * lon - gps.getLongitude();
        double wgsLat = 2.0D * lat - gps.getLatitude();
        return new GPS(wgsLat,wgsLon);
    }

    /** Returns null for positions outside the covered area. */
    public static GPS toGcj02(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return null;
        }
        // Offsets from the 105, 35 reference point are what the series take as input.
        double x = lon - 105.0D;
        double y = lat - 35.0D;
        double dLat = transformLat(x, y);
        double dLon = transformLon(x, y);
        double radLat = lat / 180.0D * pi;
        double factor = Math.sin(radLat);
        factor = 1.0D - ee * factor * factor;
        double sqrtFactor = Math.sqrt(factor);
        // Turns the series value into degrees by dividing it by the radius-like term times pi/180,
        // so the shift shrinks as that term grows.
        dLat = dLat * 180.0D / ((1.0D - ee) * a / (factor * sqrtFactor) * pi);
        dLon = dLon * 180.0D / (a / sqrtFactor * Math.cos(radLat) * pi);
        return new GPS(lat + dLat, lon + dLon);
    }

    public static boolean outOfChina(double lat, double lon) {
        // Bounds are strict comparisons, so a point exactly on an edge counts as inside.
        return lon < 72.004D || lon > 137.8347D || lat < 0.8293D ||
                lat > 55.8271D;
    }

    /** Returns the input unchanged for positions outside the covered area. */
    public static GPS transform(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new GPS(lat, lon);
        }
        double x = lon - 105.0D;
        double y = lat - 35.0D;
        double dLat = transformLat(x, y);
        double dLon = transformLon(x, y);
        double radLat = lat / 180.0D * pi;
        double factor = Math.sin(radLat);
        factor = 1.0D - ee * factor * factor;
        double sqrtFactor = Math.sqrt(factor);
        dLat = dLat * 180.0D / ((1.0D - ee) * a / (factor * sqrtFactor) * pi);
        dLon = dLon * 180.0D / (a / sqrtFactor * Math.cos(radLat) * pi);
        return new GPS(lat + dLat, lon + dLon);
    }

    /**
     * At x = 0, y = 0 every sine and the square root vanish, leaving -100; abs keeps the square
     * root defined for points west of 105.
     */
    public static double transformLat(double x, double y) {
        return (-100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x)) + (20.0D * Math.sin(6.0D * x * pi) + 20.0D * Math.sin(2.0D * x * pi)) * 2.0D / 3.0D + (20.0D * Math.sin(pi * y) + 40.0D * Math.sin(y / 3.0D * pi)) * 2.0D / 3.0D + (160.0D * Math.sin(y / 12.0D * pi) + 320.0D * Math.sin(y * pi / 30.0D)) * 2.0D / 3.0D);
    }

    /**
     * At x = 0, y = 0 this yields 300, and unlike transformLat its sine terms depend only on x.
     */
    public static double transformLon(double x, double y) {
        return (300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x)) + (20.0D * Math.sin(6.0D * x * pi) + 20.0D * Math.sin(2.0D * x * pi)) * 2.0D / 3.0D + (20.0D * Math.sin(x * pi) + 40.0D * Math.sin(x / 3.0D * pi)) * 2.0D / 3.0D + (150.0D * Math.sin(x / 12.0D * pi) + 300.0D * Math.sin(x / 30.0D * pi)) * 2.0D / 3.0D);
    }
}
