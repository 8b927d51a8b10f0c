// Stand-in for Google Maps' UiSettings: takes the switches, nothing to apply them to.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {}

    public void setAllGesturesEnabled(boolean enabled) {}
}
