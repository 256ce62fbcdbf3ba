/*
 * Holds sunrise, sunset and a night flag on instances reachable through a shared static field.
 * calculate fills these fields from a millisecond time and a location using sine-series solar
 * formulas. onFrame reuses the same three fields as a frame throttle that posts a
 * FrameListenerTask to the main thread.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class SunTimeCalculator {
    public static SunTimeCalculator instance;
    public long sunset;
    public long sunrise;
    public boolean isNight;

    // Computes sunrise and sunset around the given time for a location and sets isNight.
    public final void calculate(long time, double latitude, double longitude) {
        // Days since the fixed reference instant, found by dividing milliseconds by 86,400,000.
        // The float keeps only about seven significant digits.
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double longitudeFraction = -longitude / 360.0;
        // Day number of the transit nearest the given day for this longitude, rounded to a whole
        // day before the offsets are added back.
        double approxNoon = Math.round(daysSince2000 - 0.0009F - longitudeFraction) + 0.0009F + longitudeFraction;
        double transitBase = Math.sin(anomaly) * 0.0053 + approxNoon;
        double transit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitBase;
        double declination = Math.asin(Math.sin(solarLongitude) * 0.3979486262630266);
        double latitudeRadians = 0.01745329238474369 * latitude;
        double sinLatitude = Math.sin(latitudeRadians);
        double numerator = -0.10452846616578243 - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRadians);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // When the cosine is at or above 1 no hour angle exists, so both times become -1 and
        // isNight is set true.
        if (cosHourAngle >= 1.0) {
            isNight = true;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // At or below -1 both times likewise become -1, but isNight is false.
        if (cosHourAngle <= -1.0) {
            isNight = false;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // Hour angle as a fraction of a day, dividing radians by 2π. Adding it to and subtracting
        // it from the transit day number, then scaling by 86,400,000 and adding the reference
        // instant, gives sunset and sunrise in epoch ms.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunset = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        // It is day only when the time lies strictly between sunrise and sunset; equal to either
        // counts as night.
        if ((sunrise = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L) < time && sunset > time) {
            isNight = false;
            return;
        }
        isNight = true;
    }

    // Here the fields serve as frame interval (sunset), last frame time (sunrise) and a force flag (isNight).
    public final void onFrame(SurfaceTexture surfaceTexture, FrameListener listener) {
        if (listener != null) {
            long timestamp = surfaceTexture.getTimestamp();
            // Unless forced, frames closer than the interval to the last posted frame are dropped.
            // Because of abs, timestamps that went backwards by less than the interval are dropped
            // too.
            if (!isNight) {
                long elapsed = timestamp - sunrise;
                long interval = this.sunset;
                if (Math.abs(elapsed) < interval) {
                    return;
                }
            }
            // Clears the force flag and records this frame before posting, so the next interval
            // counts from here.
            isNight = false;
            sunrise = timestamp;
            MainThread.handler.post(new FrameListenerTask(listener, (byte) 3));
            return;
        }
    }
}
