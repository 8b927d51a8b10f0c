// Stand-in for Google Maps' Circle: a circle kept in its GoogleMap's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private final LatLng center;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        this.center = options.getCenter();
    }

    public void remove() { owner.remove(this); }

    public LatLng getCenter() { return center; }
}
