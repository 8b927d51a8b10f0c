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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.cydeza.user.Request_Managers.Available_Outstation_Cab_Data;
import com.cydeza.user.Request_Managers.Available_Outstation_Cab_Data_Adapter;
import com.cydeza.user.Request_Managers.BookingForBottomSheetDialog;
import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Shared_Preference_Manager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outstation booking screen: shows the route on a Google map and a bottom sheet with the
 * pickup/return schedule and the list of available cabs with fares for one-way or round trips.
 */
public class Outstation_Booking_Activity extends AppCompatActivity implements OnMapReadyCallback, BookingForBottomSheetDialog.OnBookingForSelectedListener {

    // Declare UI components
    private Polyline routePolyline;
    private RequestQueue Request_Queue;
    private GoogleMap OTO_Map;
    private double From_Latitude, From_Longitude, To_Latitude, To_Longitude;
    private String From_Address, To_Address;
    RecyclerView Available_Outstation_Cabs_Recycler_View;
    private String Travel_Duration, Travel_Distance, Radius;
    private BottomSheetBehavior<LinearLayout> Booking_Bottom_Sheet_Behaviour, Location_Picker_Bottom_Sheet_Behaviour;
    private Button Pickup_Schedule_Button, Return_Schedule_Button, Book_Now_Button;
    /**
     * These fields are static, so they hold the views and trip type of the most recently created
     * instance and are shared by all instances.
     */
    public static TextView Booking_For_Text_View, No_Cabs_Text_View;
    private String Booking_For;
    private ImageButton Pickup_Reset_Button, Return_Reset_Button;
    public static RadioGroup Radio_Group;
    /**
     * Holds either "One Way" or "Round Trip" and is sent as is in the cab request.
     */
    public static String Trip_Type = "One Way";
    private String Ride_Schedule, Return_Schedule;
    private ProgressBar Progress_Bar;
    private Available_Outstation_Cab_Data_Adapter Available_Outstation_Cab_Data_Adapter;
    private ArrayList<Available_Outstation_Cab_Data> Available_Outstation_Cab_Data_List = new ArrayList<>();
    private int Travel_Duration_In_Minutes;
    private String Booking_Type;
    private String Phone;
    Shared_Preference_Manager Shared_Preference_Manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outstation_booking_activity);
        TextView From_Text_View = findViewById(R.id.From_Text_View);
        TextView To_Text_View = findViewById(R.id.To_Text_View);
        Pickup_Schedule_Button = findViewById(R.id.Pickup_Schedule_Button);
        Return_Schedule_Button = findViewById(R.id.Return_Schedule_Button);
        Pickup_Reset_Button = findViewById(R.id.Pickup_Reset_Button);
        Return_Reset_Button = findViewById(R.id.Return_Reset_Button);
        Radio_Group = findViewById(R.id.Radio_Group);
        Book_Now_Button = findViewById(R.id.Book_Now_Button);
        Booking_For_Text_View = findViewById(R.id.Booking_For_Text_View);
        No_Cabs_Text_View = findViewById(R.id.No_Cabs_Text_View);
        // The label and the field start with the same value; onBookingForSelected keeps the two in
        // step afterwards.
        Booking_For = "Myself";
        Booking_For_Text_View.setText("Myself");
        Booking_For_Text_View.setOnClickListener(v -> showBottomSheetDialog());
        Progress_Bar = findViewById(R.id.progressBar);
        // The screen starts as a one-way trip, so the return controls stay hidden until Round Trip
        // is chosen.
        Return_Schedule_Button.setVisibility(View.GONE);
        Pickup_Reset_Button.setVisibility(View.GONE);
        Return_Reset_Button.setVisibility(View.GONE);
        // Get the selected values from intent
        Intent intent = getIntent();
        From_Latitude = intent.getDoubleExtra("From_Latitude", 0.0d);
        From_Longitude = intent.getDoubleExtra("From_Longitude", 0.0d);
        From_Address = intent.getStringExtra("From_Address");
        From_Text_View.setText(From_Address);

        To_Latitude = intent.getDoubleExtra("To_Latitude", 0.0d);
        To_Longitude = intent.getDoubleExtra("To_Longitude", 0.0d);
        To_Address = intent.getStringExtra("To_Address");
        To_Text_View.setText(To_Address);
        Travel_Distance = intent.getStringExtra("Travel_Distance");
        Travel_Duration = intent.getStringExtra("Travel_Duration");
        // Strip every character that is not a digit or a dot before parsing the distance
        double distanceKm = 0;
        if (Travel_Distance != null && !Travel_Distance.isEmpty()) {
            try {
                // Only digits and dots are kept, so "12.5 km" becomes "12.5" and "1,234 km"
                // becomes "1234". Text with no digits, or with two dots, fails to parse and leaves
                // distanceKm at 0.
                String numericOnly = Travel_Distance.replaceAll("[^\\d.]", "");
                distanceKm = Double.parseDouble(numericOnly);
            } catch (NumberFormatException e) {
                // distanceKm stays 0 when the distance cannot be parsed
                e.printStackTrace();
            }
        }
        // With a distance of 12.5 this gives 12 minutes, because the int cast truncates.
        Travel_Duration_In_Minutes = (int) ((distanceKm / 60) * 60);  // one minute per unit of distance (60 per hour)
        Log.d("Travel_Duration1", String.valueOf(Travel_Duration_In_Minutes));
        Booking_Type = intent.getStringExtra("Booking_Type");
        // Here I declare the sharedPreferenceManager variable and initialize it
        Shared_Preference_Manager = new Shared_Preference_Manager(getApplicationContext());
        Phone = Shared_Preference_Manager.Get_Phone();
        //Initialize the Booking_Bottom_Sheet
        Booking_Bottom_Sheet_Behaviour = BottomSheetBehavior.from(findViewById(R.id.Booking_Bottom_Sheet));
        // Get the screen size using display metrics
        DisplayMetrics Display_Metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Display_Metrics);
        int Screen_Height = Display_Metrics.heightPixels;
        // Integer division: a 1920-pixel screen gives 19 per percent, so the 60% sheet is 1140 px
        // and the 40% map is 760 px.
        int One_Percent_Of_Screen_Height = Screen_Height / 100;
        // Set peek height proportionally based on the screen height
        Booking_Bottom_Sheet_Behaviour.setPeekHeight(One_Percent_Of_Screen_Height * 60); // 60% of screen height
        Booking_Bottom_Sheet_Behaviour.setDraggable(true); // Allow user to drag to open
        Booking_Bottom_Sheet_Behaviour.setHideable(false); // This prevents the sheet from hiding
        // The max height equals the peek height, so dragging cannot make the sheet taller than 60%
        // of the screen.
        Booking_Bottom_Sheet_Behaviour.setMaxHeight(One_Percent_Of_Screen_Height * 60); // Set max height to 60%
        //Initialize the Recyclerview
        Available_Outstation_Cabs_Recycler_View = findViewById(R.id.Available_Outstation_Cabs_Recycler_View);
        // Set the layout manager to LinearLayoutManager
        Available_Outstation_Cabs_Recycler_View.setLayoutManager(new LinearLayoutManager(this));
        // Find the Toolbar by its ID
        Toolbar toolbar = findViewById(R.id.Toolbar_Close);
        toolbar.setTitleTextColor(getResources().getColor(R.color.blue));
        toolbar.setTitle("Outstation Booking");
        setSupportActionBar(toolbar);
        // Enable the back arrow (Up button) in the action bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Set the navigation icon color using a color filter
        Drawable Back_Arrow = toolbar.getNavigationIcon();
        if (Back_Arrow != null) {
            Back_Arrow.setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }
        Pickup_Schedule_Button.setOnClickListener(v -> {
            Show_Date_Time_Picker_Dialog(v, null);
        });
        Return_Schedule_Button.setOnClickListener(view -> {
            // Set the default date and time for the DatePickerDialog
            Calendar calendar = Calendar.getInstance();
            Date Pickup_Date_Time = null;
            // Same millisecond calculation as in Set_Default_Return_Date: 125 minutes gives
            // 7,500,000.
            long Travel_Duration_Milli_Seconds = Travel_Duration_In_Minutes * 60 * 1000;
            // Convert Ride_Schedule to Date object
            try {
                SimpleDateFormat Date_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Pickup_Date_Time = Date_Format.parse(Ride_Schedule);
                if (Pickup_Date_Time != null) {
                    calendar.setTime(Pickup_Date_Time);
                    calendar.add(Calendar.MILLISECOND, (int) Travel_Duration_Milli_Seconds);
                    Show_Date_Time_Picker_Dialog(view, calendar);
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        });
        // Retrieve the map fragment and set up the Google Map
        SupportMapFragment OTO_Navigation_Google_Map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Navigation_Google_Map);
        // Get current layout params
        ViewGroup.LayoutParams params = OTO_Navigation_Google_Map.getView().getLayoutParams();
        // Modify the height (40% of screen height)
        params.height = One_Percent_Of_Screen_Height * 40;
        OTO_Navigation_Google_Map.getView().setLayoutParams(params);
        OTO_Navigation_Google_Map.getMapAsync(this);
        // Sets both schedules and sends the first cab request. The radio listener is attached
        // after this, so this first request always uses the current Trip_Type.
        Trip_Type = "One Way"; // the radio the layout checks
        Set_Default_Pickup_Date();
        Radio_Group.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.Round_Trip_Radio_Button) {
                Trip_Type = "Round Trip";
                Return_Schedule_Button.setVisibility(View.VISIBLE);
                // Trip_Type must be updated before this call, because Get_Cabs reads it when
                // building the request.
                Set_Default_Return_Date();
            } else if (checkedId == R.id.Oneway_Radio_Button) {
                Trip_Type = "One Way";
                Return_Schedule_Button.setVisibility(View.GONE);
                Return_Reset_Button.setVisibility(View.GONE);
                // One-way trips still reset the return time, so the next request goes out with a
                // default Return_Schedule and the new Trip_Type.
                Set_Default_Return_Date();
            }
        });
        Return_Schedule_Button.setOnClickListener(v -> {
            // Set the default date and time for the DatePickerDialog
            Calendar calendar = Calendar.getInstance();
            // If Ride_Schedule cannot be parsed, the calendar stays at now and the picker opens
            // from the current time.
            Date Pickup_Date_Time = null;
            long Travel_Duration_Milli_Seconds = Travel_Duration_In_Minutes * 60 * 1000;
            // Convert Ride_Schedule to Date object
            try {
                SimpleDateFormat Date_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Pickup_Date_Time = Date_Format.parse(Ride_Schedule);
                if (Pickup_Date_Time != null) {
                    calendar.setTime(Pickup_Date_Time);
                    // The suggested return is pickup plus travel time. The millisecond value is
                    // cast to int before it is added.
                    calendar.add(Calendar.MILLISECOND, (int) Travel_Duration_Milli_Seconds);
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
            Show_Date_Time_Picker_Dialog(v, calendar);
        });
        // Replaces the pickup listener set above. The picker opens 30 minutes from now, and that
        // time is also the earliest day allowed.
        Pickup_Schedule_Button.setOnClickListener(view -> {
            // Set the default date and time for the DatePickerDialog
            Calendar calendar = Calendar.getInstance();
            // Add 30 minutes to the current time
            calendar.add(Calendar.MINUTE, 30);
            Show_Date_Time_Picker_Dialog(view, calendar);
        });
    }

    public void Set_Default_Pickup_Date() {
        // Set the default pickup time, then the default return time
        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.add(Calendar.MINUTE, 30);
        SimpleDateFormat defaultDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
        // The button shows dd-MM-yyyy hh:mm a, while Ride_Schedule below keeps the yyyy-MM-dd
        // HH:mm:ss form sent to the server.
        String defaultFormattedDateTime = defaultDateFormat.format(defaultCalendar.getTime());
        Pickup_Schedule_Button.setText(defaultFormattedDateTime);
        // Save Ride_Schedule in yyyy-MM-dd HH:mm:ss format
        try {
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Ride_Schedule = outputDateFormat.format(defaultCalendar.getTime());
        } catch (Exception ex) {
            Ride_Schedule = "";
        }
        // The order matters: Ride_Schedule must be set before the return time is derived from it.
        // The call below also sends the first cab request.
        Set_Default_Return_Date();
    }

    public void Set_Default_Return_Date() {
        // Travel duration in milliseconds
        long Travel_Duration_Milli_Seconds = Travel_Duration_In_Minutes * 60 * 1000;
        // To add the duration to Ride_Schedule, parse it to a Date, add the duration, then format
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Ride_Schedule must already hold the yyyy-MM-dd HH:mm:ss form. If it cannot be
            // parsed, Return_Schedule becomes "" and the button text is left as it was.
            Date Pickup_Date_Time = DateTimeFormat.parse(Ride_Schedule);
            if (Pickup_Date_Time != null) {
                calendar.setTime(Pickup_Date_Time);
                calendar.add(Calendar.MILLISECOND, (int) Travel_Duration_Milli_Seconds);
                // Format again for display
                SimpleDateFormat ReturnDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                String ReturnFormattedDateTime = ReturnDateFormat.format(calendar.getTime());
                Return_Schedule_Button.setText(ReturnFormattedDateTime);
                // Store Return_Schedule in the same format as Ride_Schedule
                Return_Schedule = DateTimeFormat.format(calendar.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Return_Schedule = "";
        }
        // Every call here fetches cabs again, so any change to the pickup time, the trip type or
        // the default return time refreshes the fare list.
        Get_Cabs((String Response) -> {
            runOnUiThread(() -> {
                // Handle the response on the main UI thread
                Handle_Get_Cabs_Response(Response);
            });
        });
    }

    private void showBottomSheetDialog() {
        // Create a bundle to pass the current value
        Bundle Arguments = new Bundle();
        // Passes the current choice under the "bookingFor" key; the selection comes back through
        // onBookingForSelected.
        Arguments.putString("bookingFor", Booking_For);

        // Create and show the dialog, passing the current value as an argument
        BookingForBottomSheetDialog Booking_For_Bottom_Sheet_Dialog = new BookingForBottomSheetDialog();
        Booking_For_Bottom_Sheet_Dialog.setArguments(Arguments);
        Booking_For_Bottom_Sheet_Dialog.setOnBookingForSelectedListener(this);
        Booking_For_Bottom_Sheet_Dialog.show(getSupportFragmentManager(), "BookingForBottomSheetDialog");
    }

    // This method is called when a new booking-for option is selected
    @Override
    public void onBookingForSelected(String selectedBookingFor) {
        // Update the Booking_For variable with the new selected value
        Booking_For = selectedBookingFor;
        // Update the UI with the selected value
        Booking_For_Text_View.setText(selectedBookingFor);
    }

    public void showLoading() {
        Progress_Bar.setVisibility(View.VISIBLE);
        setScreenEnabled(false);
    }

    public void hideLoading() {
        Progress_Bar.setVisibility(View.GONE);
        setScreenEnabled(true);
    }

    private void setScreenEnabled(boolean enabled) {
        ViewGroup contentView = findViewById(android.R.id.content);
        setViewGroupEnabled(contentView, enabled);
    }

    private void setViewGroupEnabled(ViewGroup viewGroup, boolean enabled) {
        // Only leaf views are enabled or disabled. Containers are walked into but keep their own
        // state.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // The toolbar is skipped, together with everything inside it, so the back arrow keeps
            // working while loading.
            if (child.getId() == R.id.Toolbar_Close) {
                // Skip disabling the Toolbar
                continue;
            }
            if (child instanceof ViewGroup) {
                setViewGroupEnabled((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void Get_Cabs(POST_Request_Manager.ResponseListener listener) {
        // Create a Map to hold the parameters for the POST request
        Map<String, String> Params = new HashMap<>();
        // Hides the no-cabs text before each request, so a message from an earlier failure does
        // not stay up while the new result loads.
        No_Cabs_Text_View.setVisibility(View.GONE);
        // Add parameters to the map
        Params.put("Request_By", "User");
        Params.put("Latitude", String.valueOf(From_Latitude));
        Params.put("Longitude", String.valueOf(From_Longitude));
        Params.put("Request_Type", "Available Cabs");
        Params.put("Request_For", Booking_Type + " Fares");
        Params.put("Distance", Travel_Distance);
        Params.put("Trip_Type", Trip_Type);
        Params.put("Ride_Schedule", Ride_Schedule);
        // Return_Schedule is sent for both trip types; for one-way trips it holds the default
        // pickup plus travel time.
        Params.put("Return_Schedule", Return_Schedule);
        Params.put("Radius", Radius);
        Params.put("Travel_Duration_In_Minutes", Travel_Duration);
        Log.d("Trip_Type", Trip_Type);
        Log.d("Return_Schedule", Return_Schedule);
        // Create a POST_Request_Manager instance with the target URL
        POST_Request_Manager Request_Manager = new POST_Request_Manager("https://cabs.example/App/Functions/Select_Functions/Select_Nearby_Cabs.php");
        // Set the parameters to the request manager
        Request_Manager.Set_Parameters(Params);
        // Set the listener to handle the server response
        Request_Manager.Set_Listener(listener);
        // Send the POST request to the server
        Request_Manager.Send_Request();
    }

    private void Handle_Get_Cabs_Response(String Response) {
        // Clear Available_Outstation_Cab_Data_List, which holds the list of available cabs
        Available_Outstation_Cab_Data_List.clear();
        try {
            JSONObject Response_Object = new JSONObject(Response);
            // Get the Available_Cab_Data_Array from the response
            JSONArray Available_Cab_Data_Array = Response_Object.getJSONArray("Available_Cab_Data_Array");
            // Loop through each item in Available_Cab_Data_Array
            for (int i = 0; i < Available_Cab_Data_Array.length(); i++) {
                JSONObject Cab = Available_Cab_Data_Array.getJSONObject(i);
                // Extract required fields
                String Car_Icon = Cab.getString("Car_Icon");
                String Car_Type = Cab.getString("Car_Type");
                String Total_Amount_Payble = Cab.getString("Total_Amount_Payable");
                String Total_Amount_Payble_AFter_Discount = Cab.getString("Total_Amount_Payable_After_Discount");
                // Add a new Available_Outstation_Cab_Data object to the list
                Available_Outstation_Cab_Data_List.add(new Available_Outstation_Cab_Data(Car_Icon, Car_Type, Total_Amount_Payble, Total_Amount_Payble_AFter_Discount));
                // Each cab must also contain Waiting_Charge_Per_Hour. If it is missing, getString
                // throws after the cab has been added, the loop stops, and the no-cabs text
                // appears alongside the cabs read so far.
                Log.d("Available_Cabs", Cab.getString("Waiting_Charge_Per_Hour"));
            }
        } catch (Exception e) {
            Log.e("Booking_Activity", e.toString());
            // Any parse failure, including a missing Available_Cab_Data_Array, shows the no-cabs
            // text. The adapter below is still rebuilt from whatever is in the list.
            No_Cabs_Text_View.setVisibility(View.VISIBLE);
        }
        // Create the adapter with the cab list and the booking views
        Available_Outstation_Cab_Data_Adapter = new Available_Outstation_Cab_Data_Adapter(this, this, Available_Outstation_Cab_Data_List, Book_Now_Button, Travel_Distance, Travel_Duration, From_Latitude, From_Longitude, From_Address, To_Latitude, To_Longitude, To_Address, Pickup_Schedule_Button, Return_Schedule_Button, Return_Reset_Button);
        // Set the adapter on the RecyclerView
        Available_Outstation_Cabs_Recycler_View.setAdapter(Available_Outstation_Cab_Data_Adapter);
    }

    private void updatePickupResetButtonVisibility() {
        String Pickup_Text = Pickup_Schedule_Button.getText().toString();
        if ("Pickup".equals(Pickup_Text) || Pickup_Schedule_Button.getVisibility() != View.VISIBLE) {
            Pickup_Reset_Button.setVisibility(View.GONE);
        } else {
            Pickup_Reset_Button.setVisibility(View.GONE);
        }
    }

    public void Show_Date_Time_Picker_Dialog(View view, Calendar minDateTime) {
        // Initialize the default date and time variables
        int defaultYear, defaultMonth, defaultDay;
        int defaultHourOfDay, defaultMinute;
        // Set the default date and time based on the passed minDateTime or current date-time
        if (minDateTime != null) {
            defaultYear = minDateTime.get(Calendar.YEAR);
            defaultMonth = minDateTime.get(Calendar.MONTH);
            defaultDay = minDateTime.get(Calendar.DAY_OF_MONTH);
            defaultHourOfDay = minDateTime.get(Calendar.HOUR_OF_DAY);
            defaultMinute = minDateTime.get(Calendar.MINUTE);
        } else {
            // With no minimum given, the picker starts 30 minutes from now, and that same instant
            // becomes the earliest selectable date.
            minDateTime = Calendar.getInstance();
            // Add 30 minutes to the current time
            minDateTime.add(Calendar.MINUTE, 30);
            defaultYear = minDateTime.get(Calendar.YEAR);
            defaultMonth = minDateTime.get(Calendar.MONTH);
            defaultDay = minDateTime.get(Calendar.DAY_OF_MONTH);
            defaultHourOfDay = minDateTime.get(Calendar.HOUR_OF_DAY);
            defaultMinute = minDateTime.get(Calendar.MINUTE);
        }
        // Create a DatePickerDialog with the default date set
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> {
            // When the date is set, show the time picker dialog
            Calendar calendar = Calendar.getInstance();
            // Only the date fields are changed here; the time of day stays at now. The check below
            // compares year, month and day only.
            calendar.set(year, month, day);
            // Create a TimePickerDialog with the default time set
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (viewTime, hourOfDay, minute) -> {
                // When the time is set, update the selected date and time
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(year, month, day, hourOfDay, minute);
                // Convert hourOfDay to 12-hour format and determine AM/PM
                String amPm = hourOfDay >= 12 ? "PM" : "AM";
                // Converts to a 12-hour clock for display: 0 becomes 12 AM, 12 becomes 12 PM and
                // 13 becomes 1 PM.
                hourOfDay = hourOfDay % 12;
                hourOfDay = hourOfDay != 0 ? hourOfDay : 12; // Convert 0 (midnight) to 12
                // Format the selected date and time
                String formattedDateTime = String.format(Locale.getDefault(), "%02d-%02d-%02d %02d:%02d %s", day, month + 1, year, hourOfDay, minute, amPm);
                if (view.getId() == R.id.Pickup_Schedule_Button) {
                    // Update the Pickup button with the formatted date-time string
                    Pickup_Schedule_Button.setText(formattedDateTime);
                    updatePickupResetButtonVisibility(); // Update visibility after setting the text
                    // Save Ride_Schedule in yyyy-MM-dd HH:mm:ss format
                    try {
                        // The display text is parsed back with the matching dd-MM-yyyy hh:mm a
                        // pattern, so the stored value comes out in the server's yyyy-MM-dd
                        // HH:mm:ss form.
                        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                        java.util.Date date = inputDateFormat.parse(formattedDateTime);
                        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Ride_Schedule = outputDateFormat.format(date);
                        // A new pickup time resets the return time to pickup plus travel time,
                        // which replaces any return time picked earlier, and then fetches cabs
                        // again.
                        Set_Default_Return_Date();
                    } catch (Exception ex) {
                        Ride_Schedule = "";
                    }
                } else if (view.getId() == R.id.Return_Schedule_Button) {
                    // Update the Return button with the formatted date-time string
                    Return_Schedule_Button.setText(formattedDateTime);
                    // Save Return_Schedule in yyyy-MM-dd HH:mm:ss format
                    try {
                        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                        java.util.Date date = inputDateFormat.parse(formattedDateTime);
                        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Return_Schedule = outputDateFormat.format(date);
                    } catch (Exception ex) {
                        Return_Schedule = "";
                    }
                    // A new return time keeps the pickup unchanged and only fetches the cab list
                    // again.
                    Get_Cabs((String Response) -> {
                        runOnUiThread(() -> Handle_Get_Cabs_Response(Response));
                    });
                }
            }, defaultHourOfDay, defaultMinute, false);
            // If the selected date is the default date, preset the default time
            if (calendar.get(Calendar.YEAR) == defaultYear && calendar.get(Calendar.MONTH) == defaultMonth && calendar.get(Calendar.DAY_OF_MONTH) == defaultDay) {
                timePickerDialog.updateTime(defaultHourOfDay, defaultMinute);
            }
            // Show the TimePickerDialog
            timePickerDialog.show();
        }, defaultYear, defaultMonth, defaultDay);
        // Set the minimum date to prevent selecting earlier dates
        if (minDateTime != null) {
            // setMinDate limits which days can be chosen; the time picker that follows has no
            // minimum of its own.
            datePickerDialog.getDatePicker().setMinDate(minDateTime.getTimeInMillis());
        }
        // Show the DatePickerDialog
        datePickerDialog.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Store the GoogleMap object for later use
        OTO_Map = googleMap;
        // Declare bitmap descriptors for the start and end markers
        BitmapDescriptor Start_Marker_Bitmap_Descriptor, End_Marker_Bitmap_Descriptor;
        // Retrieve bitmap descriptors from resources
        Start_Marker_Bitmap_Descriptor = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
        End_Marker_Bitmap_Descriptor = BitmapDescriptorFactory.fromResource(R.drawable.end_marker);
        // Declare LatLng objects to represent the origin and destination points
        LatLng originLatLng = new LatLng(From_Latitude, From_Longitude);
        LatLng destinationLatLng = new LatLng(To_Latitude, To_Longitude);
        // Add markers for the origin and destination points on the map
        OTO_Map.addMarker(new MarkerOptions().position(originLatLng).title("Origin").icon(Start_Marker_Bitmap_Descriptor));
        OTO_Map.addMarker(new MarkerOptions().position(destinationLatLng).title("Destination").icon(End_Marker_Bitmap_Descriptor));
        // Obtain the view of the map fragment
        View Map_View = getSupportFragmentManager().findFragmentById(R.id.Navigation_Google_Map).getView();
        // Check if the map view is not null
        if (Map_View != null) {
            // Add a global layout listener to the map view
            Map_View.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the global layout listener after it is called
                    Map_View.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Create a LatLngBounds object to represent the bounding box of the route
                    LatLngBounds.Builder Builder = new LatLngBounds.Builder();
                    // Include the origin and destination points in the builder
                    Builder.include(originLatLng);
                    Builder.include(destinationLatLng);
                    // Build the LatLngBounds object
                    LatLngBounds Lat_Lng_bounds = Builder.build();
                    // Move the camera to fit the bounds with some padding
                    OTO_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(Lat_Lng_bounds, 200));
                }
            });
        }
        // Get directions between the origin and destination points and display them on the map
        Get_Directions(originLatLng, destinationLatLng);
    }

    private void Get_Directions(LatLng Origin, LatLng Destination) {
        // Get the User API key from resources
        String User_API_Key = getResources().getString(R.string.User_API_Key);
        // Construct the URL for the Google Directions API request
        String Url = "https://maps.googleapis.com/maps/api/directions/json?" + "origin=" + Origin.latitude + "," + Origin.longitude + "&destination=" + Destination.latitude + "," + Destination.longitude + "&key=" + User_API_Key;
        // Create a new StringRequest to fetch the directions
        StringRequest String_Request = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                try {
                    // Parse the JSON response
                    JSONObject Direction_JSON_Object = new JSONObject(Response);
                    JSONArray RoutesArray;
                    RoutesArray = Direction_JSON_Object.getJSONArray("routes");
                    // Check if routes array is present
                    if (RoutesArray.length() > 0) {
                        JSONObject First_Route_Object = RoutesArray.getJSONObject(0);
                        JSONObject Overview_Polyline_Object;
                        // Get overview_polyline object from the first route
                        Overview_Polyline_Object = First_Route_Object.getJSONObject("overview_polyline");
                        // Get overview_polyline points (encoded string)
                        String Polyline_Points = Overview_Polyline_Object.getString("points");
                        // Decode the polyline points into a list of LatLng objects
                        List<LatLng> Latlng_List = decodePolyline(Polyline_Points);
                        // Create PolylineOptions using the decoded LatLng list
                        if (Latlng_List != null && Latlng_List.size() > 0) {
                            PolylineOptions Polyline_Options = new PolylineOptions().addAll(Latlng_List).color(Color.BLUE)
                                    .width(10);
                            // Add polyline to the map
                            routePolyline = OTO_Map.addPolyline(Polyline_Options);
                        }
                    }
                } catch (JSONException J_Exception) {
                    // Print the stack trace if an error occurs while parsing the JSON response
                    J_Exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError Volley_Error) {
                // Log the error message if fetching directions fails
                Log.e("DirectionsError", "Error fetching directions: " + Volley_Error.getMessage());
            }
        });
        // Add the request to this screen's one request queue, which onDestroy stops
        if (Request_Queue == null) {
            Request_Queue = Volley.newRequestQueue(this);
        }
        Request_Queue.add(String_Request);
    }

    @Override
    protected void onDestroy() {
        if (Request_Queue != null) {
            Request_Queue.stop();
        }
        super.onDestroy();
    }

    // Helper method to decode polyline points into a list of LatLng
    private List<LatLng> decodePolyline(String Encoded_Polyline) {
        // Create a list to hold the decoded LatLng objects
        List<LatLng> Lat_Lng_Polyline_List = new ArrayList<>();
        // Initialize index, latitude, and longitude variables
        int Index = 0, Len = Encoded_Polyline.length();
        int LatitudeValue = 0, LongitudeValue = 0;
        // Decodes the Google encoded polyline format. Each point is two variable-length numbers,
        // latitude then longitude, each a change from the previous point. An empty string gives an
        // empty list; a string cut off in the middle of a number makes charAt run past the end and
        // throw.
        while (Index < Len) {
            int B, Shift = 0, Result = 0;
            do {
                // Get the next character from the encoded polyline
                B = Encoded_Polyline.charAt(Index++) - 63;
                // Update Result using bit manipulation
                Result |= (B & 0x1f) << Shift;
                // Shift left by 5 bits
                Shift += 5;
            } while (B >= 0x20);  // Continue until the value is less than 0x20
            // Calculate the change in Latitude
            int Delta_Latitude = ((Result & 1) != 0 ? ~(Result >> 1) : (Result >> 1));
            // Update LatitudeValue with the calculated delta
            LatitudeValue += Delta_Latitude;
            // Shift and Result must be reset here, or the longitude would build on the latitude's
            // leftover bits.
            Shift = 0;
            Result = 0;
            do {
                // Get the next character from the encoded polyline
                B = Encoded_Polyline.charAt(Index++) - 63;
                // Update Result using bit manipulation
                Result |= (B & 0x1f) << Shift;
                // Shift left by 5 bits
                Shift += 5;
            } while (B >= 0x20);  // Continue until the value is less than 0x20
            // Calculate the change in Longitude
            int Delta_Longitude = ((Result & 1) != 0 ? ~(Result >> 1) : (Result >> 1));
            // Update LongitudeValue with the calculated delta
            LongitudeValue += Delta_Longitude;
            // Add the decoded LatLng point to the list
            Lat_Lng_Polyline_List.add(new LatLng(LatitudeValue / 1E5, LongitudeValue / 1E5));
        }
        // Return the list of decoded LatLng points
        return Lat_Lng_Polyline_List;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow closes this screen without starting another activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
