// Stand-in for Google Location's LocationRequest: how often and how precisely to get fixes.
package com.google.android.gms.location;

public final class LocationRequest {
    private final long intervalMillis;
    private final float minUpdateDistanceMeters;

    private LocationRequest(long intervalMillis, float minUpdateDistanceMeters) {
        this.intervalMillis = intervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }

    // The old default request: one fix an hour.
    public static LocationRequest create() {
        return new LocationRequest(3_600_000L, 0f);
    }

    public long getIntervalMillis() { return intervalMillis; }
    public float getMinUpdateDistanceMeters() { return minUpdateDistanceMeters; }

    public static final class Builder {
        private final long intervalMillis;
        private float minUpdateDistanceMeters;

        // The priority is not kept: the gps and network providers are always both asked.
        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean wait) { return this; }
        public Builder setMinUpdateDistanceMeters(float meters) { minUpdateDistanceMeters = meters; return this; }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, minUpdateDistanceMeters);
        }
    }
}
