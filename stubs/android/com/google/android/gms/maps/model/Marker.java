// Stand-in for Google Maps' Marker: a marker kept in its GoogleMap's list.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final float rotation;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.rotation = options.getRotation();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) { position = latLng; }
    public float getRotation() { return rotation; }
}
