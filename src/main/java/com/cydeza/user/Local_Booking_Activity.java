/*
 * Shows a local-trip booking screen. It reads the pickup and drop coordinates, the addresses, the
 * distance, the duration and the booking type from the launching intent, draws both points and the
 * driving route on a map, and lists available cabs with fares in a bottom sheet. Each resume posts
 * the pickup point and trip figures to a server through POST_Request_Manager and rebuilds the cab
 * list from the JSON reply on the UI thread. The map path runs separately: once the map is ready
 * it places markers, fits the camera and fetches a route from the Google Directions API through a
 * Volley queue that onDestroy stops. A bottom-sheet dialog changes who the booking is for, and
 * date and time pickers set a schedule label at least 30 minutes ahead.
 */
package com.cydeza.user;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cydeza.user.Request_Managers.Available_Local_Cab_Data;
import com.cydeza.user.Request_Managers.Available_Local_Cab_Data_Adapter;
import com.cydeza.user.Request_Managers.BookingForBottomSheetDialog;
import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Shared_Preference_Manager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map callback and as the listener for the booking-for dialog, so map readiness
 * and dialog choices both come back to this activity's fields.
 */
public class Local_Booking_Activity extends AppCompatActivity implements OnMapReadyCallback, BookingForBottomSheetDialog.OnBookingForSelectedListener {
    /**
     * Static, so these references point at the views of whichever instance last ran onCreate and
     * can be reached without a reference to the activity.
     */
    public static TextView Booking_For_Text_View, No_Cabs_Text_View;
    Shared_Preference_Manager Shared_Preference_Manager;
    /**
     * The trip strings come from the intent, Phone comes from shared preferences and Booking_For
     * comes from the dialog.
     */
    private String Phone, From_Address, To_Address, Travel_Distance, Travel_Duration, Booking_For, Booking_Type, Radius;
    private double From_Latitude, From_Longitude, To_Latitude, To_Longitude;
    private BottomSheetBehavior<LinearLayout> Booking_Bottom_Sheet_Behaviour, Location_Picker_Bottom_Sheet_Behaviour;
    RecyclerView Available_Local_Cabs_Recycler_View;
    private Available_Local_Cab_Data_Adapter Available_Local_Cab_Data_Adapter;
    /**
     * Reused across fetches: each response clears and refills this list before a new adapter wraps
     * it.
     */
    private ArrayList<Available_Local_Cab_Data> Available_Local_Cab_Data_List = new ArrayList<>();
    private ProgressBar Progress_Bar;
    private Button Book_Now_Button, Local_Schedule_Button;
    private GoogleMap OTO_Map;
    private Polyline routePolyline;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_booking_activity);

        TextView From_Text_View = findViewById(R.id.From_Text_View);
        TextView To_Text_View = findViewById(R.id.To_Text_View);
        Book_Now_Button = findViewById(R.id.Book_Now_Button);
        Local_Schedule_Button = findViewById(R.id.Local_Schedule_Button);
        Booking_For_Text_View = findViewById(R.id.Booking_For_Text_View);
        No_Cabs_Text_View = findViewById(R.id.No_Cabs_Text_View);


        // Default booking target, shown until the dialog reports another choice through
        // onBookingForSelected.
        Booking_For = "Myself";
        Booking_For_Text_View.setText(Booking_For);
        Booking_For_Text_View.setOnClickListener(v -> {
            showBottomSheetDialog();
        });


        Intent intent = getIntent();
        // Missing coordinate extras fall back to 0.0, so the map and the cab query would then use
        // latitude 0, longitude 0.
        From_Latitude = intent.getDoubleExtra("From_Latitude", 0.0);
        From_Longitude = intent.getDoubleExtra("From_Longitude", 0.0);
        From_Address = intent.getStringExtra("From_Address");
        From_Text_View.setText(From_Address);
        To_Latitude = intent.getDoubleExtra("To_Latitude", 0.0);
        To_Longitude = intent.getDoubleExtra("To_Longitude", 0.0);
        To_Address = intent.getStringExtra("To_Address");
        To_Text_View.setText(To_Address);
        Travel_Distance = intent.getStringExtra("Travel_Distance");
        Travel_Duration = intent.getStringExtra("Travel_Duration");
        Booking_Type = intent.getStringExtra("Booking_Type");

        Progress_Bar = findViewById(R.id.progressBar);
        Shared_Preference_Manager = new Shared_Preference_Manager(getApplicationContext());
        Phone = Shared_Preference_Manager.Get_Phone();
        Booking_Bottom_Sheet_Behaviour = BottomSheetBehavior.from(findViewById(R.id.Booking_Bottom_Sheet));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int Screen_Height_Pixels = displayMetrics.heightPixels;
        // Integer division runs first, so the height moves in whole-percent steps: a 2350-pixel
        // screen gives 2350 / 100 = 23, times 60 = 1380 pixels rather than 1410. Peek and max
        // height are equal, so dragging cannot make the sheet taller.
        int Bottom_Sheet_Height = Screen_Height_Pixels / 100 * 60;
        Booking_Bottom_Sheet_Behaviour.setPeekHeight(Bottom_Sheet_Height);
        Booking_Bottom_Sheet_Behaviour.setDraggable(true);
        // Not hideable, so the cab list cannot be dragged off screen.
        Booking_Bottom_Sheet_Behaviour.setHideable(false);
        Booking_Bottom_Sheet_Behaviour.setMaxHeight(Bottom_Sheet_Height);
        Available_Local_Cabs_Recycler_View = findViewById(R.id.Available_Local_Cabs_Recycler_View);

        Toolbar Toolbar_Close = findViewById(R.id.Toolbar_Close);
        Toolbar_Close.setTitleTextColor(getResources().getColor(R.color.blue));
        Toolbar_Close.setTitle("Local Booking");
        setSupportActionBar(Toolbar_Close);
        // requireNonNull throws if there is no action bar, which the setSupportActionBar call just
        // above prevents.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = Toolbar_Close.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        Local_Schedule_Button.setOnClickListener(this::Show_Date_Time_Picker_Dialog);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.Navigation_Google_Map);
        ViewGroup.LayoutParams layoutParams = mapFragment.getView().getLayoutParams();
        // Uses the same truncated step as the sheet's 60 percent, so map and sheet together come
        // to about the full screen height.
        layoutParams.height = (Screen_Height_Pixels / 100) * 40;
        mapFragment.getView().setLayoutParams(layoutParams);
        // onMapReady runs later. It needs the coordinates read above, so this call comes after
        // them.
        mapFragment.getMapAsync(this);

        Log.d("Redirected", "From Lat: " + From_Latitude + ", FromLng: " + From_Longitude + ", From Address: " + From_Address + ", To Lat: " + To_Latitude + ", To Lng: " + To_Longitude + ", To Address: " + To_Address + ", " + Travel_Distance + ", " + Travel_Duration + ", " + Booking_Type);
    }

    /**
     * Passes the current choice in the arguments so the dialog can show it, and registers this
     * activity to receive the new value.
     */
    private void showBottomSheetDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("bookingFor", Booking_For);

        BookingForBottomSheetDialog bottomSheetDialog = new BookingForBottomSheetDialog();
        bottomSheetDialog.setArguments(bundle);
        bottomSheetDialog.setOnBookingForSelectedListener(this);

        bottomSheetDialog.show(getSupportFragmentManager(), "BookingForBottomSheetDialog");
    }

    @Override
    public void onBookingForSelected(String selectedValue) {
        // Updates the stored value and the label together. Get_Cabs does not send this value.
        Booking_For = selectedValue;
        Booking_For_Text_View.setText(selectedValue);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen fetches the fares again. The
        // listener may be called off the main thread, so runOnUiThread wraps the view updates.
        Get_Cabs(result -> this.runOnUiThread(() -> {
            Handle_Get_Cabs_Response(result);
        }));
    }

    public void showLoading() {
        Progress_Bar.setVisibility(View.VISIBLE);
        // Disables every leaf view on screen except those inside the toolbar.
        setScreenEnabled(false);
    }

    public void hideLoading() {
        Progress_Bar.setVisibility(View.GONE);
        setScreenEnabled(true);
    }

    private void setScreenEnabled(boolean enabled) {
        ViewGroup rootLayout = findViewById(android.R.id.content);
        setViewGroupEnabled(rootLayout, enabled);
    }

    /**
     * Recurses depth-first and disables only leaf views, so containers keep their own enabled
     * state. The toolbar and all its children are skipped so the up arrow still works while
     * loading.
     */
    private void setViewGroupEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == R.id.Toolbar_Close) {
                continue;
            }
            if (child instanceof ViewGroup) {
                setViewGroupEnabled((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    public void Get_Cabs(POST_Request_Manager.ResponseListener listener) {
        Map<String, String> Data = new HashMap<>();
        // Hides the empty-state text first so a message from an earlier failed fetch does not stay
        // up while the new request is out.
        No_Cabs_Text_View.setVisibility(View.GONE);
        Data.put("Request_By", "User");
        Data.put("Latitude", String.valueOf(From_Latitude));
        Data.put("Longitude", String.valueOf(From_Longitude));
        Data.put("Request_Type", "Available Cabs");
        // Every value goes as a string. For example, a Booking_Type of "Local" is sent as
        // Request_For "Local Fares".
        Data.put("Request_For", Booking_Type + " Fares");
        Data.put("Distance", Travel_Distance);
        Data.put("Radius", Radius);
        Data.put("Travel_Duration_In_Minutes", Travel_Duration);
        POST_Request_Manager Post_Request_Manager = new POST_Request_Manager("https://cab-service.example/App/Functions/Select_Functions/Select_Nearby_Cabs.php");
        Post_Request_Manager.Set_Parameters(Data);
        Post_Request_Manager.Set_Listener(listener);
        Post_Request_Manager.Send_Request();
    }

    /**
     * Any parse failure lands in the catch and shows the empty-state text: a reply that is not
     * JSON, a missing array, or a missing key in one entry. Entries added before the failing one
     * stay in the list. An empty array parses without error, so the text stays hidden and the list
     * is simply empty.
     */
    private void Handle_Get_Cabs_Response(String Result) {
        Available_Local_Cab_Data_List.clear();
        try {
            JSONArray Available_Cab_Array = new JSONObject(Result).getJSONArray("Available_Cab_Data_Array");
            for (int i = 0; i < Available_Cab_Array.length(); i++) {
                JSONObject Cab = Available_Cab_Array.getJSONObject(i);
                Available_Local_Cab_Data_List.add(new Available_Local_Cab_Data(Cab.getString("Car_Icon"), Cab.getString("Car_Type"), Cab.getString("Total_Amount_Payable"), Cab.getString("Peak_Hours_Total_Amount_Payable"), Cab.getString("Total_Amount_Payable_After_Discount"), Cab.getString("Peak_Hours_Total_Amount_Payable_After_Discount")));
                Log.d("Available_Cabs", Cab.getString("Car_Type"));
            }
        } catch (Exception e) {
            No_Cabs_Text_View.setVisibility(View.VISIBLE);
            Log.e("Booking_Activity", e.toString());
        }
        // A new layout manager and adapter are built for every response. The adapter gets the trip
        // details and both buttons along with the list.
        Available_Local_Cabs_Recycler_View.setLayoutManager(new LinearLayoutManager(this));
        Available_Local_Cab_Data_Adapter = new Available_Local_Cab_Data_Adapter(this, this, Available_Local_Cab_Data_List, Book_Now_Button, Travel_Distance, Travel_Duration, From_Latitude, From_Longitude, From_Address, To_Latitude, To_Longitude, To_Address, Local_Schedule_Button);
        Available_Local_Cabs_Recycler_View.setAdapter(Available_Local_Cab_Data_Adapter);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        OTO_Map = googleMap;
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
        BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.end_marker);
        LatLng fromLatLng = new LatLng(From_Latitude, From_Longitude);
        LatLng toLatLng = new LatLng(To_Latitude, To_Longitude);

        OTO_Map.addMarker(new MarkerOptions().position(fromLatLng).title("Origin").icon(startIcon));
        OTO_Map.addMarker(new MarkerOptions().position(toLatLng).title("Destination").icon(endIcon));

        // The camera can only fit the bounds once the map view has a size, so the fit waits for
        // the first global layout.
        final View mapView = getSupportFragmentManager().findFragmentById(R.id.Navigation_Google_Map).getView();
        if (mapView != null) {
            final ViewTreeObserver viewTreeObserver = mapView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call, so later layouts do not reset the camera after
                    // the user has panned.
                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(fromLatLng);
                    builder.include(toLatLng);
                    LatLngBounds bounds = builder.build();

                    // 200 pixels of padding keep both markers clear of the map edges.
                    OTO_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                }
            });
        }

        // The route request starts at once and does not wait for the camera fit.
        Get_Directions(fromLatLng, toLatLng);
    }

    private void Get_Directions(LatLng origin, LatLng destination) {
        String apiKey = getResources().getString(R.string.User_API_Key);
        // The API key comes from a string resource and is passed in the query string together with
        // the raw coordinates.
        String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + origin.latitude + "," + origin.longitude + "&destination=" + destination.latitude + "," + destination.longitude + "&key=" + apiKey;

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray routesArray = jsonObject.getJSONArray("routes");
                    // Only the first route's overview polyline is drawn. An empty routes array, as
                    // when no route exists, leaves the map showing just the two markers.
                    if (routesArray.length() > 0) {
                        JSONObject routeObject = routesArray.getJSONObject(0);
                        JSONObject polylineObject = routeObject.getJSONObject("overview_polyline");
                        String encodedPolyline = polylineObject.getString("points");
                        List<LatLng> decodedPath = decodePolyline(encodedPolyline);
                        if (decodedPath != null && decodedPath.size() > 0) {
                            PolylineOptions polylineOptions = new PolylineOptions().addAll(decodedPath).color(Color.BLUE).width(10);
                            routePolyline = OTO_Map.addPolyline(polylineOptions);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, so the map keeps its markers and shows no route line.
                Log.e("DirectionsError", "Error fetching directions: " + error.getMessage());
            }
        });

        // One Volley queue serves this screen's directions requests, and onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers before teardown, so waiting directions requests are not
        // processed after the screen closes.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    // Decodes an encoded polyline string into a list of coordinates
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> polyline = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        // Each point is two variable-length numbers read back to back. A string that ends after a
        // latitude with no longitude makes charAt throw StringIndexOutOfBoundsException.
        while (index < len) {
            int shift = 0, result = 0;
            int b;
            do {
                // Each character minus 63 holds 5 data bits and a continuation flag in 0x20.
                // Chunks are joined least significant first, so shift grows by 5 each round.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign, and odd values are inverted after the shift. For
            // example, a result of 3 gives ~1 = -2, and a result of 4 gives 2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Each value is a delta from the previous point, so lat and lng add up across the
            // loop.
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // The running totals are in units of 1e-5 degrees. For example, 3850000 becomes 38.5.
            LatLng p = new LatLng(lat / 1E5, lng / 1E5);
            polyline.add(p);
        }
        return polyline;
    }

    public void Show_Date_Time_Picker_Dialog(View view) {
        final Calendar calendar = Calendar.getInstance();
        // Now plus 30 minutes is both the earliest date the picker allows and the bar the chosen
        // time must clear. At 23:45 it moves to the next day, so today cannot be picked.
        calendar.add(Calendar.MINUTE, 30);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view2, selectedYear, selectedMonth, selectedDay) -> {
                    Calendar selectedCalendar = Calendar.getInstance();
                    // Only year, month and day are set here. This calendar is compared with the
                    // threshold's date below.
                    selectedCalendar.set(selectedYear, selectedMonth, selectedDay);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                            (view1, selectedHour, selectedMinute) -> {
                                Calendar selectedDateTime = Calendar.getInstance();
                                selectedDateTime.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
                                // A rejected choice only shows a toast, and the button keeps its
                                // previous text.
                                if (selectedDateTime.getTimeInMillis() < calendar.getTimeInMillis()) {
                                    Toast.makeText(this, "Please select a time at least 30 minutes in the future.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String amPm = selectedHour >= 12 ? "PM" : "AM";
                                    // Converts to 12-hour form: hour 0 becomes 12 AM, 12 stays 12
                                    // PM, and 13 becomes 1 PM.
                                    int displayHour = (selectedHour > 12) ? selectedHour - 12 : selectedHour;
                                    displayHour = (displayHour == 0) ? 12 : displayHour;
                                    // The month is zero-based, so it is raised by one, and minutes
                                    // are padded to two digits. For example, day 7, month index 2,
                                    // year Y at 13:05 gives "7-3-Y 1:05 PM". The text on the
                                    // button is the only record of the chosen time.
                                    String dateTime = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear + " " + displayHour + ":" + String.format(Locale.getDefault(), "%02d", selectedMinute) + " " + amPm;
                                    Button Schedule_Reset_Button = findViewById(R.id.Schedule_Reset_Button);
                                    Schedule_Reset_Button.setVisibility(View.VISIBLE);
                                    Local_Schedule_Button.setText(dateTime);
                                }
                            }, hour, minute, false);
                    if (selectedCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && selectedCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && selectedCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                        timePickerDialog.updateTime(hour, minute);
                    }
                    timePickerDialog.show();
                }, year, month, day);
        // setMinDate blocks earlier days but not earlier times on the allowed first day. The time
        // check above handles those.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Restores the default label and hides the reset button. The chosen time exists only as the
     * button text, so nothing else needs clearing.
     */
    public void resetDateTime(View view) {
        Button Local_Schedule_Button = findViewById(R.id.Local_Schedule_Button);
        Local_Schedule_Button.setText("Schedule Now");
        Button Schedule_Reset_Button = findViewById(R.id.Schedule_Reset_Button);
        Schedule_Reset_Button.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
