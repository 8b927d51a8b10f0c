// Stand-in for Google Location's LocationRequest: how often and how precisely to get fixes.
package com.google.android.gms.location;

public final class LocationRequest {
    private final int priority;
    private final long intervalMillis;
    private final float minUpdateDistanceMeters;
    private final boolean waitForAccurateLocation;

    private LocationRequest(int priority, long intervalMillis, float minUpdateDistanceMeters, boolean wait) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
        this.waitForAccurateLocation = wait;
    }

    // The old default request: balanced power, one fix an hour.
    public static LocationRequest create() {
        return new LocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3_600_000L, 0f, false);
    }

    public int getPriority() { return priority; }
    public long getIntervalMillis() { return intervalMillis; }
    public float getMinUpdateDistanceMeters() { return minUpdateDistanceMeters; }
    public boolean isWaitForAccurateLocation() { return waitForAccurateLocation; }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private float minUpdateDistanceMeters;
        private boolean waitForAccurateLocation;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean wait) { waitForAccurateLocation = wait; return this; }
        public Builder setMinUpdateDistanceMeters(float meters) { minUpdateDistanceMeters = meters; return this; }

        public LocationRequest build() {
            return new LocationRequest(priority, intervalMillis, minUpdateDistanceMeters, waitForAccurateLocation);
        }
    }
}
