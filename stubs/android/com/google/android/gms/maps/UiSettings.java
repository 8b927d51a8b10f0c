// Stand-in for Google Maps' UiSettings: remembers the switches, nothing to apply them to.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean scroll = true, zoom = true, rotate = true, tilt = true;
    private boolean zoomControls, myLocationButton = true, compass = true, mapToolbar = true;

    UiSettings() {}

    public void setAllGesturesEnabled(boolean enabled) { scroll = zoom = rotate = tilt = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }

    public boolean isScrollGesturesEnabled() { return scroll; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public boolean isCompassEnabled() { return compass; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
}
