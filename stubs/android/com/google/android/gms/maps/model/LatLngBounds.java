// Stand-in for Google Maps' LatLngBounds: a south-west/north-east box.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2;
        double west = southwest.longitude, east = northeast.longitude;
        if (east < west) east += 360; // box across the 180th meridian
        return new LatLng(lat, (west + east) / 2);
    }

    public boolean contains(LatLng point) {
        boolean latOk = southwest.latitude <= point.latitude && point.latitude <= northeast.latitude;
        double west = southwest.longitude, east = northeast.longitude, lng = point.longitude;
        boolean lngOk = west <= east ? (west <= lng && lng <= east) : (lng >= west || lng <= east);
        return latOk && lngOk;
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY, east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
