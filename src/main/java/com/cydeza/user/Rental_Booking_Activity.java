/*
 * Books a rental cab from a pickup point for a chosen package and schedule. onCreate reads the
 * pickup from the extras, sets the booking-for label, splits the screen between sheet and map, and
 * requests the packages. It also requests cab fares straight away when a Package_ID came with the
 * intent. A tap on a package replaces Package_ID and requests fares again. Each fare answer gets a
 * new Available_Rental_Cab_Data_Adapter, which is handed the Book Now button, the schedule button,
 * the package and the pickup. The schedule picker accepts only times at least 30 minutes ahead,
 * and resetDateTime restores the "Schedule Now" label.
 */
package com.cydeza.user;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cydeza.user.Request_Managers.Available_Rental_Cab_Data;
import com.cydeza.user.Request_Managers.Available_Rental_Cab_Data_Adapter;
import com.cydeza.user.Request_Managers.BookingForBottomSheetDialog;
import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Rental_Package_Data;
import com.cydeza.user.Request_Managers.Rental_Package_Data_Adapter;
import com.cydeza.user.databinding.RentalBookingActivityBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rental booking: a pickup, a package, the cab fares for that package, a schedule and Book Now.
 * There is no drop, so the map shows the pickup only.
 */
public class Rental_Booking_Activity extends AppCompatActivity implements OnMapReadyCallback, BookingForBottomSheetDialog.OnBookingForSelectedListener {
    /**
     * Static like the other booking screens, so the cab adapter reads the label of the newest
     * instance.
     */
    public static TextView Booking_For_Text_View;
    private RentalBookingActivityBinding Binding;
    /**
     * Package_ID stays null until a package arrives in the extra or is tapped; Booking_For holds
     * the label's current value.
     */
    private String From_Address, Booking_For, Package_ID;
    private double From_Latitude, From_Longitude;
    private final ArrayList<Rental_Package_Data> Rental_Package_Data_List = new ArrayList<>();
    private final ArrayList<Available_Rental_Cab_Data> Available_Rental_Cab_Data_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Binding = RentalBookingActivityBinding.inflate(getLayoutInflater());
        setContentView(Binding.getRoot());

        Intent intent = getIntent();
        // Missing extras default to 0.0, which places the marker and camera at latitude 0,
        // longitude 0.
        From_Latitude = intent.getDoubleExtra("From_Latitude", 0.0);
        From_Longitude = intent.getDoubleExtra("From_Longitude", 0.0);
        From_Address = intent.getStringExtra("From_Address");
        // Set when the rental tab opens this screen for a package; null from the location picker.
        Package_ID = intent.getStringExtra("Package_ID");
        Binding.FromTextView.setText(From_Address);

        // Starts as "Myself"; the dialog receives the current value under "bookingFor" and reports
        // a new choice through onBookingForSelected.
        Booking_For = "Myself";
        Booking_For_Text_View = Binding.BookingForTextView;
        Booking_For_Text_View.setText(Booking_For);
        Booking_For_Text_View.setOnClickListener(v -> showBottomSheetDialog());

        // The same 60% sheet and 40% map as the other booking screens.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division: a screen 2340 px tall gives 23 px per percent, so a 1380 px sheet and
        // a 920 px map, and the remaining 40 px are unassigned.
        int One_Percent_Of_Screen_Height = displayMetrics.heightPixels / 100;
        BottomSheetBehavior<LinearLayout> Booking_Bottom_Sheet_Behaviour = BottomSheetBehavior.from(Binding.BookingBottomSheet);
        Booking_Bottom_Sheet_Behaviour.setPeekHeight(One_Percent_Of_Screen_Height * 60);
        // Not hideable, with its maximum equal to its peek height, so the sheet stays at 60% and
        // cannot be dragged taller.
        Booking_Bottom_Sheet_Behaviour.setHideable(false);
        Booking_Bottom_Sheet_Behaviour.setMaxHeight(One_Percent_Of_Screen_Height * 60);

        Binding.ToolbarClose.setTitleTextColor(getResources().getColor(R.color.blue));
        Binding.ToolbarClose.setTitle("Rental Booking");
        setSupportActionBar(Binding.ToolbarClose);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = Binding.ToolbarClose.getNavigationIcon();
        if (upArrow != null) {
            // Tints the up arrow blue to match the title; the null check covers a toolbar without
            // a navigation icon.
            upArrow.setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        Binding.RentalScheduleButton.setOnClickListener(this::Show_Date_Time_Picker_Dialog);
        Binding.PackagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Binding.AvailableRentalCabsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Navigation_Google_Map);
        // The map's height is set through its existing layout params before the map is requested.
        mapFragment.getView().getLayoutParams().height = One_Percent_Of_Screen_Height * 40;
        mapFragment.getMapAsync(this);

        Get_Packages();
        // Fares need a package, so without one from the intent the cab list waits for a package
        // tap.
        if (Package_ID != null) {
            Get_Cabs();
        }
    }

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
        Booking_For = selectedValue;
        Booking_For_Text_View.setText(selectedValue);
    }

    public void showLoading() {
        Binding.progressBar.setVisibility(View.VISIBLE);
        Binding.BookNowButton.setEnabled(false);
    }

    public void hideLoading() {
        Binding.progressBar.setVisibility(View.GONE);
        Binding.BookNowButton.setEnabled(true);
    }

    private void Get_Packages() {
        Map<String, String> Data = new HashMap<>();
        Data.put("Request_By", "User");
        POST_Request_Manager Post_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Select_Rental_Packages.php");
        Post_Request_Manager.Set_Parameters(Data);
        Post_Request_Manager.Set_Listener(Response -> {
            // Cleared before parsing, so the adapter shows only this answer; after a parse error,
            // only the packages parsed before it remain.
            Rental_Package_Data_List.clear();
            try {
                JSONArray Packages_Array = new JSONObject(Response).getJSONArray("Rental_Packages_Array");
                for (int i = 0; i < Packages_Array.length(); i++) {
                    JSONObject Package = Packages_Array.getJSONObject(i);
                    Rental_Package_Data_List.add(new Rental_Package_Data(Package.getString("Package_ID"), Package.getString("Package_Name"), Package.getString("Kilometers")));
                }
            } catch (Exception e) {
                Log.e("Rental_Packages", e.toString());
            }
            // A package tap asks for the fares of that package.
            Binding.PackagesRecyclerView.setAdapter(new Rental_Package_Data_Adapter(this, Rental_Package_Data_List, Package_ID, Rental_Package -> {
                Package_ID = Rental_Package.Get_Package_ID();
                Get_Cabs();
            }));
        });
        Post_Request_Manager.Send_Request();
    }

    private void Get_Cabs() {
        Map<String, String> Data = new HashMap<>();
        // Hidden before each request so the message reflects only the newest answer.
        Binding.NoCabsTextView.setVisibility(View.GONE);
        Data.put("Request_By", "User");
        Data.put("Latitude", String.valueOf(From_Latitude));
        Data.put("Longitude", String.valueOf(From_Longitude));
        Data.put("Request_Type", "Available Cabs");
        Data.put("Request_For", "Rental Fares");
        // Non-null here, because Get_Cabs is called only after the check in onCreate or after a
        // tap sets Package_ID.
        Data.put("Package_ID", Package_ID);
        POST_Request_Manager Post_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Select_Nearby_Cabs.php");
        Post_Request_Manager.Set_Parameters(Data);
        Post_Request_Manager.Set_Listener(this::Handle_Get_Cabs_Response);
        Post_Request_Manager.Send_Request();
    }

    private void Handle_Get_Cabs_Response(String Result) {
        // Rows from the previous package are dropped before this package's fares are added.
        Available_Rental_Cab_Data_List.clear();
        try {
            JSONArray Available_Cab_Array = new JSONObject(Result).getJSONArray("Available_Cab_Data_Array");
            for (int i = 0; i < Available_Cab_Array.length(); i++) {
                JSONObject Cab = Available_Cab_Array.getJSONObject(i);
                Available_Rental_Cab_Data_List.add(new Available_Rental_Cab_Data(Cab.getString("Car_Icon"), Cab.getString("Car_Type"), Cab.getString("Total_Amount_Payable"), Cab.getString("Peak_Hours_Total_Amount_Payable"), Cab.getString("Total_Amount_Payable_After_Discount"), Cab.getString("Peak_Hours_Total_Amount_Payable_After_Discount")));
            }
        } catch (Exception e) {
            // Only a failed parse shows this text; a valid empty array leaves an empty list with
            // the text hidden.
            Binding.NoCabsTextView.setVisibility(View.VISIBLE);
            Log.e("Rental_Booking", e.toString());
        }
        // A new adapter per answer, so Book Now always books from the current package's list.
        Binding.AvailableRentalCabsRecyclerView.setAdapter(new Available_Rental_Cab_Data_Adapter(this, this, Available_Rental_Cab_Data_List, Binding.BookNowButton, Package_ID, From_Latitude, From_Longitude, From_Address, Binding.RentalScheduleButton));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Marks the pickup only, since a rental has no drop, and centres the camera there at zoom
        // 15.
        LatLng fromLatLng = new LatLng(From_Latitude, From_Longitude);
        googleMap.addMarker(new MarkerOptions().position(fromLatLng).title("Origin").icon(BitmapDescriptorFactory.fromResource(R.drawable.start_marker)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fromLatLng, 15));
    }

    public void Show_Date_Time_Picker_Dialog(View view) {
        // As on the local screen: the earliest schedule is 30 minutes from the moment the dialog opens.
        final Calendar calendar = Calendar.getInstance();
        // The earliest allowed time is fixed when the dialog opens: opened at 10:45, the limit is
        // 11:15, which also presets the time picker.
        calendar.add(Calendar.MINUTE, 30);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view2, selectedYear, selectedMonth, selectedDay) -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view1, selectedHour, selectedMinute) -> {
                Calendar selectedDateTime = Calendar.getInstance();
                selectedDateTime.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
                // Compared with the limit taken when the dialog opened; an earlier choice keeps
                // the previous label and only shows the toast.
                if (selectedDateTime.getTimeInMillis() < calendar.getTimeInMillis()) {
                    Toast.makeText(this, "Please select a time at least 30 minutes in the future.", Toast.LENGTH_SHORT).show();
                } else {
                    String amPm = selectedHour >= 12 ? "PM" : "AM";
                    // Converts the 24-hour value for display: 0 becomes 12 AM, 12 stays 12 PM, and
                    // 13 becomes 1 PM.
                    int displayHour = (selectedHour > 12) ? selectedHour - 12 : selectedHour;
                    displayHour = (displayHour == 0) ? 12 : displayHour;
                    Binding.ScheduleResetButton.setVisibility(View.VISIBLE);
                    // Day and month are unpadded and the month is shifted to 1-based, while
                    // minutes are zero-padded, so 13:07 reads "1:07 PM" after the date.
                    Binding.RentalScheduleButton.setText(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear + " " + displayHour + ":" + String.format(Locale.getDefault(), "%02d", selectedMinute) + " " + amPm);
                }
            }, hour, minute, false);
            timePickerDialog.show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Blocks earlier days in the date picker; a too-early time on the allowed day is caught by
        // the check above.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public void resetDateTime(View view) {
        // Restores the label shown before any schedule was picked and hides the reset button
        // again.
        Binding.RentalScheduleButton.setText("Schedule Now");
        Binding.ScheduleResetButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
