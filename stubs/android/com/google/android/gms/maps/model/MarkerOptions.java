// Stand-in for Google Maps' MarkerOptions: the settings of a marker to add.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private float rotation;

    public MarkerOptions position(LatLng latLng) { position = latLng; return this; }
    public MarkerOptions title(String text) { return this; }
    public MarkerOptions icon(BitmapDescriptor descriptor) { return this; }
    public MarkerOptions rotation(float degrees) { rotation = degrees; return this; }

    public LatLng getPosition() { return position; }
    public float getRotation() { return rotation; }
}
