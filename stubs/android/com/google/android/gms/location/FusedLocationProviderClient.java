// Stand-in for Google Location's FusedLocationProviderClient: answers from android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    // Like the real service, the process keeps the callbacks, whichever client registered them.
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // The last known fix of the gps provider, else of the network provider, else null.
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = manager();
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return Tasks.forResult(location);
            }
            return Tasks.forResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
    }

    // Listens to the gps and network providers; each fix is handed on as a one-fix LocationResult.
    // A null looper means the calling thread's looper (the main one when the caller has none).
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        try {
            LocationManager manager = manager();
            List<String> known = new ArrayList<>(manager.getAllProviders());
            for (String provider : PROVIDERS) {
                if (known.contains(provider)) {
                    manager.requestLocationUpdates(provider, request.getIntervalMillis(),
                            request.getMinUpdateDistanceMeters(), listener, looper);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    // Stops the fixes handed to this callback; a callback not registered is ignored.
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) manager().removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
