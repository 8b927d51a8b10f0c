// Stand-in for Google Location's LocationSettingsRequest: the requests whose settings are checked.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {}

    public static final class Builder {
        // Accepts null (the app may pass a request not built yet); the requests are not read.
        public Builder addLocationRequest(LocationRequest request) { return this; }

        public LocationSettingsRequest build() { return new LocationSettingsRequest(); }
    }
}
