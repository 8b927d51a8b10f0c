// Stand-in for Google Maps' OnMapReadyCallback, for running under Robolectric here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
