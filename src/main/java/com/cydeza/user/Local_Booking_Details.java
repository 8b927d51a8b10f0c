/*
 * Shows one local ride booking: it fetches the booking for the ID in the launching intent, fills
 * the details card, and draws pickup, drop or driver position and a route on a map whose layout
 * depends on the ride status. onResume sends the details request and registers a local broadcast
 * receiver for ride-status updates. Both feed Handle_Local_Booking_Details_Response, which stores
 * the status and coordinates in fields and then asks the map fragment to call onMapReady, which
 * redraws from those fields. While a driver is on the way, a handler task redraws the car and
 * route every 15 seconds; while no driver is assigned, a radar circle pulses around the pickup.
 * Completed rides offer feedback and an invoice that is rendered from server HTML in a WebView and
 * saved as PDF, and open rides can be cancelled.
 */
package com.cydeza.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import androidx.annotation.RequiresApi;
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

public class Local_Booking_Details extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Centre of the radar circle drawn while no driver is assigned; each parsed response sets it
     * to the pickup coordinates.
     */
    LatLng Center_Of_Map;
    /**
     * Replaced by each Get_Local_Booking_Details call. The response handler hides the loading view
     * through whichever instance was stored last, and that includes responses that arrive from the
     * broadcast receiver.
     */
    Progress_Bar_Manager Progress_Bar_Manager;
    private View Loading_Layout, Main_Layout;
    private TextView Booking_ID_Text_View, Amount_Text_View, From_Text_View, To_Text_View, OTP_Text_View, Car_Type_Text_View, Car_Number_Text_View, Ride_Schedule_Text_View;
    private RatingBar Car_Rating_Bar, Driver_Rating_Bar;
    private EditText Car_Feedback_Edit_Text, Driver_Feedback_Edit_Text;
    private Button Cancel_Ride_Button, Call_Driver_Button, Submit_Feedback_Button, Download_Invoice_Button;
    private ImageView Driver_Image_View, Master_Card_Image_View;
    CardView Master_Data_Card_View;
    private ScrollView Feedback_Elements;
    private Toolbar Toolbar_Close;
    private GoogleMap Google_Map;
    /**
     * Read from the launching intent on every resume, and shared by the details request, the
     * receiver, cancellation and feedback submission.
     */
    private String Booking_ID;
    /**
     * Ride_Status holds the server's status, except that the details handler rewrites a booked
     * ride to "Searching for Driver" or "Driver Assigned"; onMapReady and updateRunnable branch on
     * these rewritten values. Customer_Invoice_Number is sent as Unique_ID when the invoice is
     * requested.
     */
    private String Ride_Status, Customer_Invoice_Number;
    /**
     * Ratings chosen by the user. They start at 0 and change only through touches on the rating
     * bars, so the submit check treats 0 as no rating given.
     */
    private float Entered_Driver_Rating, Entered_Cab_Rating;
    private String Entered_Driver_Feedback, Entered_Cab_Feedback;
    /**
     * Driver coordinates and direction are 0 when the server sends none. For "Driver Assigned" and
     * "Driver Reached", the drop pair is overwritten with the driver's position, so the map's
     * second marker and route end at the driver and not at the drop address.
     */
    private double Pickup_Latitude, Pickup_Longitude, Drop_Latitude, Drop_Longitude, Driver_Latitude, Driver_Longitude;
    private float Driver_Direction;
    private Polyline routePolyline;
    /**
     * Created on the thread that builds the activity, which is the main thread. It is shared by
     * updateRunnable and the radar frames, so onDestroy can remove both with one call.
     */
    private Handler handler = new Handler();
    /**
     * True while updateRunnable is scheduled. onMapReady checks it so that repeated responses do
     * not start a second 15-second loop; onPause and a status change clear it.
     */
    private boolean isRunnablePosted = false;
    private Circle radarCircle;
    private Runnable radarRunnable;
    /**
     * The flag makes start and stop idempotent. radarRadius grows 50 metres per frame and is not
     * reset on stop, so a restarted animation continues from the last radius.
     */
    private boolean isRadarEffectEnabled = false;
    private int radarRadius = 0;
    private Ride_Status_Broadcast_Receiver Ride_Status_Broadcast_Receiver;
    /**
     * Request code for the storage permission asked for below Android 10;
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Allows one PDF write at a time. The first onPageFinished sets it, and it is cleared when the
     * write ends, fails or is cancelled; onResume also resets it.
     */
    private boolean isPrinting;
    private RequestQueue Request_Queue;

    /**
     * Loop for the driver-en-route states. Each pass clears the map and redraws the pickup marker,
     * the car at the current driver fields rotated by Driver_Direction, and a fresh route. Those
     * fields change only when a new details response is parsed, so the car moves as responses
     * arrive. The loop is posted only from onMapReady, so Google_Map is already set when it runs.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Any other status ends the loop without rescheduling. Clearing the flag in the else
            // branch lets a later driver status in onMapReady post the loop again.
            if (Ride_Status.equals("Driver Assigned") || Ride_Status.equals("Driver Reached")) {
                Google_Map.clear();
                LatLng origin = new LatLng(Pickup_Latitude, Pickup_Longitude);

                // Place a custom marker at the origin (START)
                BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
                Google_Map.addMarker(new MarkerOptions().position(origin).title("Origin").icon(startIcon));

                // Add the driver's location with the custom car icon
                LatLng driverLocation = new LatLng(Driver_Latitude, Driver_Longitude);

                Google_Map.addMarker(new MarkerOptions()
                        .position(driverLocation)
                        .title("Destination")
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("sedan_top", 128, 72)))
                        .rotation(Driver_Direction)); // Rotate based on direction

                // The route line is added when the directions response arrives; the clear() above
                // has already removed the previous pass's line.
                Get_Directions(origin, driverLocation); // Recalculate the route

                // Repeat the task after 15 seconds
                handler.postDelayed(this, 15000);
            } else {
                isRunnablePosted = false; // Stop reposting if the status changes
            }
        }
    };

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_booking_details);

        Loading_Layout = findViewById(R.id.Loading_Layout);
        Main_Layout = findViewById(R.id.Main_Layout);
        Booking_ID_Text_View = findViewById(R.id.Booking_ID_Text_View);
        Amount_Text_View = findViewById(R.id.Amount_Text_View);
        From_Text_View = findViewById(R.id.From_Text_View);
        To_Text_View = findViewById(R.id.To_Text_View);
        OTP_Text_View = findViewById(R.id.OTP_Text_View);
        Car_Type_Text_View = findViewById(R.id.Car_Type_Text_View);
        Car_Number_Text_View = findViewById(R.id.Car_Number_Text_View);
        Driver_Image_View = findViewById(R.id.Driver_Image_View);
        Master_Card_Image_View = findViewById(R.id.Master_Card_Image_View);
        Master_Data_Card_View = findViewById(R.id.Master_Data_Card_View);
        Call_Driver_Button = findViewById(R.id.Call_Driver_Button);
        Cancel_Ride_Button = findViewById(R.id.Cancel_Ride_Button);
        Feedback_Elements = findViewById(R.id.Feedback_Elements);
        Driver_Feedback_Edit_Text = findViewById(R.id.Driver_Feedback_Edit_Text);
        Car_Feedback_Edit_Text = findViewById(R.id.Car_Feedback_Edit_Text);
        Submit_Feedback_Button = findViewById(R.id.Submit_Feedback_Button);
        Download_Invoice_Button = findViewById(R.id.Download_Invoice_Button);
        Ride_Schedule_Text_View = findViewById(R.id.Ride_Schedule_Text_View);

        // Customizing toolbar for closing page
        Toolbar_Close = findViewById(R.id.Toolbar_Close);
        Toolbar_Close.setTitleTextColor(getResources().getColor(R.color.blue));
        Toolbar_Close.setTitle("");
        setSupportActionBar(Toolbar_Close);
        // requireNonNull fails at once if setSupportActionBar did not install an action bar. The
        // up arrow enabled here is what onOptionsItemSelected handles as android.R.id.home.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Drawable navigationIcon = Toolbar_Close.getNavigationIcon();
        if (navigationIcon != null) {
            // Tint the back arrow
            int arrowColor = getResources().getColor(R.color.blue);
            navigationIcon.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP);
        }

        Driver_Rating_Bar = findViewById(R.id.Driver_Rating_Bar);
        Car_Rating_Bar = findViewById(R.id.Car_Rating_Bar);

        // One request queue serves this screen's directions and invoice requests; onDestroy
        // stops it.
        Request_Queue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume clears the printing flag and re-enables the invoice button, so the button is
        // usable again after returning to the screen.
        isPrinting = false;

        // Updating invoice button
        Download_Invoice_Button.setText("Download Invoice");
        Download_Invoice_Button.setEnabled(true);

        // Getting booking ID
        Booking_ID = getIntent().getStringExtra("Booking_ID");

        // Adding onclick listener on cancel button
        Cancel_Ride_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create a confirmation dialog
                AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(Local_Booking_Details.this);
                confirmationDialog.setTitle("Cancel Ride");
                confirmationDialog.setMessage("Are you sure you want to cancel this ride?");

                // Add a positive button (Yes)
                confirmationDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Cancel_Booking(Booking_ID, Response ->  {
                            runOnUiThread(() -> Handle_Cancel_Booking_Response(Response));
                        });
                    }
                });

                // Add a negative button (No)
                confirmationDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // Close the dialog
                    }
                });

                // Show the dialog
                AlertDialog dialog = confirmationDialog.create();
                dialog.show();
            }
        });

        // Getting local booking details
        Get_Local_Booking_Details(Booking_ID, Response ->  {
            runOnUiThread(() -> Handle_Local_Booking_Details_Response(Response));
        });

        // Getting ride status from broadcast receiver
        Ride_Status_Broadcast_Receiver = new Ride_Status_Broadcast_Receiver();
        Ride_Status_Broadcast_Receiver.setLocalBookingDetails(this);
        Ride_Status_Broadcast_Receiver.setBookingID(Booking_ID);
        Ride_Status_Broadcast_Receiver.setCallback(Response -> {
            runOnUiThread(() -> Handle_Local_Booking_Details_Response(Response));
        });
        // Register the receiver to listen for the broadcast
        IntentFilter filter = new IntentFilter("com.cydeza.Ride_Status");
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(Ride_Status_Broadcast_Receiver, filter);
    }

    /**
     * Shows the loading view and posts the booking ID to the booking-details endpoint; callback
     * receives the raw response string. The Progress_Bar_Manager created here is the one the
     * response handler later uses to hide the loading view.
     */
    public void Get_Local_Booking_Details(String Booking_ID, POST_Request_Manager.ResponseListener callback) {
        // Displaying loading elements
        Progress_Bar_Manager = new Progress_Bar_Manager();
        Progress_Bar_Manager.Show_Loading(Loading_Layout, Main_Layout);

        // Setting parameters
        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Booking_ID", Booking_ID);

        // Calling post request manager to get local booking details
        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://rides.example/App/Functions/Select_Functions/Select_Local_Booking_Data.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(callback);
        POST_Request_Manager.Send_Request();
    }

    /**
     * Reads the first element of Local_Booking_Data_Array, fills the card, chooses the buttons and
     * feedback controls for the status, then requests onMapReady. The invoice button is hidden
     * first and shown again only for a completed ride, so it does not linger from an earlier
     * response.
     */
    @SuppressLint("SetTextI18n")
    private void Handle_Local_Booking_Details_Response(String Response ) {

        // Updating download invoice button
        Download_Invoice_Button.setVisibility(View.GONE);

        // Reading booking details json object
        try{

            // Converting request response in to json object
            JSONObject Master_Object = new JSONObject(Response);

            // Getting booking details json array
            JSONArray Local_Booking_Data_Array = Master_Object.getJSONArray("Local_Booking_Data_Array");

            // Reading values from json array
            JSONObject Individual_Booking_Data_Object = Local_Booking_Data_Array.getJSONObject(0);
            Ride_Status = Individual_Booking_Data_Object.getString("Ride_Status");
            String Driver_ID = Individual_Booking_Data_Object.getString("Driver_ID");
            // The listener captures this response's Driver_ID. ACTION_DIAL only opens the dialler
            // with the number filled in, so no call permission is needed.
            Call_Driver_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent Call_Driver_Intent = new Intent(Intent.ACTION_DIAL);
                    Call_Driver_Intent.setData(Uri.parse("tel: +91"+Driver_ID));
                    startActivity(Call_Driver_Intent);
                }
            });
            // getString returns the text "null" for a JSON null, and parseDouble throws on that,
            // so pickup and drop coordinates must be present; an exception here ends the parsing.
            Pickup_Latitude = Double.parseDouble(Individual_Booking_Data_Object.getString("From_Latitude"));
            Pickup_Longitude = Double.parseDouble(Individual_Booking_Data_Object.getString("From_Longitude"));
            Center_Of_Map = new LatLng(Pickup_Latitude,Pickup_Longitude);
            Drop_Latitude = Double.parseDouble(Individual_Booking_Data_Object.getString("To_Latitude"));
            Drop_Longitude = Double.parseDouble(Individual_Booking_Data_Object.getString("To_Longitude"));
            // Until a driver is assigned the server sends null for the driver's position and
            // direction, which is read as 0 (no driver position) instead of being parsed.
            Driver_Latitude = Individual_Booking_Data_Object.optDouble("Driver_Latitude", 0);
            Driver_Longitude = Individual_Booking_Data_Object.optDouble("Driver_Longitude", 0);
            Driver_Direction = (float) Individual_Booking_Data_Object.optDouble("Driver_Direction", 0);
            String Car_Type = Individual_Booking_Data_Object.getString("Car_Type");
            String Car_Number = Individual_Booking_Data_Object.getString("Car_Number");
            String Driver_Photo = Individual_Booking_Data_Object.getString("Driver_Photo");
            String From_Address = Individual_Booking_Data_Object.getString("From_Address");
            String To_Address = Individual_Booking_Data_Object.getString("To_Address");
            String OTP = Individual_Booking_Data_Object.getString("OTP");
            String End_OTP = Individual_Booking_Data_Object.getString("End_OTP");

            String Driver_Rating = Individual_Booking_Data_Object.getString("Driver_Rating");
            String Driver_Feedback = Individual_Booking_Data_Object.getString("Driver_Feedback");
            String Cab_Rating = Individual_Booking_Data_Object.getString("Cab_Rating");
            String Cab_Feedback = Individual_Booking_Data_Object.getString("Cab_Feedback");
            String Feedback_Availability = Individual_Booking_Data_Object.getString("Feedback_Availability");

            String Received_Amount = Individual_Booking_Data_Object.getString("Received_Amount");

            Customer_Invoice_Number = Individual_Booking_Data_Object.getString("Customer_Invoice_Number");

            String Ride_Schedule = Individual_Booking_Data_Object.getString("Ride_Schedule");
            String Ride_Start_Time = Individual_Booking_Data_Object.getString("Ride_Start_Time");
            String Ride_End_Time = Individual_Booking_Data_Object.getString("Ride_End_Time");

            // The text "null" marks a missing time. With a start of 09:10 and an end of 09:40, the
            // label reads "Ride Time: 09:10 to 09:40". With only a start it reads "Start Time:
            // 09:10", and without a start the scheduled time is shown.
            if (!Ride_Start_Time.equals("null") && !Ride_Start_Time.equals(null)) {
               if (!Ride_End_Time.equals("null") && !Ride_End_Time.equals(null)) {
                   Ride_Schedule_Text_View.setText( "Ride Time: " + Ride_Start_Time + " to " + Ride_End_Time);
               } else {
                   Ride_Schedule_Text_View.setText( "Start Time: " + Ride_Start_Time);
               }
            } else {
                Ride_Schedule_Text_View.setText("Scheduled On: " + Ride_Schedule);
            }

            // Updating values to UI
            Booking_ID_Text_View.setText(Booking_ID);
            From_Text_View.setText(From_Address);
            To_Text_View.setText(To_Address);
            // Both pins are shown together: for example, OTP 1234 and End_OTP 5678 give "Pin:
            // 1234-5678".
            OTP_Text_View.setText("Pin: " + OTP + "-" + End_OTP);
            Car_Type_Text_View.setText(Car_Type);
            Car_Number_Text_View.setText(Car_Number);
            // A missing amount leaves the view with the text it already had.
            if (!Received_Amount.equals("null") && !Received_Amount.equals(null)) {
                Amount_Text_View.setText(Received_Amount);
            }

            // An empty string means no photo, and the default profile image is shown.
            // Base64.decode throws on malformed input, which ends parsing through the catch below.
            // If the bytes are not an image, decodeByteArray returns null and the image view is
            // cleared.
            if (!Driver_Photo.equals("")) {
                Log.d("Driver_Photo", Driver_Photo);
                // Decode the Base64 string to byte array
                byte[] decodedBytes = Base64.decode(Driver_Photo, Base64.DEFAULT);
                // Convert byte array to Bitmap
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                // Set the Bitmap to ImageView
                Driver_Image_View.setImageBitmap(bitmap);
            } else {
                Driver_Image_View.setImageResource(R.drawable.profile_img);
            }



            // Checking car type to update car details card
            if (Car_Type.equals("Sedan")) {
                Master_Card_Image_View.setImageResource(R.drawable.sedan);
            } else if (Car_Type.equals("Mini")) {
                Master_Card_Image_View.setImageResource(R.drawable.mini);
            } else if (Car_Type.equals("SUV")) {
                Master_Card_Image_View.setImageResource(R.drawable.suv);
            } else {
                Master_Card_Image_View.setImageResource(R.drawable.elite_suv);
            }

            // Updating UI based on booking status
            Toolbar_Close.setTitle(Ride_Status);
            Master_Data_Card_View.setVisibility(View.VISIBLE);
            // A booked ride with no driver becomes "Searching for Driver" and hides the card and
            // the call button. A booked ride with a driver becomes "Driver Assigned". A scheduled
            // ride keeps cancellation but not calling. Cancellation is shown only for Scheduled,
            // Driver Assigned and Driver Reached.
            if (Ride_Status.equals("Booked") || Ride_Status.equals("Scheduled")) {
                Cancel_Ride_Button.setVisibility(View.GONE);
                // An empty driver ID or the text "null" both count as no driver.
                if ((Driver_ID.isEmpty() || Driver_ID.equals("null")) && Ride_Status.equals("Booked")) {
                    Toolbar_Close.setTitle("Searching for Driver");
                    Ride_Status = "Searching for Driver";
                    Master_Data_Card_View.setVisibility(View.GONE);
                    Call_Driver_Button.setVisibility(View.GONE);
                } else {
                    if (Ride_Status.equals("Scheduled")) {
                        Toolbar_Close.setTitle("Scheduled");
                        Ride_Status = "Scheduled";
                        Call_Driver_Button.setVisibility(View.GONE);
                        Cancel_Ride_Button.setVisibility(View.VISIBLE);
                    } else {
                        Toolbar_Close.setTitle("Driver Assigned");
                        Cancel_Ride_Button.setVisibility(View.VISIBLE);
                        Ride_Status = "Driver Assigned";
                        Drop_Latitude = Driver_Latitude;
                        Drop_Longitude = Driver_Longitude;
                        Call_Driver_Button.setVisibility(View.VISIBLE);
                    }
                }
            } else if (Ride_Status.equals("Driver Reached")) {
                Cancel_Ride_Button.setVisibility(View.VISIBLE);
                Drop_Latitude = Driver_Latitude;
                Drop_Longitude = Driver_Longitude;
                Call_Driver_Button.setVisibility(View.VISIBLE);
            } else if (Ride_Status.equals("Started")) {
                Cancel_Ride_Button.setVisibility(View.GONE);
                Call_Driver_Button.setVisibility(View.VISIBLE);

            } else if (Ride_Status.equals("Cancelled") || Ride_Status.equals("Completed")) {
                Call_Driver_Button.setVisibility(View.GONE);
                Toolbar_Close.setTitle(Ride_Status);
                Cancel_Ride_Button.setVisibility(View.GONE);
                 if (Ride_Status.equals("Completed")) {
                    Download_Invoice_Button.setVisibility(View.VISIBLE);
                    // Disabling the button before the request stops repeated taps from sending
                    // parallel downloads. The error listener and each PDF path re-enable it.
                    Download_Invoice_Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Download_Invoice_Button.setText("Please Wait");
                            Download_Invoice_Button.setEnabled(false);
                            Toast.makeText(Local_Booking_Details.this, "Please Wait, Preparing your invoice",Toast.LENGTH_SHORT).show();
                            Download_Invoice(Customer_Invoice_Number);
                        }
                    });

                    // A programmatic setRating is not a user change, so the Entered ratings are
                    // not reset by it; the listeners below record touches only.
                    Car_Rating_Bar.setRating(0);
                    Driver_Rating_Bar.setRating(0);
                    // Feedback_Availability selects the mode. "Available" makes the controls
                    // editable and shows a submit button. "Disabled" shows the saved ratings and
                    // texts read-only. Any other value hides the feedback area.
                    if (Feedback_Availability.equals("Available")) {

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
                                // At least one rating must be above 0, and the texts may be empty.
                                // For example, a driver rating of 4 with no cab rating is sent
                                // with a cab rating of 0.
                                if (Entered_Driver_Rating > 0 || Entered_Cab_Rating > 0) {
                                    Feedback_Provider Feedback_Provider = new Feedback_Provider();
                                    Feedback_Provider.Submit_Feedback(Booking_ID, "Local Booking", Entered_Driver_Rating,Entered_Driver_Feedback,Entered_Cab_Rating,Entered_Cab_Feedback,Response ->  {
                                        runOnUiThread(() -> Handle_Feedback_Submission_Response(Response));
                                    });
                                } else {
                                    Toast.makeText(Local_Booking_Details.this, "Please select a rating for Driver or Cab", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    } else if (Feedback_Availability.equals("Disabled")) {
                        // parseFloat throws on the text "null", so saved ratings are expected
                        // whenever feedback is disabled; an exception stops the rest of this
                        // block.
                        Car_Rating_Bar.setRating(Float.parseFloat(Cab_Rating));
                        if (!Cab_Feedback.equals("null")) {
                            Car_Feedback_Edit_Text.setText(Cab_Feedback);
                        }

                        Driver_Rating_Bar.setRating(Float.parseFloat(Driver_Rating));
                        if (!Driver_Feedback.equals("null")) {
                            Driver_Feedback_Edit_Text.setText(Driver_Feedback);
                        }
                        Feedback_Elements.setVisibility(View.VISIBLE);
                        // Turns off every editable control inside the feedback area so the saved
                        // values can't be changed.
                        Disable_Feedback(Feedback_Elements);
                        Submit_Feedback_Button.setVisibility(View.GONE);
                    } else {
                        Feedback_Elements.setVisibility(View.GONE);
                        Submit_Feedback_Button.setVisibility(View.GONE);
                    }

                }
            }

        } catch (Exception e) {
            // Errors are only logged. Fields set before the failure keep their new values, and the
            // rest keep the previous response's values.
            Log.e("Local_Booking_Details", "Error: " + e);
        }

        // getMapAsync runs again on every response, so onMapReady redraws from the freshly parsed
        // coordinates and status. It sits after the try block so the map still loads when parsing
        // stops partway, but only once a response has set Ride_Status, which onMapReady reads.
        SupportMapFragment map_Fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Google_Map);
        if (map_Fragment != null && Ride_Status != null) {
            map_Fragment.getMapAsync(this);
        }

        // Hiding loading elements
        Progress_Bar_Manager.Hide_Loading(Loading_Layout, Main_Layout);

    }

    /**
     * Posts the form parameters that identify this booking's customer invoice and passes the
     * returned HTML to convertHtmlToPdf. Volley calls both listeners on the main thread, so they
     * can touch the button directly.
     */
    public void Download_Invoice(String Customer_Invoice_Number) {
        // Creating the POST request
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rides.example/App/Functions/Select_Functions/Select_Invoice_Data.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String htmlResponse) {
                        // The response is assumed to be the HTML string
                        convertHtmlToPdf(htmlResponse, Customer_Invoice_Number); // Proceed with PDF generation
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Inform the user about the error and let them try again
                        Toast.makeText(Local_Booking_Details.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        Download_Invoice_Button.setText("Download Invoice");
                        Download_Invoice_Button.setEnabled(true);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Request_Type", "Booking Invoice");
                params.put("Request_By", "User");
                params.put("Request_For", "Customer Invoice");
                params.put("Unique_ID", Customer_Invoice_Number);
                params.put("Booking_Type", "Local Booking");
                return params;
            }
        };

        // Adding the request to the queue
        Request_Queue.add(stringRequest);
    }

    /**
     * From Android 10 the PDF is written straight into shared Documents without any permission;
     * older versions go through the system print dialog. When the permission is missing, this call
     * only asks for it and returns without saving, and the result callback reacts only to a
     * denial.
     */
    private void convertHtmlToPdf(String htmlContent, String Customer_Invoice_Number) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // For Android 10 (Q) and above, use MediaStore
            savePdfForQAndAbove(htmlContent, Customer_Invoice_Number);
        } else {
            // For Android below Q, storage permission is needed first
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE
                );
            } else {
                savePdfForBelowQ(htmlContent, Customer_Invoice_Number);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void savePdfForQAndAbove(String htmlContent, String fileName) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one load, and isPrinting lets only
                // the first call write the PDF. The print adapter is created here because the
                // WebView must finish rendering the HTML before it can be printed.
                if (isPrinting || isFinishing()) return; // Prevent redundant execution or activity finishing
                isPrinting = true;

                // Update button UI to indicate processing
                Download_Invoice_Button.setText("Please Wait");
                Download_Invoice_Button.setEnabled(false);

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(fileName);

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/Invoices");

                // Inserts into the Files collection of the primary external volume; RELATIVE_PATH
                // places the file under Documents/Invoices.
                Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), contentValues);

                try {
                    // insert gives null when MediaStore cannot make the entry.
                    if (uri == null) throw new FileNotFoundException("No entry for " + fileName + ".pdf");
                    ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "w");
                    if (pfd != null) {
                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                        // Without the print dialog the adapter also needs a resolution and margins.
                        builder.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600));
                        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                        PrintAttributes printAttributes = builder.build();

                        // The adapter is driven here, as the print dialog would, so the PDF is
                        // written into the entry; pfd stays open until the write ends.
                        new Pdf_Write_Manager().Write_Pdf(printAdapter, printAttributes, pfd, Result -> Finish_Pdf_Write(Result));
                    }
                } catch (IOException e) {
                    // This catch handles the missing entry thrown above as well as failures to
                    // open the descriptor.
                    e.printStackTrace();
                    Toast.makeText(Local_Booking_Details.this, "Failed to save PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();

                    // Reset the button state on failure
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                }
            }
        });

        // With a null base URL the page resolves against about:blank, so only absolute or inline
        // resources in the invoice HTML load.
        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null);
    }

    /**
     * Ends a PDF write started by savePdfForQAndAbove, once Pdf_Write_Manager has closed the
     * entry: shows Result and resets isPrinting and the button.
     */
    private void Finish_Pdf_Write(String Result) {
        Toast.makeText(Local_Booking_Details.this, Result, Toast.LENGTH_SHORT).show();
        isPrinting = false;
        Download_Invoice_Button.setText("Download Invoice");
        Download_Invoice_Button.setEnabled(true);
    }

    /**
     * Uses the same WebView rendering, but hands the adapter to PrintManager.print, which opens
     * the system print dialog where the user chooses the destination, such as saving as PDF. Only
     * the A4 size is preset. monitorPrintJob then watches the job to restore the button.
     */
    private void savePdfForBelowQ(String htmlContent, String fileName) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isPrinting || isFinishing()) return; // Prevent redundant execution or activity finishing
                isPrinting = true;

                // Update button UI to indicate processing
                Download_Invoice_Button.setText("Please Wait");
                Download_Invoice_Button.setEnabled(false);

                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(fileName);

                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                PrintAttributes printAttributes = builder.build();

                // print returns the job at once; its outcome is learned only by polling.
                PrintJob printJob = printManager.print(fileName, printAdapter, printAttributes);
                monitorPrintJob(printJob);
            }
        });

        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null);
    }

    /**
     * Uses its own main-looper handler, separate from the shared field. For example, if a job
     * finishes 3.5 s after print, the checks at 1, 2 and 3 s reschedule, and the check at 4 s
     * shows the success toast.
     */
    private void monitorPrintJob(PrintJob printJob) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Polls the job state once a second, starting one second after print. Completed,
                // failed and cancelled each reset isPrinting and the button. Any other state
                // (created, queued, started or blocked) schedules another check.
                if (printJob.isCompleted()) {
                    Toast.makeText(Local_Booking_Details.this, "Invoice saved as PDF", Toast.LENGTH_SHORT).show();

                    // Reset the button state on completion
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else if (printJob.isFailed()) {
                    Toast.makeText(Local_Booking_Details.this, "Failed to save PDF", Toast.LENGTH_SHORT).show();

                    // Reset the button state on failure
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else if (printJob.isCancelled()) {
                    Toast.makeText(Local_Booking_Details.this, "Printing was cancelled", Toast.LENGTH_SHORT).show();

                    // Reset the button state on cancellation
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else {
                    // Check again after 1 second if the job is still running
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Only the storage request is handled, and only a denial produces feedback. grantResults is
     * empty when the request is interrupted, and that counts as a denial here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs after each getMapAsync and redraws everything from the current fields. While searching,
     * it shows the pickup with the radar and centres the camera on the pickup. In the driver
     * states, it shows the car at the driver's position and starts the loop. Any other status
     * shows pickup and drop markers. Outside searching, the camera fits both points and the route
     * between them is requested.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Google_Map = googleMap;
        Google_Map.clear();
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
        LatLng pickupLocation = new LatLng(Pickup_Latitude, Pickup_Longitude);
        LatLng dropLocation = new LatLng(Drop_Latitude, Drop_Longitude);
        Google_Map.addMarker(new MarkerOptions().position(pickupLocation).title("Origin").icon(startIcon));
        // Ride_Status is non-null here because getMapAsync is called only after a response has set
        // it.
        if (Ride_Status.equals("Searching for Driver")) {
            startRadarEffect();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(pickupLocation);
            LatLngBounds bounds = builder.build();
            // Set the maximum zoom level
            Google_Map.setMaxZoomPreference(15);
            Google_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            Google_Map.getUiSettings().setAllGesturesEnabled(false); // Disable all gestures
        } else {
            // Leaving the searching state stops the radar, so its frames no longer draw circles on
            // this map.
            stopRadarEffect();
            if (Ride_Status.equals("Driver Assigned") || Ride_Status.equals("Driver Reached")) {
                Google_Map.addMarker(new MarkerOptions()
                        .position(dropLocation)
                        .title("Destination")
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("sedan_top", 128, 72)))
                        .rotation(Driver_Direction)); // Rotate based on direction
                // post runs the first pass at once, which clears the map and redraws it with the
                // route to the driver. A loop already posted keeps its own 15-second pace.
                if (!isRunnablePosted) {
                    handler.post(updateRunnable);
                    isRunnablePosted = true;
                }
            } else {
                BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.end_marker);
                Google_Map.addMarker(new MarkerOptions().position(dropLocation).title("Destination").icon(endIcon));
                Google_Map.getUiSettings().setAllGesturesEnabled(false);
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(pickupLocation);
            builder.include(dropLocation);
            LatLngBounds bounds = builder.build();
            Get_Directions(pickupLocation, dropLocation);
            // The 200-pixel padding keeps both markers away from the screen edges; the camera
            // picks the closest zoom that fits both points inside that margin.
            Google_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

    /**
     * Frames run every 100 ms on the shared handler. Each frame removes the last circle and draws
     * a new one at radarRadius metres around Center_Of_Map, so the ring grows 0, 50, ... 500.
     * After the 500 frame the radius becomes 550, which resets it to 0, so one sweep is 11 frames,
     * about 1.1 s.
     */
    private void startRadarEffect() {
        if (isRadarEffectEnabled) return;

        isRadarEffectEnabled = true;

        radarRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isRadarEffectEnabled) return;

                if (radarCircle != null) {
                    radarCircle.remove();
                }
                radarCircle = Google_Map.addCircle(new CircleOptions()
                        .center(Center_Of_Map)
                        .radius(radarRadius)
                        .strokeWidth(2)
                        .strokeColor(0xFF00BFFF)
                        .fillColor(0x2200BFFF));

                radarRadius += 50;
                if (radarRadius > 500) {
                    radarRadius = 0;
                }

                handler.postDelayed(this, 100);
            }
        };
        handler.post(radarRunnable);
    }

    /**
     * Removes the pending frame and the current circle. onMapReady calls this for every
     * non-searching status, and the early return makes repeated calls harmless.
     */
    private void stopRadarEffect() {
        if (!isRadarEffectEnabled) return;

        isRadarEffectEnabled = false;
        handler.removeCallbacks(radarRunnable);
        if (radarCircle != null) {
            radarCircle.remove();
            radarCircle = null;
        }
    }

    /**
     * Resolves the drawable by name at run time and scales it to width by height pixels without
     * filtering; both callers ask for the sedan image at 128 by 72.
     */
    private Bitmap resizeMapIcons(String iconName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable", getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    /**
     * Requests a route between the two points from the Directions web service, using the key
     * stored in resources, and draws the first route's overview line in blue, 10 px wide. Each
     * call adds a new line; only the clear() calls in onMapReady and updateRunnable remove old
     * ones. An empty routes array draws nothing, and network errors are only logged.
     */
    private void Get_Directions(LatLng origin, LatLng destination) {
        String apiKey = getResources().getString(R.string.User_API_Key);
        String url = "https://maps.googleapis.com/maps/api/directions/json?"
                + "origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + "&key=" + apiKey;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray routes = jsonObject.getJSONArray("routes");
                            if (routes.length() > 0) {
                                JSONObject route = routes.getJSONObject(0);
                                JSONObject overviewPolyline = route.getJSONObject("overview_polyline");
                                String encodedPoints = overviewPolyline.getString("points");
                                List<LatLng> decodedPath = decodePolyline(encodedPoints);

                                if (decodedPath != null && decodedPath.size() > 0) {
                                    PolylineOptions polylineOptions = new PolylineOptions()
                                            .addAll(decodedPath)
                                            .color(Color.BLUE)
                                            .width(10);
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
     * Each character minus 63 is a 6-bit group: the low 5 bits are payload, least significant
     * group first, and bit 0x20 means another group follows. In the assembled value, the low bit
     * is the sign, and odd values become ~(v>>1), so 3 gives -2 and 4 gives 2. Latitude and
     * longitude deltas alternate and are summed, so "??" gives one point at 0,0. Empty input gives
     * an empty list.
     */
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int shift = 0;
            int result = 0;
            int b;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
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

            // Dividing by 1E5 converts units of 0.00001 degree to degrees: for example, an
            // accumulated 3850000 becomes 38.5.
            LatLng point = new LatLng(lat / 1E5, lng / 1E5);
            path.add(point);
        }

        return path;
    }

    /**
     * On "Feedback Updated" the booking is fetched again, so the feedback area is rebuilt from the
     * server's new Feedback_Availability. Any other status is only shown as a toast.
     */
    private void Handle_Feedback_Submission_Response(String Response) {
        try{
            // Converting request response in to json object
            JSONObject Master_Object = new JSONObject(Response);
            String Status = Master_Object.getString("Submit_Feedback_Status");
            if (Status.equals("Feedback Updated")) {
                Toast.makeText(this, Status, Toast.LENGTH_SHORT).show();
                Get_Local_Booking_Details(Booking_ID, Details_Response ->  {
                    runOnUiThread(() -> Handle_Local_Booking_Details_Response(Details_Response));
                });
            } else {
                Toast.makeText(this, Status, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Cancel_Booking Error", e.toString());
        }
    }

    /**
     * Walks the view tree depth first. Containers are recursed into but stay enabled, and only
     * Button, EditText and RatingBar leaves are disabled; nothing in this screen enables them
     * again.
     */
    private void Disable_Feedback(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Recursively disable all child views
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                Disable_Feedback(child);  // Recursive call for child views
            }
        } else {
            // If it's a non-viewgroup view (like EditText, Button, RatingBar, etc.), disable it
            if (view instanceof Button || view instanceof EditText || view instanceof RatingBar) {
                view.setEnabled(false);  // Disable the view itself
            }
        }
    }

    /**
     * Posts a change to Cancelled for this local booking. The confirmation dialog is the only
     * caller, and it passes the response on to Handle_Cancel_Booking_Response.
     */
    public void Cancel_Booking(String Booking_ID, POST_Request_Manager.ResponseListener callback) {

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Booking_ID", Booking_ID);
        Parameters.put("Request_For", "Local Booking");
        Parameters.put("Ride_Status", "Cancelled");

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://rides.example/App/Functions/Update_Functions/Update_Booking_Status.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(callback);
        POST_Request_Manager.Send_Request();

    }

    /**
     * The server's status text is shown as a toast. Only "Booking Updated" closes the screen; any
     * other text leaves it open so the user can try again.
     */
    private void Handle_Cancel_Booking_Response(String Response) {
        try{
            // Converting request response in to json object
            JSONObject Master_Object = new JSONObject(Response);
            String Status = Master_Object.getString("Update_Booking_Status");
            Toast.makeText(this, Status, Toast.LENGTH_SHORT).show();
            if (Status.equals("Booking Updated")) {
                finish();
            }
        } catch (Exception e) {
            Log.e("Cancel_Booking Error", e.toString());
        }
    }

    /**
     * The receiver is unregistered and loses its reference to this activity, so no status
     * callbacks reach a hidden screen. The driver loop also stops, and it is restarted by the next
     * onMapReady after onResume fetches the booking again.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Unregister the broadcast receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(Ride_Status_Broadcast_Receiver);
        Ride_Status_Broadcast_Receiver.setLocalBookingDetails(null);

        if (isRunnablePosted) {
            handler.removeCallbacks(updateRunnable);
            isRunnablePosted = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing this screen posted may run once it is gone: the radar frames and the driver
        // loop are removed, and its request queue is stopped.
        handler.removeCallbacksAndMessages(null);
        Request_Queue.stop();
    }

    // Called when the back arrow on the custom toolbar is clicked
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
