/*
 * Returns the haversine great-circle distance on a sphere of radius 6378.137 km. Note the
 * longitude-first parameter order.
 */
package location;

public class DistanceCalculator {
    /** Great-circle distance in kilometres, rounded to four decimals. */
    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        lon1 = toRadians(lon1);
        lat1 = toRadians(lat1);
        lon2 = toRadians(lon2);
        lat2 = toRadians(lat2);
        double halfLat = (lat1 - lat2) / 2.0D;
        double halfLon = (lon1 - lon2) / 2.0D;
        double sinHalfLat = Math.sin(halfLat);
        double sinHalfLatSq = Math.pow(sinHalfLat, 2.0D);
        double cosLat1 = Math.cos(lat1);
        double cosLat2 = Math.cos(lat2);
        double sinHalfLon = Math.sin(halfLon);
        double sinHalfLonSq = Math.pow(sinHalfLon, 2.0D);
        // This is the haversine term; asin of it, doubled, gives the central angle in radians.
        double distance = Math.sqrt(sinHalfLatSq + cosLat1 * cosLat2 * sinHalfLonSq);
        distance = 2.0D * Math.asin(distance);
        distance *= 6378.137D;
        // Keeps four decimals, e.g. 1.23456 km becomes round(12345.6) = 12346, so 1.2346.
        return Math.round(distance * 10000.0D) / 10000.0D;
    }

    private static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0D;
    }
}
