/*
 * Lets the user choose a point by panning a map under a fixed pin. Each time the camera stops, its
 * centre is reverse-geocoded. If an address comes back, the address and its coordinates are kept
 * and shown in the row of the end being chosen. When a last known location exists, the map first
 * jumps there at zoom 18. Confirm returns the kept values with RESULT_OK; the up arrow finishes
 * without a result, which the caller sees as cancelled.
 */
package com.cydeza.user;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.cydeza.user.databinding.SelectOnMapActivityBinding;

import java.util.List;
import java.util.Objects;

/**
 * Picks a pickup (extra type "from") or a drop (type "to") by moving the map under the fixed pin.
 * Confirm returns the camera centre as latitude, longitude and address to MainActivity's launchers.
 */
public class Select_On_Map_Activity extends AppCompatActivity implements OnMapReadyCallback {

    private SelectOnMapActivityBinding Binding;
    private GoogleMap Google_Map;
    private TextView Address_Text_View;

    /**
     * These hold the last centre that gave an address. Until a lookup succeeds they stay 0, 0 and
     * null, and confirm returns them as they are.
     */
    private double Latitude, Longitude;
    private String Address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Binding = SelectOnMapActivityBinding.inflate(getLayoutInflater());
        setContentView(Binding.getRoot());

        // Any type other than "from", a missing extra included, is handled as a drop location.
        boolean Is_Pickup = Objects.equals(getIntent().getStringExtra("type"), "from");

        // Only the row of the end being chosen is shown.
        Binding.ToElementsContainer.setVisibility(Is_Pickup ? View.GONE : View.VISIBLE);
        Binding.FromElementsContainer.setVisibility(Is_Pickup ? View.VISIBLE : View.GONE);
        // Set_Location writes into whichever text view is picked here.
        Address_Text_View = Is_Pickup ? Binding.FromTextView : Binding.ToTextView;

        Binding.ToolbarClose.setTitleTextColor(getResources().getColor(R.color.blue));
        Binding.ToolbarClose.setTitle(Is_Pickup ? R.string.Select_Pickup_Location_String : R.string.Select_Drop_Location_String);
        setSupportActionBar(Binding.ToolbarClose);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        SupportMapFragment Map_Fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Google_Map);
        // onMapReady runs later. Until then no centre is tracked.
        Map_Fragment.getMapAsync(this);

        Binding.ConformLocationButton.setOnClickListener(view -> {
            Intent Result = new Intent();
            Result.putExtra("latitude", Latitude);
            Result.putExtra("longitude", Longitude);
            Result.putExtra("address", Address);
            setResult(RESULT_OK, Result);
            finish();
        });
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        Google_Map = googleMap;

        // Whenever the map stops, its centre becomes the chosen point.
        Google_Map.setOnCameraIdleListener(() -> Set_Location(Google_Map.getCameraPosition().target));

        // getLastLocation may yield null when no fix is cached, leaving the default camera. When a
        // location exists, the moveCamera also ends in a camera idle, so that centre is geocoded
        // too.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                Google_Map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18));
            }
        });
    }

    private void Set_Location(LatLng Centre) {
        try {
            // Asks for at most one address. A lookup failure lands in the catch and keeps the
            // previous point and text.
            List<Address> Addresses = new Geocoder(this).getFromLocation(Centre.latitude, Centre.longitude, 1);
            // On an empty result the fields are left alone, so the returned coordinates and
            // address always come from the same lookup.
            if (!Addresses.isEmpty()) {
                Latitude = Centre.latitude;
                Longitude = Centre.longitude;
                // Only the first address line is kept and returned.
                Address = Addresses.get(0).getAddressLine(0);
                Address_Text_View.setText(Address);
            }
        } catch (Exception error) {
            Log.e("Select_On_Map_Error", error.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the screen without calling setResult.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
