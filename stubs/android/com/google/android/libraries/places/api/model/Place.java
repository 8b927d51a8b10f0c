// Stand-in for the Places SDK's Place: a place's id, address and position (null when not asked for).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only four fields and no ADDRESS_COMPONENTS getter, unlike the real SDK's many.
     */
    public enum Field { ID, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }

    private final String id;
    private final String address;
    private final LatLng latLng;

    private Place(Builder b) {
        id = b.id;
        address = b.address;
        latLng = b.latLng;
    }

    public static Builder builder() { return new Builder(); }

    public String getId() { return id; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }

    public static final class Builder {
        private String id, address;
        private LatLng latLng;

        public Builder setId(String value) { id = value; return this; }
        public Builder setAddress(String value) { address = value; return this; }
        public Builder setLatLng(LatLng value) { latLng = value; return this; }
        public Place build() { return new Place(this); }
    }
}
