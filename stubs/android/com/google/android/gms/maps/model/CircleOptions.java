// Stand-in for Google Maps' CircleOptions: the centre, radius and colours of a circle to add.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor;

    public CircleOptions center(LatLng latLng) { center = latLng; return this; }
    public CircleOptions radius(double meters) { radius = meters; return this; }
    public CircleOptions strokeWidth(float pixels) { strokeWidth = pixels; return this; }
    public CircleOptions strokeColor(int argb) { strokeColor = argb; return this; }
    public CircleOptions fillColor(int argb) { fillColor = argb; return this; }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }
}
