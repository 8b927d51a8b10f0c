/*
 * Loads the signed-in user's master record by phone, fills the drawer header and, for an active
 * account, shows a half-height bottom sheet and a map whose centre pin sets the pickup point for a
 * local, rental or outstation booking. Control runs from onCreate to Get_User_Master, then
 * Handle_User_Master_Response, Check_And_Enable_Location_Service, loadMap and onMapReady, with
 * permission and settings dialogs looping back through onRequestPermissionsResult and
 * onActivityResult. The pickup lives in static From_ fields, written both by the reverse geocoder
 * and by the from-map launcher. The drop point lives in static fields of
 * Location_Picker_Bottom_Sheet_Manager. Once both are set, a non-rental booking is passed to that
 * manager's Redirect. The drawer offers rides, support, about and a confirmed logout, and the
 * bottom navigation choice sets the booking type that the heading click passes on.
 */
package com.cydeza.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Shared_Preference_Manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the drawer's item listener and as the map's ready callback; getMapAsync in loadMap hands
 * this instance to the map fragment.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback {

    private static final int PERMISSION_REQUEST_LOCATION = 1001;
    private static final long MIN_TIME_BW_UPDATES = 60000; // 1 minute
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    /**
     * Drives the location picker sheet. Its drop-point fields and address views are static and are
     * reached through the class name, not through this instance.
     */
    private Location_Picker_Bottom_Sheet_Manager Location_Picker_Manager;

    /**
     * Must be non-null before Check_And_Enable_Location_Service runs, because the settings check
     * is built from it. Handle_User_Master_Response sets it first, and onMapReady replaces it with
     * an equal request.
     */
    private LocationRequest locationRequest;
    /**
     * At most one callback stays registered: onMapReady removes the old one before adding a new
     * one, and onDestroy removes whichever is current.
     */
    private LocationCallback locationCallback;
    /**
     * Address look-ups may wait on the network, so they run here, one at a time and in order,
     * off the UI thread.
     */
    private static final ExecutorService Geocoder_Executor_Service = Executors.newSingleThreadExecutor();
    /**
     * Set from Display_Metrics in Show_Main_Bottom_Sheet_Layout and in the heading click. loadMap
     * reads it, so the sheet must be set up before the map loads, or the map height comes out as
     * 0.
     */
    private int Screen_Height;
    private DisplayMetrics Display_Metrics;
    private GoogleMap Google_Map;
    private BottomNavigationView Main_Bottom_Navigation_View;
    private FusedLocationProviderClient fusedLocationClient;
    private TextView Status_Text_View, Name_Text_View, Phone_Text_View, Email_Text_View;
    private ImageView Profile_Image_View;
    private CardView Profile_Card_View;
    private BottomSheetBehavior<LinearLayout> Location_Picker_Bottom_Sheet_Behaviour, Main_Bottom_Sheet_Behaviour;
    private DrawerLayout Drawer_Layout;

    private TextView Toolbar_Text_View;

    private String Phone;
    /**
     * Both the from-map result and each finished reverse geocode overwrite these, so whichever of
     * the two comes last wins.
     */
    public static String From_Address;
    public static double From_Latitude, From_Longitude;

    /**
     * Holds 0 until a bottom navigation item is chosen, so before any choice the heading click
     * maps it to "Local".
     */
    private int Selected_Bottom_Navigation_Item_Id;

    /**
     * Only the heading click changes this. Both launchers read it to skip Redirect for "Rental".
     */
    private String Booking_Type = "Local";

    /**
     * Static so that the picker manager can be given them. They are registered in
     * setupActivityResultLaunchers, which runs before the manager is built.
     */
    public static ActivityResultLauncher<Intent> fromMapLauncher;
    public static ActivityResultLauncher<Intent> toMapLauncher;
    /**
     * Request code for the settings dialog started in Check_And_Enable_Location_Service;
     * onActivityResult matches it.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The phone number comes from the launching intent and is sent unchanged in the
        // master-data request; nothing here checks for a missing extra.
        Phone = getIntent().getStringExtra("Phone");

        setContentView(R.layout.activity_main);

        Toolbar_Text_View = findViewById(R.id.Bottom_Sheet_Toolbar_Heading);

        Toolbar Toolbar_Main = findViewById(R.id.Toolbar_Main);
        Toolbar_Main.setTitleTextColor(getResources().getColor(R.color.blue));
        Toolbar_Main.setTitle("");
        setSupportActionBar(Toolbar_Main);

        Drawer_Layout = findViewById(R.id.drawer_layout);

        int width = getResources().getDisplayMetrics().widthPixels;
        // Sets the width of the drawer layout's second child to the full screen width, for example
        // 1080 px on a display 1080 px wide.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) Drawer_Layout.getChildAt(1).getLayoutParams();
        params.width = width;
        Drawer_Layout.getChildAt(1).setLayoutParams(params);

        // Must run before the picker manager is built, because the launchers it registers are
        // passed into that manager. Registration also has to happen while the activity is being
        // created, before it starts.
        setupActivityResultLaunchers();

        // Places is initialised once per process; a later creation of this activity finds it
        // initialised and skips the call.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.User_API_Key));
        }

        Location_Picker_Manager = new Location_Picker_Bottom_Sheet_Manager(
                this,
                this,
                getSupportFragmentManager(),
                findViewById(R.id.Location_Picker_Bottom_Sheet),
                findViewById(R.id.Bottom_Sheet_Toolbar_Heading), fromMapLauncher, toMapLauncher);

        // Shows the picker sheet with height 0 and no booking type. The home button makes the same
        // call, while the heading click passes the screen height and a type.
        Location_Picker_Manager.Show_Location_Picker_Bottom_Sheet(0, "");

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                Drawer_Layout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.blue));

        Drawer_Layout.addDrawerListener(toggle);

        // While the drawer is open, the sheet heading is hidden and the action bar shows "Menu".
        // Closing the drawer brings the heading back and clears the title.
        Drawer_Layout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Toolbar_Text_View.setVisibility(View.GONE);
                getSupportActionBar().setTitle("Menu");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

                Toolbar_Text_View.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle(null);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Called after the toggle is attached, so the toolbar icon matches the drawer's current
        // state.
        toggle.syncState();

        NavigationView Navigation_View = findViewById(R.id.nav_view);
        View Header_View = Navigation_View.getHeaderView(0);

        // These views live in the navigation header layout, so they are looked up through the
        // header view rather than the activity.
        Profile_Card_View = Header_View.findViewById(R.id.Profile_Card_View);
        Profile_Image_View = Header_View.findViewById(R.id.Profile_Image_View);

        Status_Text_View = Header_View.findViewById(R.id.Status_Text_View);
        Name_Text_View = Header_View.findViewById(R.id.Name_Text_View);
        Phone_Text_View = Header_View.findViewById(R.id.Phone_Text_View);
        Email_Text_View = Header_View.findViewById(R.id.Email_Text_View);

        Main_Bottom_Navigation_View = findViewById(R.id.Bottom_Navigation);

        // A null tint list lets the menu icons keep their own colours.
        Main_Bottom_Navigation_View.setItemIconTintList(null);
        Navigation_View.setNavigationItemSelectedListener(this);
        // Shows the home button, which onOptionsItemSelected turns into a drawer toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Close the drawer if open, otherwise leave the activity
                if (Drawer_Layout.isDrawerOpen(GravityCompat.START)) {
                    Drawer_Layout.closeDrawer(GravityCompat.START);
                } else {
                    finish();
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        // The response is handled on the UI thread because the handler updates views. Everything
        // after this, from the drawer header to the map, waits on that response.
        Get_User_Master(Phone, response -> runOnUiThread(() -> Handle_User_Master_Response(response)));

        // Display_Metrics is read only by Show_Main_Bottom_Sheet_Layout and the heading click, and
        // both are set up from the master-data response.
        Display_Metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Display_Metrics);

    }

    /**
     * Each launcher stores the chosen point in the shared static fields and shows it in the
     * picker. Once pickup and drop are both known, a non-rental booking is redirected, and the
     * sheet is reset for every type.
     */
    private void setupActivityResultLaunchers() {

        fromMapLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            // A result without coordinates leaves 0.0 for each, and a missing
                            // address leaves null. Both are stored as they are.
                            double Latitude = data.getDoubleExtra("latitude", 0.0);
                            double Longitude = data.getDoubleExtra("longitude", 0.0);
                            String Address = data.getStringExtra("address");

                            From_Latitude = Latitude;
                            From_Longitude = Longitude;
                            From_Address = Address;

                            Toolbar_Text_View.setText(Address);
                            Location_Picker_Bottom_Sheet_Manager.updateFromAddress(Address);

                            // A drop address that is null or "" means only the pickup is known, so
                            // nothing more happens until the to-map result arrives.
                            if (Location_Picker_Bottom_Sheet_Manager.To_Address != null && !Location_Picker_Bottom_Sheet_Manager.To_Address.equals("")) {

                                if (!Objects.equals(Booking_Type, "Rental")) {

                                    Location_Picker_Manager.Redirect(From_Latitude, From_Longitude, From_Address, Location_Picker_Bottom_Sheet_Manager.To_Latitude, Location_Picker_Bottom_Sheet_Manager.To_Longitude, Location_Picker_Bottom_Sheet_Manager.To_Address, Booking_Type);

                                }
                                // Reset runs for every booking type once both ends are known,
                                // including Rental, which skips Redirect.
                                Location_Picker_Manager.Reset_Bottom_Sheet();
                            }
                        }
                    }
                });

        toMapLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            double Latitude = data.getDoubleExtra("latitude", 0.0);
                            double Longitude = data.getDoubleExtra("longitude", 0.0);
                            String Address = data.getStringExtra("address");

                            // The drop point goes straight into the picker manager's static
                            // fields, the same ones the from-map handler reads.
                            Location_Picker_Bottom_Sheet_Manager.To_Latitude = Latitude;
                            Location_Picker_Bottom_Sheet_Manager.To_Longitude = Longitude;
                            Location_Picker_Bottom_Sheet_Manager.To_Address = Address;

                            Location_Picker_Bottom_Sheet_Manager.updateToAddress(Address);

                            // Mirrors the from-map handler. The pickup address can come from this
                            // launcher's partner or from a reverse geocode after the camera stops.
                            if (From_Address != null && !From_Address.equals("")) {

                                if (!Objects.equals(Booking_Type, "Rental")) {

                                    Location_Picker_Manager.Redirect(From_Latitude, From_Longitude, From_Address, Location_Picker_Bottom_Sheet_Manager.To_Latitude, Location_Picker_Bottom_Sheet_Manager.To_Longitude, Location_Picker_Bottom_Sheet_Manager.To_Address, Booking_Type);

                                }

                                Location_Picker_Manager.Reset_Bottom_Sheet();

                            }
                        }
                    }
                });
    }


    // User//

    public void Get_User_Master(String Phone, POST_Request_Manager.ResponseListener listener) {

        // Posts the phone number with Request_By set to "User". Parameters and listener are set
        // before Send_Request, and the listener receives the response text that
        // Handle_User_Master_Response parses.
        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", Phone);
        Parameters.put("Request_By", "User");

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Select_Master_Data.php");

        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(listener);
        POST_Request_Manager.Send_Request();

    }

    /**
     * Branches on the Status of the first master record. "Active" fills the header and starts the
     * sheet, location check and map chain. "Not Approved" and "Details Pending" close this screen
     * and open the profile. "Blocked" only shows a toast, and any other value shows an error toast
     * and closes.
     */
    private void Handle_User_Master_Response(String Response) {

        try {

            JSONObject Response_Object = new JSONObject(Response);
            JSONArray User_Master_Array = Response_Object.getJSONArray("Master_Data_Array");
            // Only the first record of Master_Data_Array is used. An empty array, a missing key or
            // a bad Base64 photo throws and lands in the catch below, which logs and shows a
            // toast. The drawer header then stays blank and no map is loaded.
            JSONObject User_Master_Object = User_Master_Array.getJSONObject(0);

            String Photo = User_Master_Object.getString("Photo");
            String Name = User_Master_Object.getString("Name");
            String Phone = User_Master_Object.getString("Phone");
            String Email = User_Master_Object.getString("Email");
            String Status = User_Master_Object.getString("Status");

            Shared_Preference_Manager Shared_Preference_Manager = new Shared_Preference_Manager(this);

            // The push token is sent for every status, before the branch, as long as all five
            // fields parse.
            Update_FCM_Token(Phone, Shared_Preference_Manager.Get_FCM_Token());

            // Matching is exact and case-sensitive, so "active" falls to the final else and closes
            // the screen.
            if (Status.equals("Active")) {

                Status_Text_View.setText(Status);
                Name_Text_View.setText(Name);
                Phone_Text_View.setText(Phone);
                Email_Text_View.setText(Email);

                // An empty photo string shows the bundled profile image. Otherwise the Base64 text
                // is decoded to bytes and then to a bitmap.
                if (!Photo.equals("")) {

                    byte[] Photo_Array = Base64.decode(Photo, Base64.DEFAULT);
                    Bitmap Photo_Bitmap = BitmapFactory.decodeByteArray(Photo_Array, 0, Photo_Array.length);
                    Profile_Image_View.setImageBitmap(Photo_Bitmap);

                } else {
                    Profile_Image_View.setImageResource(R.drawable.profile_img);
                }

                Profile_Card_View.setOnClickListener(view -> Start_Profile_Activity(Phone, Status));
                // This listener replaces the one set just above, so a tap opens the profile and
                // finishes this activity.
                Profile_Card_View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Start_Profile_Activity(Phone, Status);
                        finish();
                    }
                });

                // Runs before the location check because it sets Screen_Height, which loadMap
                // later uses for the map height.
                Show_Main_Bottom_Sheet_Layout();

                // The request uses high accuracy, a 60000 ms interval and at least 10 m between
                // fixes, and waits for an accurate first fix. It is built before the settings
                // check, which asks for it. onMapReady builds it again with the same values.
                locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, MIN_TIME_BW_UPDATES)
                        .setWaitForAccurateLocation(true)
                        .setMinUpdateDistanceMeters(MIN_DISTANCE_CHANGE_FOR_UPDATES)
                        .build();

                // Starts the chain that ends in loadMap once the location settings and GPS are on.
                Check_And_Enable_Location_Service();

                Toolbar_Text_View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The booking type follows the last bottom navigation choice. The rental
                        // and outstation items map to their names, and any other id, including the
                        // initial 0, maps to "Local".
                        if (Selected_Bottom_Navigation_Item_Id == R.id.navigation_rental_booking) {
                            Booking_Type = "Rental";
                        } else if (Selected_Bottom_Navigation_Item_Id == R.id.navigation_outstation_booking) {
                            Booking_Type = "Outstation";
                        } else {
                            Booking_Type = "Local";
                        }

                        // The full display height in pixels is passed along with the type, for
                        // example 2340 on a display 2340 px tall.
                        Screen_Height = Display_Metrics.heightPixels;
                        Location_Picker_Manager.Show_Location_Picker_Bottom_Sheet(Screen_Height, Booking_Type);
                    }
                });

            } else if (Status.equals("Not Approved") || Status.equals("Details Pending")) {

                // finish only marks this activity to close, so the profile screen still starts on
                // the next line.
                finish();
                Start_Profile_Activity(Phone, Status);

            } else if (Status.equals("Blocked")) {

                // A blocked account keeps this screen open with the header empty and no map
                // loaded.
                Toast.makeText(this, "Blocked", Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(this, "Something Went Wrong, Contact Admin", Toast.LENGTH_SHORT).show();
                finish();

            }

        } catch (Exception error) {
            Log.e("Main Activity Error", error.toString());
            Toast.makeText(this, "Something Went Wrong, Contact Admin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the stored push token for this phone with Request_For set to "User". No listener is
     * set, so the response is not read.
     */
    private void Update_FCM_Token(String Phone, String FCM_Token) {
        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", Phone);
        Parameters.put("Token", FCM_Token);
        Parameters.put("Request_For", "User");

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Update_Functions/Update_FCM_Token.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Send_Request();

    }

    /**
     * The bottom navigation item ids double as destination ids in the host fragment's navigation
     * graph.
     */
    private void navigateTo(int destinationId) {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        navController.navigate(destinationId);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button first shows the picker sheet again with height 0 and no type. It then
        // closes the drawer if it is open and opens it otherwise.
        if (item.getItemId() == android.R.id.home) {

            Location_Picker_Manager.Show_Location_Picker_Bottom_Sheet(0, "");

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saving two nulls clears the stored session. The two flags clear the task, so Back cannot
     * return to this screen once the login screen opens.
     */
    private void performLogout() {
        Shared_Preference_Manager Shared_Preference_Manager = new Shared_Preference_Manager(this);
        Shared_Preference_Manager.Save_Session_Details(null, null);

        Intent intent = new Intent(this, Login_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showLogoutConfirmationDialog() {
        // "No" has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Would you like to logout? Please confirm.")
                .setPositiveButton("Yes", (dialog, which) -> performLogout())
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Logout returns before the drawer is closed, so the drawer stays open behind the dialog.
        // The other items start their screen and then close the drawer, and an unknown item only
        // closes it.
        int id = item.getItemId();
        if (id == R.id.My_Rides) {
            startActivity(new Intent(this, My_Rides_Activity.class));
        } else if (id == R.id.Support) {
            startActivity(new Intent(this, Support_Activity.class));
        } else if (id == R.id.About) {
            startActivity(new Intent(this, About_Activity.class));
        } else if (id == R.id.Logout) {
            // Handle Logout
            showLogoutConfirmationDialog();
            return true;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //Main Bottom Sheet Layout//

    private void Start_Profile_Activity(String Phone, String Status) {

        // Only the phone number is put in the intent.
        Intent Profile_Activity = new Intent(this, Profile_Activity.class);

        Profile_Activity.putExtra("Phone", Phone);

        startActivity(Profile_Activity);

    }

    /**
     * Sets the main sheet to peek at half the screen height, keeps it from being hidden, and wires
     * the bottom navigation. It also sets Screen_Height, which loadMap reads afterwards.
     */
    public void Show_Main_Bottom_Sheet_Layout() {

        Main_Bottom_Sheet_Behaviour = BottomSheetBehavior.from(findViewById(R.id.Main_Bottom_Sheet));

        Screen_Height = Display_Metrics.heightPixels;

        // The integer division runs first, so the result is rounded down to a multiple of 50: 2340
        // / 100 = 23, times 50 = 1150 px rather than 1170.
        int Peek_Height = Screen_Height / 100 * 50;

        Main_Bottom_Sheet_Behaviour.setPeekHeight(Peek_Height);
        Main_Bottom_Sheet_Behaviour.setDraggable(true);
        Main_Bottom_Sheet_Behaviour.setHideable(false);

        Main_Bottom_Sheet_Behaviour.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View BottomSheet, int IntState) {
            }

            @Override
            public void onSlide(@NonNull View BottomSheet, float Offset) {
            }

        });

        Main_Bottom_Navigation_View.setOnItemSelectedListener(item -> {

            // The id is stored before navigating so that the heading click can derive the booking
            // type from it.
            Selected_Bottom_Navigation_Item_Id = item.getItemId();

            if (Selected_Bottom_Navigation_Item_Id == R.id.navigation_rental_booking) {
                navigateTo(R.id.navigation_rental_booking);
                return true;
            } else if (Selected_Bottom_Navigation_Item_Id == R.id.navigation_outstation_booking) {
                navigateTo(R.id.navigation_outstation_booking);
                return true;
            } else if (Selected_Bottom_Navigation_Item_Id == R.id.navigation_local_booking) {
                navigateTo(R.id.navigation_local_booking);
                return true;
            }

            // Returning false for any other id leaves that item unselected.
            return false;
        });
    }

    //Google Map//

    private void loadMap() {

        // Sizes the map view to half the screen, then asks for the map asynchronously, and
        // onMapReady receives it. A missing fragment or view is only logged, and the method
        // returns.
        try {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Google_Map);

            if (supportMapFragment == null) {
                Log.e("MainActivity", "Map Fragment Is Null");
                return;
            }

            View mapView = supportMapFragment.getView();

            if (mapView == null) {
                Log.e("MainActivity", "Map View Is Null");
                return;
            }

            // Same rounding as the sheet peek: with Screen_Height at 2340 this gives 1150 px, and
            // with Screen_Height still 0 it gives 0.
            int mapHeight = Screen_Height / 100 * 50;

            ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
            layoutParams.height = mapHeight;
            mapView.setLayoutParams(layoutParams);

            supportMapFragment.getMapAsync(this);
        } catch (Exception | Error error) {
            // Handle any error that occurs while loading the map
            Log.e("MainActivity", "Error Loading Map: " + error);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        try {

            // Keeps the new map and clears anything drawn on it, since this runs again each time
            // loadMap does.
            Google_Map = googleMap;
            Google_Map.clear();
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // A one-element array lets the listeners below replace the pin, because lambdas can
            // only capture effectively final locals.
            final Marker[] marker = {null};
            BitmapDescriptor Marker_Icon;

            locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, MIN_TIME_BW_UPDATES)
                    .setWaitForAccurateLocation(true)
                    .setMinUpdateDistanceMeters(MIN_DISTANCE_CHANGE_FOR_UPDATES)
                    .build();

            // Location is used if either fine or coarse access is granted. Only when both are
            // missing is fine access requested, with code 1, and a grant leads back here through
            // the settings check and loadMap.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                // This branch is reached only with a location permission granted, which
                // setMyLocationEnabled needs.
                Google_Map.setMyLocationEnabled(true);

                Marker_Icon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);

                // When the camera stops, the pin is added or moved to the camera target and that
                // point is reverse geocoded, so the pickup follows wherever the user pans.
                Google_Map.setOnCameraIdleListener(() -> {
                    LatLng Marker_Position = Google_Map.getCameraPosition().target;

                    if (marker[0] == null) {
                        marker[0] = Google_Map.addMarker(new MarkerOptions().position(Marker_Position).icon(Marker_Icon));
                    } else {
                        marker[0].setPosition(Marker_Position);
                    }

                    getAddressFromLocation(Marker_Position);

                });

                // Move the camera to the current location
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    // A null last location, for example when the device has no recent fix, leaves
                    // the camera where it is until the update callback delivers a fix.
                    if (location != null) {
                        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        Google_Map.clear();
                        // clear removed the pin too, so the camera idle below adds a new one.
                        marker[0] = null;
                        Google_Map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 20));

                        getAddressFromLocation(currentLocation);
                    }
                });

                // Set up a location callback to update the camera movement. A map ready again
                // replaces the earlier callback, and onDestroy removes the last one.
                if (locationCallback != null) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
                // Each fix recentres the camera on the device at zoom 20 and geocodes that point,
                // so the pickup snaps back to the current position on every update. Updates follow
                // the request's 60000 ms interval and 10 m minimum distance.
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        Location location = locationResult.getLastLocation();

                        if (location != null) {
                            LatLng currentLocationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // moveCamera also ends in a camera idle, so the idle listener moves
                            // the pin and geocodes the same point a second time.
                            Google_Map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocationLatLng, 20));
                            getAddressFromLocation(currentLocationLatLng);
                        }
                    }
                };

                // Request location updates
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);

                // Set the camera move listener
                Google_Map.setOnCameraMoveListener(() -> {
                    // While the camera is dragged, only an existing pin is moved along. The
                    // address is looked up once the camera stops.
                    LatLng Marker_Position = Google_Map.getCameraPosition().target;
                    if (marker[0] != null) {
                        marker[0].setPosition(Marker_Position);
                    }
                });
            }

        } catch (Exception error) {
            Log.e("Map_Load_Error2", error.toString());
        }

    }

    private void getAddressFromLocation(LatLng latLng) {
        // The Geocoder is created on the calling thread, and the blocking lookup runs on the
        // executor.
        Geocoder Geocoder = new Geocoder(this);
        Geocoder_Executor_Service.execute(() -> {
            try {
                // At most one result is asked for. An empty list leaves the previous From_ values
                // and the heading untouched. A null list or a geocoder I/O failure ends in the
                // catch and is only logged. The views are set back on the UI thread.
                List<Address> Addresses = Geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (!Addresses.isEmpty()) {
                    String Address = Addresses.get(0).getAddressLine(0);
                    runOnUiThread(() -> {
                        Toolbar_Text_View.setText(Address);
                        Location_Picker_Bottom_Sheet_Manager.From_Auto_Complete_Fragment.setText(Address);
                        // The stored coordinates are the looked-up point itself, not those of the
                        // returned address, so they match the pin.
                        From_Latitude = latLng.latitude;
                        From_Longitude = latLng.longitude;
                        From_Address = Address;
                    });
                }
            } catch (Exception error) {
                Log.e("Marker_Error", error.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // fusedLocationClient is set whenever locationCallback is, because onMapReady assigns the
        // client before creating the callback.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Checks the device settings against locationRequest. On success it loads the map if GPS is on
     * and calls Enable_GPS if not. A resolvable failure shows the system dialog under
     * REQUEST_CHECK_SETTINGS, and onActivityResult loads the map when it is accepted; any other
     * failure shows a toast.
     */
    private void Check_And_Enable_Location_Service() {

        LocationSettingsRequest.Builder Location_Settings_Request_Builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient Settings_Client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> Location_Settings_Response_Task = Settings_Client.checkLocationSettings(Location_Settings_Request_Builder.build());

        Location_Settings_Response_Task.addOnSuccessListener(this, (LocationSettingsResponse Location_Settings_Response) -> {
            // The settings check can pass without GPS, so the GPS provider is checked separately.
            if (Check_If_GPS_Enabled()) {
                loadMap();
            } else {
                Enable_GPS();
            }

        });

        Location_Settings_Response_Task.addOnFailureListener(this, (Exception Exception) -> {
            if (Exception instanceof ResolvableApiException) {

                try {

                    ((ResolvableApiException) Exception).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);

                } catch (IntentSender.SendIntentException SendIntentException) {
                    // Ignore the error
                }

            } else {
                Toast.makeText(this, "Location settings are not satisfied", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private boolean Check_If_GPS_Enabled() {

        LocationManager Location_Manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location alone gives false.
        return Location_Manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    /**
     * Runs a second settings check with a default request. A resolvable failure opens the settings
     * dialog under code 101, which onActivityResult answers. The complete and failure listeners
     * both run on failure, so the toast below appears as well.
     */
    private void Enable_GPS() {

        LocationRequest Location_Request = LocationRequest.create();

        LocationSettingsRequest.Builder Location_Settings_Request_builder = new LocationSettingsRequest.Builder().addLocationRequest(Location_Request);

        SettingsClient Settings_Client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> Location_Settings_Response_Task = Settings_Client.checkLocationSettings(Location_Settings_Request_builder.build());

        Location_Settings_Response_Task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {

                    // getResult rethrows the task's failure as an ApiException for the switch to
                    // inspect. On success nothing further happens here.
                    task.getResult(ApiException.class);
                } catch (ApiException ApiException) {
                    switch (ApiException.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException Resolvable_Api_Exception = (ResolvableApiException) ApiException;
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                Resolvable_Api_Exception.startResolutionForResult(MainActivity.this, 101);//101 is unique id
                            } catch (IntentSender.SendIntentException e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, there is no way to fix the settings so we won't show a dialog.
                            break;
                    }
                }
            }
        });

        // Registered with this activity, so this listener is dropped if the activity stops before
        // the task ends.
        Location_Settings_Response_Task.addOnFailureListener(this, (Exception Exception) ->

                Toast.makeText(this, "Failed to enable GPS. Please enable GPS manually.", Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 is the code Enable_GPS uses for its dialog, REQUEST_CHECK_SETTINGS the one
            // Check_And_Enable_Location_Service uses. Accepting loads the map, while cancelling
            // leaves it unloaded until the location check runs again.
            case 101:
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        loadMap();
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    // The onRequestPermissionsResult() method is called when the user responds to a permission request.
    @Override
    public void onRequestPermissionsResult(int Request_Code, @NonNull String[] Permissions, @NonNull int[] Grant_Results) {

        // Code 1 is the request onMapReady makes. Only the first result is read because a single
        // permission was asked for. A grant restarts the settings check, which leads to loadMap
        // and a new onMapReady.
        super.onRequestPermissionsResult(Request_Code, Permissions, Grant_Results);
        if (Request_Code == 1) {
            if (Grant_Results.length > 0 && Grant_Results[0] == PackageManager.PERMISSION_GRANTED) {
                // The user granted permission to access the location.
                Check_And_Enable_Location_Service();
            } else {
                // The user denied permission to access the location.
                Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
