// Stand-in for Google Maps' GoogleMap: keeps what the app adds and where the camera is, draws nothing.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }

    private static final float MAX_ZOOM = 21f;

    private final SupportMapFragment fragment;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private float maxZoomPreference = MAX_ZOOM;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    // Removes markers, polylines and circles; the camera stays.
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    // The camera jumps at once; the move listener then the idle listener are called before this returns.
    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? update.zoom
                : update.bounds != null ? fitZoom(update.bounds, update.padding) : camera.zoom;
        camera = CameraPosition.fromLatLngZoom(target, Math.min(zoom, maxZoomPreference));
        if (moveListener != null) moveListener.onCameraMove();
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    /**
     * Empty in this stub, so no permission check happens; the real map throws a SecurityException
     * when location permission has not been granted.
     */
    public void setMyLocationEnabled(boolean enabled) {}

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomPreference(float maxZoom) {
        maxZoomPreference = maxZoom;
    }

    // Read-backs for tests (not in the real API).
    public List<Marker> getMarkers() { return Collections.unmodifiableList(new ArrayList<>(markers)); }
    public List<Polyline> getPolylines() { return Collections.unmodifiableList(new ArrayList<>(polylines)); }
    public List<Circle> getCircles() { return Collections.unmodifiableList(new ArrayList<>(circles)); }
    public float getMaxZoomPreference() { return maxZoomPreference; }

    // Web-Mercator zoom that fits the bounds in the map view (256 px world at zoom 0), capped at 21.
    private float fitZoom(LatLngBounds bounds, int padding) {
        View view = fragment.getView();
        // A view of zero size falls back to 1080 px here, whereas the real map throws an
        // IllegalStateException when asked to fit bounds before layout.
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : 1080;
        // Padding larger than a small (Robolectric-sized) view would leave nothing; keep a quarter.
        double w = Math.max(width - 2.0 * padding, width / 4.0), h = Math.max(height - 2.0 * padding, height / 4.0);
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zx = lngSpan <= 0 ? MAX_ZOOM : log2(w * 360 / (256 * lngSpan));
        double zy = latSpan <= 0 ? MAX_ZOOM : log2(h * 2 * Math.PI / (256 * latSpan));
        return (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zx, zy)));
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
