// Stand-in for Google Maps' CircleOptions: the centre, radius and colours of a circle to add.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng center;

    public CircleOptions center(LatLng latLng) { center = latLng; return this; }
    public CircleOptions radius(double meters) { return this; }
    public CircleOptions strokeWidth(float pixels) { return this; }
    public CircleOptions strokeColor(int argb) { return this; }
    public CircleOptions fillColor(int argb) { return this; }

    public LatLng getCenter() { return center; }
}
