// Stand-in for Google Location's LocationCallback: receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {}
}
