/*
 * Drives MainActivity under Robolectric against the local server and a shadowed geocoder. It
 * covers routing by user status, the navigation drawer, location permission and settings, the
 * Local or Outstation choice from drop distance, rental packages, a repeated map-ready call and a
 * failed route. Most tests start through Start_Home, which places the last GPS fix at Chennai
 * Central, then block in Wait_Until until the main looper has delivered the reply they need.
 * Started activities are read with getNextStartedActivity, which removes each intent, so every
 * assertion sees only what its own action started.
 */
package com.cydeza.user;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Local_Server;
import stubserver.Shadow_Geocoder;

public class Main_Activity_Test extends Server_Test {

    /** Notes whether an address look-up ran on the main thread. */
    @Implements(Geocoder.class)
    public static class Shadow_Watched_Geocoder extends Shadow_Geocoder {
        /**
         * Sticky flag, only ever raised here; the or-assignment keeps a true from any earlier
         * call. It is volatile because the look-up may run on a worker thread while the test
         * thread reads it.
         */
        static volatile boolean On_Main_Thread;

        @Implementation
        @Override
        protected List<Address> getFromLocation(double Latitude, double Longitude, int Max_Results) {
            On_Main_Thread |= Looper.myLooper() == Looper.getMainLooper();
            return super.getFromLocation(Latitude, Longitude, Max_Results);
        }
    }

    // The device's last gps fix, with the gps provider on.
    static void Set_Location(Shadow_Geocoder.Place Place) {
        // Set_Location turns gps on, so a test that wants gps off must disable it after this call.
        // Callers set the fix before building an activity, so it is there when the screen first
        // asks.
        LocationManager Location_Manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(Location_Manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location Fix = new Location(LocationManager.GPS_PROVIDER);
        Fix.setLatitude(Place.Latitude);
        Fix.setLongitude(Place.Longitude);
        Fix.setTime(System.currentTimeMillis());
        shadowOf(Location_Manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Fix);
    }

    /**
     * Location_Granted false leaves the permission ungranted, which the permission test needs in
     * order to see a request. The fix is Chennai Central either way, and setup runs the activity
     * from create through resume.
     */
    private static MainActivity Start_Home(String Phone, boolean Location_Granted) {
        if (Location_Granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        Set_Location(Shadow_Geocoder.Chennai_Central);
        Intent Home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Phone", Phone);
        return Robolectric.buildActivity(MainActivity.class, Home).setup().get();
    }

    private static String Text(Activity Screen, int Id) {
        return ((TextView) Screen.findViewById(Id)).getText().toString();
    }

    /**
     * Returns only once the heading shows Chennai Central's address line, so the pickup is
     * geocoded before any drop is chosen.
     */
    private static MainActivity Start_Home_At_Chennai_Central() {
        MainActivity Home = Start_Home(Local_Server.Active_Phone, true);
        Wait_Until(() -> Shadow_Geocoder.Chennai_Central.Address_Line.equals(Text(Home, R.id.Bottom_Sheet_Toolbar_Heading)));
        return Home;
    }

    private static Intent Next_Started(Activity Screen) {
        // The loop uses peek so that polling does not consume the intent; only the final call
        // removes it.
        Wait_Until(() -> shadowOf(Screen).peekNextStartedActivity() != null);
        return shadowOf(Screen).getNextStartedActivity();
    }

    private static AlertDialog Wait_For_Dialog() {
        Wait_Until(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void Type_Drop(String Place_Name) {
        // The autocomplete fragment only has a view once the picker is open, so callers click the
        // heading or the destination field first. The search IME action then submits the typed
        // name.
        EditText Drop = Location_Picker_Bottom_Sheet_Manager.To_Auto_Complete_Fragment.getView()
                .findViewById(com.google.android.libraries.places.R.id.places_autocomplete_search_input);
        Drop.setText(Place_Name);
        Drop.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void Master_Data_Fills_Header_For_Active_And_Opens_Profile_When_Details_Pending() {
        // The token is saved before start so the home screen has one to send; the wait further
        // down checks that the server holds it for the active phone.
        new Shared_Preference_Manager(RuntimeEnvironment.getApplication()).Save_FCM_Token("Token_1");
        MainActivity Home = Start_Home(Local_Server.Active_Phone, false);
        View Header = ((NavigationView) Home.findViewById(R.id.nav_view)).getHeaderView(0);

        // The header fills only when the master-data reply arrives, so only the first field is
        // waited on.
        Wait_Until(() -> "Arun Kumar".equals(((TextView) Header.findViewById(R.id.Name_Text_View)).getText().toString()));
        assertEquals("Active", ((TextView) Header.findViewById(R.id.Status_Text_View)).getText().toString());
        assertEquals(Local_Server.Active_Phone, ((TextView) Header.findViewById(R.id.Phone_Text_View)).getText().toString());
        assertEquals("arun@example.com", ((TextView) Header.findViewById(R.id.Email_Text_View)).getText().toString());
        Wait_Until(() -> "Token_1".equals(Local_Server.Get_FCM_Token(Local_Server.Active_Phone)));

        // The Details Pending user must be forwarded with the same phone, and the home screen must
        // finish.
        MainActivity Pending = Start_Home(Local_Server.Details_Pending_Phone, false);
        Intent Profile = Next_Started(Pending);
        assertEquals(Profile_Activity.class.getName(), Profile.getComponent().getClassName());
        assertEquals(Local_Server.Details_Pending_Phone, Profile.getStringExtra("Phone"));
        assertTrue(Pending.isFinishing());

        Start_Home(Local_Server.Blocked_Phone, false);
        Wait_Until(() -> "Blocked".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void Drawer_Opens_Its_Screens_And_Logout_Clears_Session() {
        Shared_Preference_Manager Session = new Shared_Preference_Manager(RuntimeEnvironment.getApplication());
        Session.Save_Session_Details(Local_Server.Active_Phone, "Verified");
        MainActivity Home = Start_Home(Local_Server.Active_Phone, false);
        NavigationView Drawer = Home.findViewById(R.id.nav_view);

        int[] Items = {R.id.My_Rides, R.id.Support, R.id.About};
        Class<?>[] Screens = {My_Rides_Activity.class, Support_Activity.class, About_Activity.class};
        // Items and Screens are parallel arrays. Each click's intent is removed before the next
        // click, and no wait is used, so each screen must start during the click itself.
        for (int I = 0; I < Items.length; I++) {
            Drawer.getMenu().performIdentifierAction(Items[I], 0);
            assertEquals(Screens[I].getName(), shadowOf(Home).getNextStartedActivity().getComponent().getClassName());
        }

        Drawer.getMenu().performIdentifierAction(R.id.Logout, 0);
        // Only the positive button of the confirm dialog logs out: the saved phone becomes null
        // and Login_Activity starts with FLAG_ACTIVITY_CLEAR_TASK.
        Wait_For_Dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent Login = Next_Started(Home);
        assertNull(Session.Get_Phone());
        assertEquals(Login_Activity.class.getName(), Login.getComponent().getClassName());
        assertTrue((Login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(Home.isFinishing());
    }

    @Test
    public void Location_Permission_Denied_Toasts_And_Granted_Picks_Pickup_From_Map() {
        MainActivity Home = Start_Home(Local_Server.Active_Phone, false);
        Wait_Until(() -> shadowOf(Home).getLastRequestedPermission() != null);
        // No grant was given, so the screen is expected to request location with request code 1;
        // the results below are fed in by hand.
        assertEquals(1, shadowOf(Home).getLastRequestedPermission().requestCode);

        Home.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission denied", ShadowToast.getTextOfLatestToast());

        // The permission is granted in the shadow before the granted callback, so any permission
        // check made after the callback agrees with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        Home.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Wait_Until(() -> Shadow_Geocoder.Chennai_Central.Address_Line.equals(Text(Home, R.id.Bottom_Sheet_Toolbar_Heading)));
        assertEquals(Shadow_Geocoder.Chennai_Central.Address_Line, MainActivity.From_Address);
        assertEquals(Shadow_Geocoder.Chennai_Central.Latitude, MainActivity.From_Latitude, 1e-9);
    }

    @Test
    public void Location_Off_Asks_For_Settings_And_An_Accepted_Gps_Dialog_Loads_The_Map() {
        LocationManager Location_Manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With network off and gps turned off after Set_Location has turned it on, the screen has
        // no provider. It is expected to raise a settings request with code 1002 and leave the
        // heading empty.
        shadowOf(Location_Manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Set_Location(Shadow_Geocoder.Chennai_Central);
        shadowOf(Location_Manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity Home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Phone", Local_Server.Active_Phone)).setup().get();

        Wait_Until(() -> shadowOf(Home).getLastIntentSenderRequest() != null);
        assertEquals(1002, shadowOf(Home).getLastIntentSenderRequest().requestCode);
        assertEquals("", Text(Home, R.id.Bottom_Sheet_Toolbar_Heading));

        // Gps is enabled before the RESULT_OK for 1002 arrives, so the reload finds a provider and
        // the Chennai Central fix.
        shadowOf(Location_Manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Home.onActivityResult(1002, Activity.RESULT_OK, null);
        Wait_Until(() -> Shadow_Geocoder.Chennai_Central.Address_Line.equals(Text(Home, R.id.Bottom_Sheet_Toolbar_Heading)));
    }

    @Test
    public void Drop_Over_20_Km_Asks_To_Switch_To_Outstation_And_Near_Drop_Opens_Local() {
        // The 20 km split decides the flow. Tambaram is 25.9 km from Chennai Central, above the
        // split, so a dialog offers Outstation. Marina Beach is 3.7 km, below it, so Local starts
        // with no dialog.
        MainActivity Home = Start_Home_At_Chennai_Central();

        // A drop chosen on the map, 25.9 km away
        Home.findViewById(R.id.Bottom_Sheet_Toolbar_Heading).performClick();
        Home.findViewById(R.id.To_Select_From_Map_Button).performClick();
        Intent To_Map = shadowOf(Home).getNextStartedActivity();
        assertEquals("to", To_Map.getStringExtra("type"));
        Shadow_Geocoder.Place Tambaram = Shadow_Geocoder.Tambaram;
        // receiveResult hands back the latitude, longitude and address extras the way the map
        // screen would on confirm.
        shadowOf(Home).receiveResult(To_Map, Activity.RESULT_OK, new Intent().putExtra("latitude", Tambaram.Latitude)
                .putExtra("longitude", Tambaram.Longitude).putExtra("address", Tambaram.Address_Line));

        AlertDialog Switch = Wait_For_Dialog();
        assertEquals("Do You Want to Update Booking to Outstation?", ((TextView) Switch.findViewById(android.R.id.message)).getText().toString());
        Switch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent Outstation = Next_Started(Home);
        assertEquals(Outstation_Booking_Activity.class.getName(), Outstation.getComponent().getClassName());
        assertEquals("Outstation", Outstation.getStringExtra("Booking_Type"));
        // Travel_Distance is a string with one decimal, the same figure used for the 20 km
        // decision.
        assertEquals("25.9", Outstation.getStringExtra("Travel_Distance"));

        // A drop typed in the picker, 3.7 km away
        Home.findViewById(R.id.Bottom_Sheet_Toolbar_Heading).performClick();
        Type_Drop("Marina Beach");
        Intent Local = Next_Started(Home);
        assertEquals(Local_Booking_Activity.class.getName(), Local.getComponent().getClassName());
        assertEquals("Local", Local.getStringExtra("Booking_Type"));
        assertEquals("3.7", Local.getStringExtra("Travel_Distance"));
        assertEquals(Shadow_Geocoder.Chennai_Central.Address_Line, Local.getStringExtra("From_Address"));
        assertEquals(Shadow_Geocoder.Marina_Beach.Address_Line, Local.getStringExtra("To_Address"));
    }

    @Test
    public void Tabs_Open_The_Picker_For_Their_Type_And_Rental_Packages_Open_Rental_Booking() {
        MainActivity Home = Start_Home_At_Chennai_Central();
        BottomNavigationView Tabs = Home.findViewById(R.id.Bottom_Navigation);

        Tabs.setSelectedItemId(R.id.navigation_rental_booking);
        Home.findViewById(R.id.Bottom_Sheet_Toolbar_Heading).performClick();
        // The rental tab's picker hides the drop container. The wait covers both the inflation of
        // the package list and one child per entry in Local_Server.Rental_Packages, so
        // getChildAt(1) has a card, and that card must give Package_ID "2".
        assertEquals(View.GONE, Home.findViewById(R.id.To_Fragment_Container).getVisibility());
        Wait_Until(() -> Home.findViewById(R.id.Packages_Recycler_View) != null
                && ((RecyclerView) Home.findViewById(R.id.Packages_Recycler_View)).getChildCount() == Local_Server.Rental_Packages.size());
        ((RecyclerView) Home.findViewById(R.id.Packages_Recycler_View)).getChildAt(1).performClick();
        Intent Rental = Next_Started(Home);
        assertEquals(Rental_Booking_Activity.class.getName(), Rental.getComponent().getClassName());
        assertEquals("Rental", Rental.getStringExtra("Booking_Type"));
        assertEquals("2", Rental.getStringExtra("Package_ID"));
        assertEquals(Shadow_Geocoder.Chennai_Central.Address_Line, Rental.getStringExtra("From_Address"));

        // Outstation tab: its drop field opens the picker; a 3.7 km drop offers Local instead
        Tabs.setSelectedItemId(R.id.navigation_outstation_booking);
        Wait_Until(() -> Home.findViewById(R.id.Destination_Edit_Text) != null);
        Home.findViewById(R.id.Destination_Edit_Text).performClick();
        // On the Outstation tab, the destination field opens the picker with the drop container
        // shown, and a 3.7 km drop offers Local instead.
        assertEquals(View.VISIBLE, Home.findViewById(R.id.To_Fragment_Container).getVisibility());
        Type_Drop("Marina Beach");
        AlertDialog Switch = Wait_For_Dialog();
        assertEquals("Do You Want to Update Booking to Local?", ((TextView) Switch.findViewById(android.R.id.message)).getText().toString());
        Switch.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining must start nothing; waiting for the dialog to close lets its click handling
        // finish first.
        Wait_Until(() -> !Switch.isShowing());
        assertNull(shadowOf(Home).getNextStartedActivity());
    }

    @Test
    @Config(shadows = Shadow_Watched_Geocoder.class)
    public void Map_Ready_Again_Keeps_One_Pin_And_One_Location_Request_And_Looks_Up_Off_The_Main_Thread() {
        // Reset because the flag is static and may have been raised by an earlier test in the same
        // JVM.
        Shadow_Watched_Geocoder.On_Main_Thread = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Set_Location(Shadow_Geocoder.Chennai_Central);
        ActivityController<MainActivity> Controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Phone", Local_Server.Active_Phone)).setup();
        MainActivity Home = Controller.get();
        Wait_Until(() -> Shadow_Geocoder.Chennai_Central.Address_Line.equals(Text(Home, R.id.Bottom_Sheet_Toolbar_Heading)));
        GoogleMap Map = ((SupportMapFragment) Home.getSupportFragmentManager().findFragmentById(R.id.Google_Map)).getMap();
        LocationManager Location_Manager = (LocationManager) Home.getSystemService(Context.LOCATION_SERVICE);

        // Ready again, as after a permission grant; the rider pans before the last fix arrives.
        Home.onMapReady(Map);
        // Zoom 20 on Marina Beach: if the pin followed the camera instead of the fix, the marker
        // check below would fail.
        Map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Shadow_Geocoder.Marina_Beach.Latitude, Shadow_Geocoder.Marina_Beach.Longitude), 20));
        // A single idle runs every callback queued by the second ready call and the camera move
        // before anything is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Map.getMarkers().size());
        assertEquals(Shadow_Geocoder.Chennai_Central.Latitude, Map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(1, shadowOf(Location_Manager).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        Wait_Until(() -> Shadow_Geocoder.Chennai_Central.Address_Line.equals(MainActivity.From_Address));
        assertFalse(Shadow_Watched_Geocoder.On_Main_Thread);

        Controller.pause().stop().destroy();
        // Once destroyed, the screen must have withdrawn its gps request.
        assertTrue(shadowOf(Location_Manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void Drop_Under_A_Km_Opens_Local_And_A_Failed_Route_Is_Told() {
        MainActivity Home = Start_Home_At_Chennai_Central();

        // A drop chosen on the map about 500 m away: the distance text is in metres.
        Home.findViewById(R.id.Bottom_Sheet_Toolbar_Heading).performClick();
        Home.findViewById(R.id.To_Select_From_Map_Button).performClick();
        // 0.0045 degrees of latitude is about 0.0045 × 111 km ≈ 0.5 km north of Chennai Central,
        // which the Local intent carries as "0.5". "Park Town" is a free address, not a geocoder
        // place.
        shadowOf(Home).receiveResult(shadowOf(Home).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("latitude", Shadow_Geocoder.Chennai_Central.Latitude + 0.0045).putExtra("longitude", Shadow_Geocoder.Chennai_Central.Longitude)
                .putExtra("address", "Park Town"));
        Intent Local = Next_Started(Home);
        assertEquals(Local_Booking_Activity.class.getName(), Local.getComponent().getClassName());
        assertEquals("0.5", Local.getStringExtra("Travel_Distance"));

        // With the distance request failing, the Marina Beach drop must end in the route toast and
        // start no activity.
        Local_Server.Fail_Requests("distancematrix/json");
        Home.findViewById(R.id.Bottom_Sheet_Toolbar_Heading).performClick();
        Type_Drop("Marina Beach");
        Wait_Until(() -> "Could Not Get The Route, Please Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(Home).getNextStartedActivity());
    }
}
