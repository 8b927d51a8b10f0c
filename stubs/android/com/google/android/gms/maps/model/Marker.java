// Stand-in for Google Maps' Marker: a marker kept in its GoogleMap's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private float rotation;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.rotation = options.getRotation();
    }

    public void remove() { owner.remove(this); }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) { position = latLng; }
    public String getTitle() { return title; }
    public float getRotation() { return rotation; }
    public void setRotation(float degrees) { rotation = degrees; }

    // Read-back for tests (not in the real API).
    public BitmapDescriptor getIcon() { return icon; }
}
