// Stand-in for Google Maps' PolylineOptions: the points and style of a line to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng p : latLngs) points.add(p);
        return this;
    }

    public PolylineOptions color(int argb) { return this; }
    public PolylineOptions width(float pixels) { return this; }

    public List<LatLng> getPoints() { return points; }
}
