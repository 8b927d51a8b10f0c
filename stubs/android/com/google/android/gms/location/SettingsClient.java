// Stand-in for Google Location's SettingsClient: checks that LocationManager has gps or network enabled.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    // Succeeds when no request asks for location, or gps or network location is on; otherwise fails
    // with a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens the system
    // location settings screen.
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (request.requests.isEmpty() || gps || network) return Tasks.forResult(new LocationSettingsResponse());
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Status status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                "Location settings are not satisfied", resolution);
        return Tasks.forException(new ResolvableApiException(status));
    }
}
