// Stand-in for Google Maps' BitmapDescriptor: remembers which image a marker was given.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    // Read-backs for tests (not in the real API): 0 / null when not made that way.
    public int getResourceId() { return resourceId; }
    public Bitmap getBitmap() { return bitmap; }
}
