// Stand-in for the Places SDK's RectangularBounds: a location bias; nothing reads its box.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {
    private RectangularBounds() {}

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds();
    }
}
