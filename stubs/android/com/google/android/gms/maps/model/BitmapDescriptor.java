// Stand-in for Google Maps' BitmapDescriptor: a marker image; nothing reads which one.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
