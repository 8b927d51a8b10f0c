/*
 * Shows one rental booking, chosen by the Booking_ID intent extra, and keeps the screen in step
 * with the ride's status. Every details response goes through
 * Handle_Rental_Booking_Details_Response. That includes the request sent in onResume, the
 * ride-status receiver's callback and the re-fetch after feedback. The handler fills the views,
 * rewrites Ride_Status into the labels the map code tests, and asks for the map. onMapReady then
 * draws a radar while no driver is assigned, or the pickup and driver markers with a route
 * refreshed every 15 seconds while a driver is on the way. Completed rides offer feedback and an
 * invoice download, which turns server HTML into a PDF through an off-screen WebView. The shared
 * Handler and Volley queue are cleared in onDestroy, and the receiver is registered in onResume
 * and unregistered in onPause.
 */
package com.cydeza.user;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cydeza.user.Request_Managers.Feedback_Provider;
import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Pdf_Write_Manager;
import com.cydeza.user.Request_Managers.Progress_Bar_Manager;
import com.cydeza.user.Request_Managers.Ride_Status_Broadcast_Receiver;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so that getMapAsync, which is called after every successfully
 * parsed details response, hands the map back to onMapReady in this class.
 */
public class Rental_Booking_Details extends AppCompatActivity implements OnMapReadyCallback {
    private View Loading_Layout, Main_Layout;
    /**
     * Replaced on each Get_Rental_Booking_Details call; the response handler hides the loading
     * view through whichever instance was set last.
     */
    Progress_Bar_Manager Progress_Bar_Manager;
    private TextView Booking_ID_Text_View, From_Text_View, OTP_Text_View, Car_Type_Text_View,
            Car_Number_Text_View, Amount_Text_View, Ride_Schedule_Text_View;
    private Button Cancel_Ride_Button, Call_Driver_Button, Download_Invoice_Button;
    private ScrollView Feedback_Elements;
    private Button Submit_Feedback_Button;
    private EditText Driver_Feedback_Edit_Text, Car_Feedback_Edit_Text;
    private RatingBar Driver_Rating_Bar, Car_Rating_Bar;
    private Toolbar Toolbar_Close;
    /**
     * Ride_Status starts as the server's status, but the details handler rewrites Booked and
     * Scheduled into Searching for Driver, Scheduled or Driver Assigned; onMapReady and
     * updateRunnable test these rewritten labels, not the raw ones.
     */
    private String Ride_Status, Booking_ID, Customer_Invoice_Number;
    private Ride_Status_Broadcast_Receiver Ride_Status_Broadcast_Receiver;
    /**
     * Created with the activity on the main thread; it carries both the radar frames and the
     * driver refresh loop, so onDestroy clears both with one call.
     */
    private Handler handler = new Handler();
    /**
     * True while updateRunnable is queued, so repeated onMapReady calls start only one 15-second
     * loop; updateRunnable sets it back to false when it stops re-posting itself.
     */
    private boolean isRunnablePosted = false;
    private GoogleMap Google_Map;
    private Polyline routePolyline;
    /**
     * Pickup and driver coordinates from the latest details response; updateRunnable reads them on
     * every run, so a newer response moves the markers at the next refresh.
     */
    private double Pickup_Latitude, Pickup_Longitude, Driver_Latitude, Driver_Longitude;
    /**
     * Entered_Driver_Rating and Entered_Cab_Rating start at 0 and change only through the
     * completed-ride rating listeners; submission needs at least one of them above 0.
     */
    private float Driver_Direction, Entered_Driver_Rating, Entered_Cab_Rating;
    private String Entered_Driver_Feedback, Entered_Cab_Feedback;
    private ImageView Driver_Image_View, Master_Card_Image_View;
    private Runnable radarRunnable;
    private int radarRadius = 0; // Initial radius in meters
    /**
     * Lets startRadarEffect and stopRadarEffect act only on a real change of state, and lets a
     * frame already queued see that the radar was stopped.
     */
    private boolean isRadarEffectEnabled = false;
    private Circle radarCircle;
    /**
     * Radar centre, set to the pickup point by every successful details response.
     */
    LatLng Center_Of_Map;
    CardView Master_Data_Card_View;
    /**
     * True from the first onPageFinished of an invoice page until the save ends, so further
     * page-finished calls or another download do not write a second PDF meanwhile.
     */
    private boolean isPrinting = false;
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    private RequestQueue Request_Queue;

    /**
     * Redraws the pickup and driver markers and the route, then re-posts itself 15 seconds later
     * for as long as Ride_Status is Driver Assigned or Driver Reached.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Ride_Status is read on each run, so once a newer details response sets any other
            // status the loop ends at its next run instead of re-posting.
            if (Ride_Status.equals("Driver Assigned") || Ride_Status.equals("Driver Reached")) {
                // Clearing first removes the previous markers and route line, so each run leaves a
                // single set on the map.
                Google_Map.clear();
                LatLng origin = new LatLng(Pickup_Latitude, Pickup_Longitude);

                // Start marker icon
                BitmapDescriptor originIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
                Google_Map.addMarker(new MarkerOptions().position(origin).title("Origin").icon(originIcon));

                LatLng destination = new LatLng(Driver_Latitude, Driver_Longitude);

                // Resize the driver marker icon, with rotation
                Google_Map.addMarker(new MarkerOptions()
                        .position(destination)
                        .title("Destination")
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("sedan_top", 128, 72)))
                        .rotation(Driver_Direction));

                // Sends a Directions request on every run, so the route is fetched again every 15
                // seconds; it is drawn when the response arrives, after this run has returned.
                Get_Directions(origin, destination);

                // Continue updating every 15 seconds
                handler.postDelayed(this, 15000);

            } else {
                // Stop the runnable when no driver is on the way
                isRunnablePosted = false;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rental_booking_details);
        Loading_Layout = findViewById(R.id.Loading_Layout);
        Main_Layout = findViewById(R.id.Main_Layout);
        Booking_ID_Text_View = findViewById(R.id.Booking_ID_Text_View);
        From_Text_View = findViewById(R.id.From_Text_View);
        Cancel_Ride_Button = findViewById(R.id.Cancel_Ride_Button);
        Call_Driver_Button = findViewById(R.id.Call_Driver_Button);
        Feedback_Elements = findViewById(R.id.Feedback_Elements);
        Driver_Feedback_Edit_Text = findViewById(R.id.Driver_Feedback_Edit_Text);
        Car_Feedback_Edit_Text = findViewById(R.id.Car_Feedback_Edit_Text);
        Submit_Feedback_Button = findViewById(R.id.Submit_Feedback_Button);
        OTP_Text_View = findViewById(R.id.OTP_Text_View);
        Car_Type_Text_View = findViewById(R.id.Car_Type_Text_View);
        Car_Number_Text_View = findViewById(R.id.Car_Number_Text_View);
        Driver_Image_View = findViewById(R.id.Driver_Image_View);
        Master_Card_Image_View = findViewById(R.id.Master_Card_Image_View);
        Amount_Text_View = findViewById(R.id.Amount_Text_View);
        Master_Data_Card_View = findViewById(R.id.Master_Data_Card_View);
        Download_Invoice_Button = findViewById(R.id.Download_Invoice_Button);
        Ride_Schedule_Text_View = findViewById(R.id.Ride_Schedule_Text_View);

        Toolbar_Close = findViewById(R.id.Toolbar_Close);
        Toolbar_Close.setTitleTextColor(getResources().getColor(R.color.blue));
        Toolbar_Close.setTitle("");
        setSupportActionBar(Toolbar_Close);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here;
        // home-as-up shows the arrow that onOptionsItemSelected turns into finish().
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The navigation arrow is tinted with the same blue as the title text.
        Drawable drawable = Toolbar_Close.getNavigationIcon();
        if (drawable != null) {
            drawable.setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        Driver_Rating_Bar = findViewById(R.id.Driver_Rating_Bar);
        Car_Rating_Bar = findViewById(R.id.Car_Rating_Bar);
        // These listeners only echo the chosen rating in a toast; for completed rides with
        // feedback available the details handler replaces them with listeners that store the
        // rating.
        Driver_Rating_Bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    Toast.makeText(Rental_Booking_Details.this, "Rating: " + rating, Toast.LENGTH_SHORT).show();
                }
            }
        });
        Car_Rating_Bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    Toast.makeText(Rental_Booking_Details.this, "Rating: " + rating, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // One request queue serves this screen's directions and invoice requests; onDestroy
        // stops it.
        Request_Queue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming clears any in-progress invoice state, so the button is usable again on every
        // return to the screen, whatever state an earlier download left it in.
        isPrinting = false;
        Download_Invoice_Button.setText("Download Invoice");
        Download_Invoice_Button.setEnabled(true);

        // Booking_ID is read again on every resume and used by the details request, the cancel
        // request and the receiver.
        Booking_ID = getIntent().getStringExtra("Booking_ID");
        // The button only asks for confirmation; the cancel request is sent only after Yes, and
        // the screen closes only if the server replies Booking Updated.
        Cancel_Ride_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Rental_Booking_Details.this);
                builder.setTitle("Cancel Ride");
                builder.setMessage("Are you sure you want to cancel this ride?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // runOnUiThread makes the response handler touch views on the main thread,
                        // whatever thread POST_Request_Manager calls back on.
                        Cancel_Booking(Booking_ID, response -> {
                            runOnUiThread(() -> {
                                Handle_Cancel_Booking_Response(response);
                            });
                        });
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        // Fetched on every resume, so returning to the screen shows current data, with the loading
        // view up until the response is handled.
        Get_Rental_Booking_Details(Booking_ID, response -> {
            runOnUiThread(() -> {
                Handle_Rental_Booking_Details_Response(response);
            });
        });

        // A new receiver is built and registered on each resume and unregistered in onPause, so at
        // most one is registered while the screen is in front; its callback feeds the same handler
        // as the direct request.
        Ride_Status_Broadcast_Receiver = new Ride_Status_Broadcast_Receiver();
        Ride_Status_Broadcast_Receiver.setRentalBookingDetails(this);
        Ride_Status_Broadcast_Receiver.setBookingID(Booking_ID);
        Ride_Status_Broadcast_Receiver.setCallback(response -> {
            runOnUiThread(() -> {
                Handle_Rental_Booking_Details_Response(response);
            });
        });
        // Only local broadcasts with this action reach the receiver.
        IntentFilter filter = new IntentFilter("com.cydeza.Ride_Status");
        LocalBroadcastManager.getInstance(this).registerReceiver(Ride_Status_Broadcast_Receiver, filter);
    }

    /**
     * Shows the loading view, then posts the booking ID; the caller's listener gets the raw
     * response text. The matching Hide_Loading sits at the end of
     * Handle_Rental_Booking_Details_Response and uses the Progress_Bar_Manager set here.
     */
    public void Get_Rental_Booking_Details(String Booking_ID, POST_Request_Manager.ResponseListener responseListener) {
        Progress_Bar_Manager = new Progress_Bar_Manager();
        Progress_Bar_Manager.Show_Loading(Loading_Layout, Main_Layout);
        Map<String, String> params = new HashMap<>();
        params.put("Booking_ID", Booking_ID);

        // Send POST request using POST_Request_Manager
        POST_Request_Manager postRequestManager = new POST_Request_Manager("https://rides.example/App/Functions/Select_Functions/Select_Rental_Booking_Data.php");
        postRequestManager.Set_Parameters(params);
        postRequestManager.Set_Listener(responseListener);
        postRequestManager.Send_Request();
    }

    /**
     * Parses the first entry of Rental_Booking_Data_Array and drives every view from it. A missing
     * key or bad value throws into the catch, leaving the views filled only up to that point. The
     * loading view is hidden either way, and the map is requested only when parsing gets past the
     * status branches.
     */
    private void Handle_Rental_Booking_Details_Response(String response) {
        // Hidden up front so that only the Completed branch below can show it.
        Download_Invoice_Button.setVisibility(View.GONE);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            JSONArray jsonArray = jsonResponse.getJSONArray("Rental_Booking_Data_Array");
            // Only the first entry is read; an empty array throws JSONException into the catch.
            JSONObject ride_data = jsonArray.getJSONObject(0);
            Ride_Status = ride_data.getString("Ride_Status");
            String Driver_ID = ride_data.getString("Driver_ID");
            Call_Driver_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The dial URI is the Driver_ID value with +91 in front; ACTION_DIAL opens the
                    // dialler with that number filled in but does not place the call.
                    intent.setData(Uri.parse("tel: +91" + Driver_ID));
                    startActivity(intent);
                }
            });
            // Pickup coordinates arrive as strings. A non-numeric value throws
            // NumberFormatException into the outer catch.
            Pickup_Latitude = Double.parseDouble(ride_data.getString("From_Latitude"));
            Pickup_Longitude = Double.parseDouble(ride_data.getString("From_Longitude"));
            Center_Of_Map = new LatLng(Pickup_Latitude, Pickup_Longitude);
            // Until a driver is assigned the server sends null for the driver's position and
            // direction, which is read as 0 (no driver position) instead of being parsed.
            Driver_Latitude = ride_data.optDouble("Driver_Latitude", 0);
            Driver_Longitude = ride_data.optDouble("Driver_Longitude", 0);
            Driver_Direction = (float) ride_data.optDouble("Driver_Direction", 0);
            String Car_Type = ride_data.getString("Car_Type");
            String Car_Number = ride_data.getString("Car_Number");
            String Driver_Photo = ride_data.getString("Driver_Photo");
            String From_Address = ride_data.getString("From_Address");
            String OTP = ride_data.getString("OTP");
            String End_OTP = ride_data.getString("End_OTP");
            String Driver_Rating = ride_data.getString("Driver_Rating");
            String Driver_Feedback = ride_data.getString("Driver_Feedback");
            String Cab_Rating = ride_data.getString("Cab_Rating");
            String Cab_Feedback = ride_data.getString("Cab_Feedback");
            String Feedback_Availability = ride_data.getString("Feedback_Availability");
            String Received_Amount = ride_data.getString("Received_Amount");
            Customer_Invoice_Number = ride_data.getString("Customer_Invoice_Number");
            String Ride_Schedule = ride_data.getString("Ride_Schedule");
            String Ride_Start_Time = ride_data.getString("Ride_Start_Time");
            String Ride_End_Time = ride_data.getString("Ride_End_Time");
            // A missing time is compared as the text null. No start time gives Scheduled for, a
            // start without an end gives Start Time, and both give the full range, for example
            // Ride Time: 10:00 to 14:00.
            if (Ride_Start_Time.equals("null") || Ride_Start_Time.equals(null)) {
                Ride_Schedule_Text_View.setText("Scheduled for: " + Ride_Schedule);
            } else {
                if (Ride_End_Time.equals("null") || Ride_End_Time.equals(null)) {
                    Ride_Schedule_Text_View.setText("Start Time: " + Ride_Start_Time);
                } else {
                    Ride_Schedule_Text_View.setText("Ride Time: " + Ride_Start_Time + " to " + Ride_End_Time);
                }
            }
            Booking_ID_Text_View.setText(Booking_ID);
            From_Text_View.setText(From_Address);
            // Both pins are shown together, for example OTP 1234 and End_OTP 5678 give Pin:
            // 1234-5678.
            OTP_Text_View.setText("Pin: " + OTP + "-" + End_OTP);
            Car_Type_Text_View.setText(Car_Type);
            Car_Number_Text_View.setText(Car_Number);
            // The amount view keeps its layout text until the server sends an amount.
            if (!Received_Amount.equals("null") && !Received_Amount.equals(null)) {
                Amount_Text_View.setText(Received_Amount);
            }
            // No photo falls back to the bundled profile image; any other value is treated as
            // Base64 image data.
            if (!Driver_Photo.equals("")) {
                Log.d("Driver_Photo", Driver_Photo);
                // Invalid Base64 throws into the outer catch. Bytes that are not an image make
                // decodeByteArray return null, and the image view is then cleared.
                byte[] decodedBytes = Base64.decode(Driver_Photo, Base64.DEFAULT);
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                Driver_Image_View.setImageBitmap(decodedBitmap);
            } else {
                Driver_Image_View.setImageResource(R.drawable.profile_img);
            }
            // Any Car_Type other than Sedan, Mini or SUV, including unexpected values, shows the
            // elite_suv image.
            if (Car_Type.equals("Sedan")) {
                Master_Card_Image_View.setImageResource(R.drawable.sedan);
            } else if (Car_Type.equals("Mini")) {
                Master_Card_Image_View.setImageResource(R.drawable.mini);
            } else if (Car_Type.equals("SUV")) {
                Master_Card_Image_View.setImageResource(R.drawable.suv);
            } else {
                Master_Card_Image_View.setImageResource(R.drawable.elite_suv);
            }

            // The server status is shown first; the branches below may replace it with a rewritten
            // label.
            Toolbar_Close.setTitle(Ride_Status);
            Master_Data_Card_View.setVisibility(View.VISIBLE);
            // Booked and Scheduled become three screen states. Booked with no driver becomes
            // Searching for Driver with the driver card hidden. Scheduled stays Scheduled and can
            // be cancelled. Booked with a driver becomes Driver Assigned, with call and cancel
            // shown.
            if (Ride_Status.equals("Booked") || Ride_Status.equals("Scheduled")) {
                Cancel_Ride_Button.setVisibility(View.GONE);

                // Driver_ID counts as absent when empty or the text null; a Scheduled booking
                // never takes this branch because of the Booked test.
                if ((Driver_ID.isEmpty() || Driver_ID.equals("null")) && Ride_Status.equals("Booked")) {
                    Toolbar_Close.setTitle("Searching for Driver");
                    Ride_Status = "Searching for Driver";

                    Master_Data_Card_View.setVisibility(View.GONE);
                    Call_Driver_Button.setVisibility(View.GONE);
                } else if (Ride_Status.equals("Scheduled")) {
                    Toolbar_Close.setTitle("Scheduled");
                    Ride_Status = "Scheduled";

                    Call_Driver_Button.setVisibility(View.GONE);
                    Cancel_Ride_Button.setVisibility(View.VISIBLE);
                } else {
                    Toolbar_Close.setTitle("Driver Assigned");
                    Ride_Status = "Driver Assigned";

                    Cancel_Ride_Button.setVisibility(View.VISIBLE);
                    Call_Driver_Button.setVisibility(View.VISIBLE);
                }
            } else if (Ride_Status.equals("Cancelled") || Ride_Status.equals("Completed")) {
                Call_Driver_Button.setVisibility(View.GONE);
                Toolbar_Close.setTitle(Ride_Status);
                Cancel_Ride_Button.setVisibility(View.GONE);
                if (Ride_Status.equals("Completed")) {

                    Download_Invoice_Button.setVisibility(View.VISIBLE);
                    // Set again on each Completed response; the listener reads the
                    // Customer_Invoice_Number field at click time, so it uses the number from the
                    // most recent response.
                    Download_Invoice_Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button stays disabled until the save ends, the request fails or
                            // onResume resets it, which keeps repeated taps from queuing more
                            // invoice requests.
                            Download_Invoice_Button.setText("Please Wait");
                            Download_Invoice_Button.setEnabled(false);
                            Toast.makeText(Rental_Booking_Details.this, "Please Wait, Preparing your invoice", Toast.LENGTH_SHORT).show();
                            Download_Invoice(Customer_Invoice_Number);
                        }
                    });

                    // Both bars are reset before the availability branch, so the editable case
                    // starts from 0 and the read-only case then sets the stored values.
                    Car_Rating_Bar.setRating(0);
                    Driver_Rating_Bar.setRating(0);
                    // Feedback_Availability selects one of three layouts. Available gives editable
                    // bars and text fields with a submit button. Disabled shows the stored
                    // feedback read-only, and any other value hides the section.
                    if (Feedback_Availability.equals("Available")) {
                        // These replace the toast listeners from onCreate; a rating the user picks
                        // is kept in a field until submission.
                        Driver_Rating_Bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                if (fromUser) {
                                    Entered_Driver_Rating = rating;
                                }
                            }
                        });
                        Car_Rating_Bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                if (fromUser) {
                                    Entered_Cab_Rating = rating;
                                }
                            }
                        });
                        Feedback_Elements.setVisibility(View.VISIBLE);
                        Submit_Feedback_Button.setVisibility(View.VISIBLE);
                        Submit_Feedback_Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Entered_Driver_Feedback = Driver_Feedback_Edit_Text.getText().toString();
                                Entered_Cab_Feedback = Car_Feedback_Edit_Text.getText().toString();
                                // Text alone is not enough: at least one rating must be above 0. A
                                // driver rating of 4 with a cab rating of 0 is sent, while two
                                // zero ratings only show a toast.
                                if (Entered_Driver_Rating > 0 || Entered_Cab_Rating > 0) {
                                    Feedback_Provider feedback_provider = new Feedback_Provider();
                                    // The booking type is sent as Rental Booking; the reply goes
                                    // to Handle_Feedback_Submission_Response on the main thread.
                                    feedback_provider.Submit_Feedback(Booking_ID, "Rental Booking",
                                            Entered_Driver_Rating, Entered_Driver_Feedback, Entered_Cab_Rating, Entered_Cab_Feedback, response -> {
                                                runOnUiThread(() -> {
                                                    Handle_Feedback_Submission_Response(response);
                                                });
                                            });
                                } else {
                                    Toast.makeText(Rental_Booking_Details.this, "Please select a rating for Driver or Cab", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else if (Feedback_Availability.equals("Disabled")) {
                        // Stored ratings arrive as text; parseFloat throws NumberFormatException
                        // on non-numeric text, which ends this handler in the catch below.
                        Car_Rating_Bar.setRating(Float.parseFloat(Cab_Rating));
                        // Stored text equal to null is skipped, so the field keeps whatever it
                        // already holds.
                        if (!Cab_Feedback.equals("null")) {
                            Car_Feedback_Edit_Text.setText(Cab_Feedback);
                        }
                        Driver_Rating_Bar.setRating(Float.parseFloat(Driver_Rating));
                        if (!Driver_Feedback.equals("null")) {
                            Driver_Feedback_Edit_Text.setText(Driver_Feedback);
                        }
                        Feedback_Elements.setVisibility(View.VISIBLE);
                        // The section is made visible before its controls are disabled, so the
                        // stored values stay readable but cannot be edited.
                        Disable_Feedback(Feedback_Elements);

                        Submit_Feedback_Button.setVisibility(View.GONE);
                    } else {
                        Feedback_Elements.setVisibility(View.GONE);

                        Submit_Feedback_Button.setVisibility(View.GONE);
                    }
                }
            } else if (Ride_Status.equals("Started")) {
                // Once Started the ride can no longer be cancelled from this screen, while the
                // driver can still be called.
                Cancel_Ride_Button.setVisibility(View.GONE);
                Call_Driver_Button.setVisibility(View.VISIBLE);
            } else if (Ride_Status.equals("Driver Reached")) {
                // Driver Reached leaves the cancel button as it was and shows the call button;
                // onMapReady and updateRunnable treat it like Driver Assigned.
                Call_Driver_Button.setVisibility(View.VISIBLE);
            }
            // The map is requested after every successful parse, so onMapReady redraws it for each
            // new status.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Google_Map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(Rental_Booking_Details.this);
            }
        } catch (Exception e) {
            Log.e("Rental_Booking_Details", "Error: " + e);
        }
        // Outside the try, so the loading view is hidden whether parsing succeeded or failed; it
        // uses the Progress_Bar_Manager set by the last Get_Rental_Booking_Details call.
        Progress_Bar_Manager.Hide_Loading(Loading_Layout, Main_Layout);
    }

    /**
     * Sends the invoice request on the screen's request queue and passes the returned HTML on to
     * be turned into a PDF.
     */
    public void Download_Invoice(String Customer_Invoice_Number) {
        String url = "https://rides.example/App/Functions/Select_Functions/Select_Invoice_Data.php";
        // Volley delivers both callbacks on the main thread, so they can update the button
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The whole response body is handed on as HTML, and the invoice number
                        // becomes the PDF's name.
                        convertHtmlToPdf(response, Customer_Invoice_Number);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Rental_Booking_Details.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        // A failed request restores the button right away, since no PDF step will
                        // follow.
                        Download_Invoice_Button.setText("Download Invoice");
                        Download_Invoice_Button.setEnabled(true);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Request_Type", "Booking Invoice");
                params.put("Request_By", "User");
                params.put("Request_For", "Customer Invoice");
                params.put("Unique_ID", Customer_Invoice_Number);
                params.put("Booking_Type", "Rental Booking");
                return params;
            }
        };
        Request_Queue.add(stringRequest);
    }

    /**
     * Picks the save path by API level. From Android 10 a MediaStore entry is written directly,
     * while below it this code goes on only once WRITE_EXTERNAL_STORAGE is granted.
     */
    private void convertHtmlToPdf(String htmlContent, String Customer_Invoice_Number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePdfForQAndAbove(htmlContent, Customer_Invoice_Number);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, this call only shows the prompt and the HTML is
                // dropped; onRequestPermissionsResult reports denials only, so the download has to
                // be started again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
            } else {
                savePdfForBelowQ(htmlContent, Customer_Invoice_Number);
            }
        }
    }

    /**
     * Renders the HTML in an off-screen WebView and, once it has loaded, writes it as an A4 PDF
     * into Documents/Invoices without showing the print dialog. The file is named after the
     * invoice number, so INV12 gives INV12.pdf.
     */
    private void savePdfForQAndAbove(String htmlContent, String Customer_Invoice_Number) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can run more than once for one load. isPrinting lets only the
                // first call write the PDF, and isFinishing skips printing once the activity is
                // closing.
                if (!isPrinting && !isFinishing()) {
                    isPrinting = true;
                    Download_Invoice_Button.setText("Please Wait");
                    Download_Invoice_Button.setEnabled(false);

                    // The adapter is created inside onPageFinished so it prints the loaded page;
                    // the job name is the invoice number.
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(Customer_Invoice_Number);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, Customer_Invoice_Number + ".pdf");
                    values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
                    // RELATIVE_PATH places the file under Documents/Invoices on shared storage;
                    // the column exists only from Android 10, which matches the SDK check in
                    // convertHtmlToPdf.
                    values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/Invoices");

                    // The insert creates the entry first and returns its URI; the PDF bytes are
                    // written into it afterwards through a file descriptor.
                    Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                    // The descriptor stays open until the write ends, when Pdf_Write_Manager closes
                    // it. Only an IOException here resets isPrinting and the button.
                    try {
                        // insert gives null when MediaStore cannot make the entry.
                        if (uri == null) throw new FileNotFoundException("No entry for " + Customer_Invoice_Number + ".pdf");
                        // Mode w opens the new entry for writing.
                        ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "w");
                        if (pfd != null) {
                            // Without the print dialog the adapter also needs a resolution and
                            // margins.
                            PrintAttributes printAttributes = new PrintAttributes.Builder()
                                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                    .build();
                            // Drives the adapter as the print dialog would, so the PDF is written
                            // into the entry.
                            new Pdf_Write_Manager().Write_Pdf(printAdapter, printAttributes, pfd, Result -> Finish_Pdf_Write(Result));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(Rental_Booking_Details.this, "Failed to save PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        isPrinting = false;
                        Download_Invoice_Button.setText("Download Invoice");
                        Download_Invoice_Button.setEnabled(true);
                    }
                }
            }
        });

        // With no base URL the page is built from the string alone; onPageFinished above then
        // starts the save.
        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null);
    }

    /**
     * Ends a PDF write started by savePdfForQAndAbove, once Pdf_Write_Manager has closed the
     * entry: shows Result and resets isPrinting and the button.
     */
    private void Finish_Pdf_Write(String Result) {
        Toast.makeText(Rental_Booking_Details.this, Result, Toast.LENGTH_SHORT).show();
        isPrinting = false;
        Download_Invoice_Button.setText("Download Invoice");
        Download_Invoice_Button.setEnabled(true);
    }

    /**
     * Renders the HTML off-screen like the Android 10 path, then hands it to the system print UI
     * as an A4 job; monitorPrintJob reports the outcome.
     */
    private void savePdfForBelowQ(String htmlContent, String Customer_Invoice_Number) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isPrinting && !isFinishing()) {
                    isPrinting = true;
                    Download_Invoice_Button.setText("Please Wait");
                    Download_Invoice_Button.setEnabled(false);

                    PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(Customer_Invoice_Number);

                    PrintAttributes printAttributes = new PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                            .build();
                    // print opens the system print UI and returns at once with a job whose state
                    // is polled below.
                    PrintJob printJob = printManager.print(Customer_Invoice_Number, printAdapter, printAttributes);
                    monitorPrintJob(printJob);
                }
            }
        });

        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null);
    }

    /**
     * Polls the print job once a second on the main looper. A completed, failed or cancelled job
     * clears isPrinting and restores the button. Polling continues while the job is in any other
     * state (created, queued, started or blocked).
     */
    private void monitorPrintJob(PrintJob printJob) {
        // Each job gets its own handler on the main looper, separate from the activity's handler
        // field.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (printJob.isCompleted()) {
                    Toast.makeText(Rental_Booking_Details.this, "Invoice saved as PDF", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else if (printJob.isFailed()) {
                    Toast.makeText(Rental_Booking_Details.this, "Failed to save PDF", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else if (printJob.isCancelled()) {
                    Toast.makeText(Rental_Booking_Details.this, "Printing was cancelled", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else {
                    // Still pending, so it checks again in one second; a job that finishes after
                    // 3.5 seconds is reported at the fourth check.
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's storage request is handled; an empty result array, as when the
        // prompt is interrupted, counts as denied. A grant shows nothing and does not resume the
        // save.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs after each getMapAsync and redraws from the current fields. The pickup marker is always
     * drawn. While searching, a radar and a fixed camera are added; while a driver is on the way,
     * the driver marker, route and refresh loop. Any other state gets a fixed zoom on the pickup.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Google_Map = googleMap;
        Google_Map.clear(); // Clear all initial markers and lines

        BitmapDescriptor originIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);

        // Add origin marker
        LatLng origin = new LatLng(Pickup_Latitude, Pickup_Longitude);
        Google_Map.addMarker(new MarkerOptions().position(origin).title("Origin").icon(originIcon));

        // Searching for Driver is the label the details handler sets for a Booked ride with no
        // driver.
        if (Ride_Status.equals("Searching for Driver")) {
            startRadarEffect();

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(origin); // Add origin marker to bounds
            // Create LatLngBounds from the builder
            LatLngBounds bounds = boundsBuilder.build();
            // Bounds of a single point would zoom in as far as possible, so the zoom is capped
            // first; the cap stays on this map for its later camera moves too.
            Google_Map.setMaxZoomPreference(15.0f); // Set the maximum zoom level to 15
            Google_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0)); // No padding
            // Gestures are off so the camera stays on the pickup under the radar.
            Google_Map.getUiSettings().setAllGesturesEnabled(false);

        } else {
            // Any other state ends the radar; stopRadarEffect does nothing if it was not running.
            stopRadarEffect();
            if (Ride_Status.equals("Driver Assigned") || Ride_Status.equals("Driver Reached")) {
                LatLng destination = new LatLng(Driver_Latitude, Driver_Longitude);

                // Add destination marker with a rotated icon for the driver
                Google_Map.addMarker(new MarkerOptions()
                        .position(destination)
                        .title("Destination")
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("sedan_top", 128, 72)))
                        .rotation(Driver_Direction));

                // Starts the 15-second driver refresh, unless one is already posted. Its first run
                // clears the map and redraws these markers immediately.
                if (!isRunnablePosted) {
                    handler.post(updateRunnable);
                    isRunnablePosted = true;
                }

                // Zoom to fit bounds between driver and origin
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(origin);
                boundsBuilder.include(destination);
                LatLngBounds bounds = boundsBuilder.build();

                // Adjust padding to add some margin around the bounds
                int padding = 200;
                // The padding is in pixels on each side and keeps both markers away from the map
                // edges.
                Google_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));

                // Draw the route between origin and destination
                Get_Directions(origin, destination);
            } else {
                // Destination marker at the pickup location
                BitmapDescriptor destinationIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
                // In states without a live driver, the pickup point gets a second marker titled
                // Destination with the same icon.
                Google_Map.addMarker(new MarkerOptions().position(origin).title("Destination").icon(destinationIcon));
                Google_Map.getUiSettings().setAllGesturesEnabled(false);

                // Zoom to the starting location
                Google_Map.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, 15f));
            }
        }
    }

    /**
     * Starts a 100 ms loop on the shared handler that redraws one circle around Center_Of_Map, its
     * radius growing by 50 metres per frame. The radius runs 0, 50 and so on up to 500, then wraps
     * to 0, so one sweep is 11 frames, about 1.1 seconds.
     */
    private void startRadarEffect() {
        // Returning here keeps a second call from queuing a second loop that would share the same
        // circle field.
        if (isRadarEffectEnabled) return;

        isRadarEffectEnabled = true;
        radarRunnable = new Runnable() {
            @Override
            public void run() {
                // A frame queued before stopRadarEffect ran ends here without drawing.
                if (!isRadarEffectEnabled) return;

                // Remove the previous radar circle
                if (radarCircle != null) {
                    radarCircle.remove();
                }

                // Add a new radar circle
                radarCircle = Google_Map.addCircle(new CircleOptions()
                        .center(Center_Of_Map)
                        .radius(radarRadius)
                        .strokeWidth(2)
                        .strokeColor(0xFF00BFFF) // Stroke color (blue)
                        .fillColor(0x2200BFFF)); // Fill color with some transparency (light blue)

                // Increase the radius for the next iteration
                radarRadius += 50;
                // The check comes after the increment, so 500 is still drawn and the frame after
                // it starts again from 0.
                if (radarRadius > 500) {
                    radarRadius = 0; // Restart the radar effect when reaching a certain radius
                }

                // Repeat the radar effect every 100 milliseconds for smoother animation
                handler.postDelayed(this, 100);
            }
        };

        // Start the radar effect
        handler.post(radarRunnable);
    }

    /**
     * Stops the loop and removes the last circle; radarRadius is kept, so a later start resumes
     * from that radius.
     */
    private void stopRadarEffect() {
        if (!isRadarEffectEnabled) return;

        isRadarEffectEnabled = false;
        // Removes the queued frame so no further frame is drawn.
        handler.removeCallbacks(radarRunnable);

        // Remove the radar circle from the map
        if (radarCircle != null) {
            radarCircle.remove();
            radarCircle = null;
        }
    }

    /**
     * Looks up a drawable by name at run time and scales it to width by height pixels without
     * filtering; for the driver marker that is 128 by 72. The name must match a drawable in this
     * package, since getIdentifier returns 0 for an unknown name.
     */
    private Bitmap resizeMapIcons(String iconName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(),
                getResources().getIdentifier(iconName, "drawable", getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    /**
     * Asks the Directions web service for a route between the two points and draws the first
     * route's overview line on the map. Coordinates go into the URL as plain decimal numbers, for
     * example origin=12.9,77.6; an empty routes array or a failed request draws nothing.
     */
    private void Get_Directions(LatLng origin, LatLng destination) {
        String Maps_API_Key = getResources().getString(R.string.User_API_Key);
        String url = "https://maps.googleapis.com/maps/api/directions/json?"
                + "origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + "&key=" + Maps_API_Key;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray routes = jsonObject.getJSONArray("routes");
                            // When the service finds no route the array is empty and the map is
                            // left without a line.
                            if (routes.length() > 0) {
                                JSONObject route = routes.getJSONObject(0);
                                JSONObject overviewPolyline = route.getJSONObject("overview_polyline");
                                String encodedPolyline = overviewPolyline.getString("points");

                                List<LatLng> decodedPath = decodePolyline(encodedPolyline);
                                if (decodedPath != null && decodedPath.size() > 0) {
                                    PolylineOptions polylineOptions = new PolylineOptions()
                                            .addAll(decodedPath)
                                            .color(0xFF0000FF) // Blue color
                                            .width(10);

                                    // The line is added on top of whatever the map shows;
                                    // updateRunnable's clear removes it before the next one is
                                    // drawn.
                                    routePolyline = Google_Map.addPolyline(polylineOptions);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("DirectionsError", "Error fetching directions: " + error.getMessage());
                    }
                });

        Request_Queue.add(stringRequest);
    }

    /**
     * Decodes the encoded polyline format: each coordinate is a signed difference from the
     * previous one in units of 1e-5 degrees, stored as 5-bit chunks in characters offset by 63.
     * Latitude and longitude alternate, and the running sums lat and lng give each point.
     */
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Subtracting 63 gives the chunk; the 0x20 bit means more chunks follow, and the
                // low 5 bits are placed at rising shifts, least significant first.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: a result of 4 gives +2, while 1 gives ~0, which is
            // -1, a step of -0.00001 degrees.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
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

            // The sums are in units of 1e-5 degrees, so a running sum of 3850000 becomes 38.5.
            LatLng point = new LatLng(lat / 1E5, lng / 1E5);
            poly.add(point);
        }
        return poly;
    }

    /**
     * On Feedback Updated the booking is fetched again, so the feedback section is rebuilt from
     * the server's new data; any other status text is only shown.
     */
    private void Handle_Feedback_Submission_Response(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String Submit_Feedback_Status = jsonResponse.getString("Submit_Feedback_Status");
            if (Submit_Feedback_Status.equals("Feedback Updated")) {
                Toast.makeText(this, Submit_Feedback_Status, Toast.LENGTH_SHORT).show();
                Get_Rental_Booking_Details(Booking_ID, Details_Response -> {
                    runOnUiThread(() -> {
                        Handle_Rental_Booking_Details_Response(Details_Response);
                    });
                });
            } else {
                Toast.makeText(this, Submit_Feedback_Status, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Cancel_Booking Error", e.toString());
        }
    }

    /**
     * Walks the view tree depth first and disables only Buttons, EditTexts and RatingBars found
     * inside it; the ViewGroups themselves stay enabled.
     */
    private void Disable_Feedback(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                Disable_Feedback(child);
            }
        } else if (view instanceof Button || view instanceof EditText || view instanceof RatingBar) {
            // If the view is a Button, Editable TextView, or RatingBar, disable it
            view.setEnabled(false);
        }
    }

    /**
     * Posts a status change to Cancelled for this rental booking; the listener gets the raw
     * response text.
     */
    public void Cancel_Booking(String Booking_ID, POST_Request_Manager.ResponseListener responseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("Booking_ID", Booking_ID);
        params.put("Request_For", "Rental Booking");
        params.put("Ride_Status", "Cancelled");

        // Send POST request using POST_Request_Manager
        POST_Request_Manager postRequestManager = new POST_Request_Manager("https://rides.example/App/Functions/Update_Functions/Update_Booking_Status.php");
        postRequestManager.Set_Parameters(params);
        postRequestManager.Set_Listener(responseListener);
        postRequestManager.Send_Request();
    }

    /**
     * The server's status text is shown whenever the reply parses; only Booking Updated closes the
     * screen, so a refused cancel leaves the user on it.
     */
    private void Handle_Cancel_Booking_Response(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String Update_Booking_Status = jsonResponse.getString("Update_Booking_Status");
            Toast.makeText(this, Update_Booking_Status, Toast.LENGTH_SHORT).show();
            if (Update_Booking_Status.equals("Booking Updated")) {
                finish();
            }
        } catch (Exception e) {
            Log.e("Cancel_Booking Error", e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no status updates reach a paused screen, and
        // setRentalBookingDetails(null) clears the receiver's link to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(Ride_Status_Broadcast_Receiver);
        Ride_Status_Broadcast_Receiver.setRentalBookingDetails(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing this screen posted may run once it is gone: the radar frames and the driver
        // refresh loop are removed, and its request queue is stopped.
        handler.removeCallbacksAndMessages(null);
        Request_Queue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; it closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
