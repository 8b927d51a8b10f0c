/*
 * Starts Select_On_Map_Activity as a pickup picker (type "from") with the last fix at Egmore, then
 * waits for the geocoded address to show. Confirming must return RESULT_OK with that place's
 * latitude, longitude and address line, and the drop elements stay hidden throughout.
 */
package com.cydeza.user;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Shadow_Geocoder;

public class Select_On_Map_Test extends Server_Test {

    @Test
    public void Confirm_Returns_The_Geocoded_Map_Centre() {
        // Permission and fix are set before the build because setup runs the whole start-up at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        Main_Activity_Test.Set_Location(Shadow_Geocoder.Egmore);
        Intent Pickup = new Intent(RuntimeEnvironment.getApplication(), Select_On_Map_Activity.class).putExtra("type", "from");
        Select_On_Map_Activity Map = Robolectric.buildActivity(Select_On_Map_Activity.class, Pickup).setup().get();

        TextView From = Map.findViewById(R.id.From_Text_View);
        Wait_Until(() -> Shadow_Geocoder.Egmore.Address_Line.equals(From.getText().toString()));
        assertEquals(View.GONE, Map.findViewById(R.id.To_Elements_Container).getVisibility());

        Map.findViewById(R.id.Conform_Location_Button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(Map).getResultCode());
        Intent Result = shadowOf(Map).getResultIntent();
        assertEquals(Shadow_Geocoder.Egmore.Latitude, Result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(Shadow_Geocoder.Egmore.Longitude, Result.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals(Shadow_Geocoder.Egmore.Address_Line, Result.getStringExtra("address"));
    }
}
