/*
 * Shows one outstation booking fetched by Booking_ID and keeps the screen in step with the ride.
 * Every details reply goes through Handle_Outstation_Booking_Details_Response, whether it comes
 * from the fetch in onResume, a ride-status broadcast or a refresh after feedback. That handler
 * sets the shared coordinate and status fields, chooses which buttons and panels show, then asks
 * for the map. onMapReady reads those fields to draw markers, a radar circle while no driver is
 * assigned, or a route from the Directions API, and starts a 15-second redraw loop while a driver
 * is on the way. Completed rides can be rated, and their invoice HTML can be saved as a PDF,
 * through MediaStore on Android 10 and later or through the system print dialog before that.
 */
package com.cydeza.user;

import android.Manifest;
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

import androidx.annotation.NonNull;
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
 * Acts as its own map callback: getMapAsync(this) in the details handler leads to onMapReady once
 * the map fragment's map is ready.
 */
public class Outstation_Booking_Details extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Passed as a pair to Show_Loading and Hide_Loading around each details request.
     */
    View Loading_Layout, Main_Layout;
    /**
     * Replaced by a new instance on every details request; the response handler hides loading
     * through whichever instance is current.
     */
    Progress_Bar_Manager Progress_Bar_Manager;

    /**
     * Booking_ID is read from the launching intent in onResume. Customer_Invoice_Number is stored
     * from each details reply, so the invoice button always sends the latest one.
     */
    private String Booking_ID, Customer_Invoice_Number;
    /**
     * Set from each details reply and read later by onMapReady and the refresh loop. In the Driver
     * Assigned and Driver Reached states the drop pair is overwritten with the driver's position,
     * so the map's second point is the driver rather than the trip's end.
     */
    private double Pickup_Latitude, Pickup_Longitude, Drop_Latitude, Drop_Longitude, Driver_Latitude, Driver_Longitude;
    /**
     * Bearing in degrees used as the car marker's rotation; it is 0 when the server sends no
     * driver direction.
     */
    private float Driver_Direction;
    /**
     * The pickup point, used as the centre of the radar circle.
     */
    LatLng Center_Of_Map;

    private GoogleMap Google_Map;
    /**
     * Created while the activity is constructed on the main thread, so the radar frames and the
     * driver refresh run on the UI thread; onDestroy clears it.
     */
    private Handler handler = new Handler();
    /**
     * True while updateRunnable is scheduled, so repeated onMapReady calls start at most one
     * refresh loop; the loop clears it when it stops.
     */
    private boolean isRunnablePosted = false;

    CardView Master_Data_Card_View;
    private TextView Booking_ID_Text_View, From_Text_View, To_Text_View, OTP_Text_View, Car_Type_Text_View, Car_Number_Text_View, Amount_Text_View, Ride_Schedule_Text_View;
    private ImageView Driver_Image_View, Master_Card_Image_View;
    private Toolbar Toolbar_Close;
    private Button Call_Driver_Button, Cancel_Ride_Button, Download_Invoice_Button;

    private ScrollView Feedback_Elements;
    /**
     * Ratings the user picked on the bars. They stay 0 until the user touches a bar, and at least
     * one must be above 0 before feedback is sent.
     */
    private float Entered_Driver_Rating, Entered_Cab_Rating;
    private EditText Driver_Feedback_Edit_Text, Car_Feedback_Edit_Text;
    private RatingBar Driver_Rating_Bar, Car_Rating_Bar;
    private String Entered_Driver_Feedback, Entered_Cab_Feedback;
    private Button Submit_Feedback_Button;

    /**
     * Recreated and registered in each onResume, and unregistered in onPause.
     */
    private Ride_Status_Broadcast_Receiver Ride_Status_Broadcast_Receiver;
    /**
     * Holds the server status, then is replaced by a display label (Searching for Driver,
     * Scheduled or Driver Assigned) that onMapReady and updateRunnable test.
     */
    private String Ride_Status;

    /**
     * True from the start of a PDF write until it finishes, fails or is cancelled. It guards the
     * WebView page-finished callbacks and is reset in onResume.
     */
    private boolean isPrinting;
    private RequestQueue Request_Queue;

    /**
     * Only looks up views, sets up the toolbar and creates the request queue; loading the booking
     * waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outstation_booking_details);

        Loading_Layout = findViewById(R.id.Loading_Layout);
        Main_Layout = findViewById(R.id.Main_Layout);

        Booking_ID_Text_View = findViewById(R.id.Booking_ID_Text_View);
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

        Amount_Text_View = findViewById(R.id.Amount_Text_View);
        Download_Invoice_Button = findViewById(R.id.Download_Invoice_Button);
        Ride_Schedule_Text_View = findViewById(R.id.Ride_Schedule_Text_View);
        Toolbar_Close = findViewById(R.id.Toolbar_Close);

        // The title stays empty until a details reply sets it to the ride status.
        Toolbar_Close.setTitleTextColor(getResources().getColor(R.color.blue));
        Toolbar_Close.setTitle("");
        setSupportActionBar(Toolbar_Close);
        // Shows the up arrow, which onOptionsItemSelected handles; requireNonNull throws if the
        // theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The navigation icon is tinted the same blue as the title; it can be null, hence the
        // check.
        Drawable upArrow = Toolbar_Close.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        }

        Driver_Rating_Bar = findViewById(R.id.Driver_Rating_Bar);
        Car_Rating_Bar = findViewById(R.id.Car_Rating_Bar);

        // One request queue serves this screen's directions and invoice requests; onDestroy
        // stops it.
        Request_Queue = Volley.newRequestQueue(this);
    }

    /**
     * Sets up everything that depends on the intent's booking ID each time the screen comes to the
     * front: the invoice button state, the cancel dialog, the first fetch and the status receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Resets the invoice button whenever the screen returns, so a pending permission request
        // or an unfinished write does not leave it disabled.
        isPrinting = false;
        Download_Invoice_Button.setText("Download Invoice");
        Download_Invoice_Button.setEnabled(true);

        // Read on every resume; each use below, including the receiver, works with this value.
        Booking_ID = getIntent().getStringExtra("Booking_ID");

        // The dialog asks for confirmation first. Only Yes sends the cancel request, and its reply
        // is handled on the UI thread.
        Cancel_Ride_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Outstation_Booking_Details.this);

                builder.setTitle("Cancel Ride");
                builder.setMessage("Are you sure you want to cancel this ride?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Cancel_Booking(Booking_ID, response -> runOnUiThread(() -> Handle_Cancel_Booking_Response(response)));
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

        // First load of the details. The reply is passed to runOnUiThread before it touches any
        // views.
        Get_Outstation_Booking_Details(Booking_ID, response -> runOnUiThread(() -> Handle_Outstation_Booking_Details_Response(response)));

        // A fresh receiver gets this activity, the booking ID and the same response handler, so a
        // ride-status broadcast refreshes the screen along the same path as the first load.
        Ride_Status_Broadcast_Receiver = new Ride_Status_Broadcast_Receiver();
        Ride_Status_Broadcast_Receiver.setOutstationBookingDetails(Outstation_Booking_Details.this);
        Ride_Status_Broadcast_Receiver.setBookingID(Booking_ID);
        Ride_Status_Broadcast_Receiver.setCallback(response -> runOnUiThread(() -> Handle_Outstation_Booking_Details_Response(response)));

        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app with the
        // com.cydeza.Ride_Status action reach it.
        IntentFilter Intent_Filter = new IntentFilter("com.cydeza.Ride_Status");
        LocalBroadcastManager.getInstance(this).registerReceiver(Ride_Status_Broadcast_Receiver, Intent_Filter);
    }

    /**
     * Shows the loading view, then posts Booking_ID to the booking-data endpoint, and the reply
     * goes to ResponseListener. Loading is hidden later by
     * Handle_Outstation_Booking_Details_Response, which uses the Progress_Bar_Manager created
     * here.
     */
    public void Get_Outstation_Booking_Details(String Booking_ID, POST_Request_Manager.ResponseListener ResponseListener) {
        Progress_Bar_Manager = new Progress_Bar_Manager();
        Progress_Bar_Manager.Show_Loading(Loading_Layout, Main_Layout);

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Booking_ID", Booking_ID);

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://cab-service.example/App/Functions/Select_Functions/Select_Outstation_Booking_Data.php");

        POST_Request_Manager.Set_Parameters(Parameters);

        POST_Request_Manager.Set_Listener(ResponseListener);

        POST_Request_Manager.Send_Request();
    }

    /**
     * Renders one details reply. It reads the first entry of Outstation_Booking_Data_Array, stores
     * coordinates, status and invoice number in fields, fills the views, picks buttons and panels
     * by status, and asks the map fragment to redraw. A parse error is logged and skips the rest
     * of the try block, but loading is still hidden at the end.
     */
    private void Handle_Outstation_Booking_Details_Response(String response) {
        // Hidden first, because only the Completed branch shows it again; a refresh into any other
        // state therefore removes it.
        Download_Invoice_Button.setVisibility(View.GONE);

        try {
            JSONObject Master_Object = new JSONObject(response);
            JSONArray Outstation_Booking_Data_Array = Master_Object.getJSONArray("Outstation_Booking_Data_Array");
            // Only the first booking in the array is used; an empty array throws JSONException.
            JSONObject Individual_Booking_Data_Object = Outstation_Booking_Data_Array.getJSONObject(0);

            // Kept as a field because onMapReady and updateRunnable branch on it.
            Ride_Status = Individual_Booking_Data_Object.getString("Ride_Status");
            final String Driver_ID = Individual_Booking_Data_Object.getString("Driver_ID");
            // Rebound on every reply, so the dialer always gets the latest Driver_ID.
            Call_Driver_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent DialerIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with +91 followed by Driver_ID filled in.
                    // The user still places the call, so no call permission is needed.
                    DialerIntent.setData(Uri.parse("tel: +91" + Driver_ID));
                    startActivity(DialerIntent);
                }
            });

            // Pickup and drop coordinates arrive as strings. A non-numeric value throws
            // NumberFormatException, which skips everything after it, including the map refresh.
            Pickup_Latitude = Double.parseDouble(Individual_Booking_Data_Object.getString("From_Latitude"));
            Pickup_Longitude = Double.parseDouble(Individual_Booking_Data_Object.getString("From_Longitude"));

            // Fixed to the pickup point before any status branch changes the drop pair.
            Center_Of_Map = new LatLng(Pickup_Latitude, Pickup_Longitude);

            Drop_Latitude = Double.parseDouble(Individual_Booking_Data_Object.getString("To_Latitude"));
            Drop_Longitude = Double.parseDouble(Individual_Booking_Data_Object.getString("To_Longitude"));

            // Until a driver is assigned the server sends null for the driver's position and
            // direction, which is read as 0 (no driver position) instead of being parsed.
            Driver_Latitude = Individual_Booking_Data_Object.optDouble("Driver_Latitude", 0);
            Driver_Longitude = Individual_Booking_Data_Object.optDouble("Driver_Longitude", 0);
            Driver_Direction = (float) Individual_Booking_Data_Object.optDouble("Driver_Direction", 0);

            // org.json's getString turns a JSON null into the text "null", which is why the checks
            // below compare against that string.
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

            String Trip_Type = Individual_Booking_Data_Object.getString("Trip_Type");
            String Ride_Schedule = Individual_Booking_Data_Object.getString("Ride_Schedule");
            String Return_Schedule = Individual_Booking_Data_Object.getString("Return_Schedule");
            String Ride_Start_Time = Individual_Booking_Data_Object.getString("Ride_Start_Time");
            String Ride_End_Time = Individual_Booking_Data_Object.getString("Ride_End_Time");

            // One Way trips show a single scheduled time, and any other trip type also shows
            // Return_Schedule. Once the ride has started, both show the actual times: start 10:00
            // with end "null" gives "Start Time: 10:00", and with end 13:30 gives "Ride Time:
            // 10:00 to 13:30".
            if (Trip_Type.equals("One Way")) {
                if (!Ride_Start_Time.equals("null") && !Ride_Start_Time.equals(null)) {
                    if (!Ride_End_Time.equals("null") && !Ride_End_Time.equals(null)) {
                        Ride_Schedule_Text_View.setText("Ride Time: " + Ride_Start_Time + " to " + Ride_End_Time);
                    } else {
                        Ride_Schedule_Text_View.setText("Start Time: " + Ride_Start_Time);
                    }
                } else {
                    Ride_Schedule_Text_View.setText("Scheduled for: " + Ride_Schedule);
                }
            } else {
                if (!Ride_Start_Time.equals("null") && !Ride_Start_Time.equals(null)) {
                    if (!Ride_End_Time.equals("null") && !Ride_End_Time.equals(null)) {
                        Ride_Schedule_Text_View.setText("Ride Time: " + Ride_Start_Time + " to " + Ride_End_Time);
                    } else {
                        Ride_Schedule_Text_View.setText("Start Time: " + Ride_Start_Time);
                    }
                } else {
                    Ride_Schedule_Text_View.setText("Scheduled for: " + Ride_Schedule + " to " + Return_Schedule);
                }
            }

            Booking_ID_Text_View.setText(Booking_ID);
            From_Text_View.setText(From_Address);
            To_Text_View.setText(To_Address);
            // Both pins go in one label; OTP 1234 and End_OTP 5678 give "Pin: 1234-5678".
            OTP_Text_View.setText("Pin: " + OTP + "-" + End_OTP);
            Car_Type_Text_View.setText(Car_Type);
            Car_Number_Text_View.setText(Car_Number);
            // The amount view is left unchanged while no amount has been received.
            if (!Received_Amount.equals("null") && !Received_Amount.equals(null)) {
                Amount_Text_View.setText(Received_Amount);
            }

            // The photo arrives as Base64 text, and an empty string shows the default profile
            // image. Invalid Base64 throws into the catch, and bytes that are not an image give a
            // null bitmap, which clears the view.
            if (!Driver_Photo.equals("")) {
                Log.d("Driver_Photo", Driver_Photo);
                byte[] decodedBytes = Base64.decode(Driver_Photo, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                Driver_Image_View.setImageBitmap(bitmap);
            } else {
                Driver_Image_View.setImageResource(R.drawable.profile_img);
            }

            // Any car type other than Sedan, Mini or SUV gets the elite SUV image.
            if (Car_Type.equals("Sedan")) {
                Master_Card_Image_View.setImageResource(R.drawable.sedan);
            } else if (Car_Type.equals("Mini")) {
                Master_Card_Image_View.setImageResource(R.drawable.mini);
            } else if (Car_Type.equals("SUV")) {
                Master_Card_Image_View.setImageResource(R.drawable.suv);
            } else {
                Master_Card_Image_View.setImageResource(R.drawable.elite_suv);
            }

            // Default title; the branches below may replace it with a clearer label.
            Toolbar_Close.setTitle(Ride_Status);

            Master_Data_Card_View.setVisibility(View.VISIBLE);

            // A Booked ride with no driver (empty or "null" Driver_ID) becomes Searching for
            // Driver and hides the booking card. Scheduled keeps cancel. A Booked ride with a
            // driver becomes Driver Assigned, keeps cancel, and points the drop pair at the driver
            // so the map routes from pickup to driver. The call button is hidden in all three
            // cases.
            if (Ride_Status.equals("Booked") || Ride_Status.equals("Scheduled")) {
                Cancel_Ride_Button.setVisibility(View.GONE);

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
                    Cancel_Ride_Button.setVisibility(View.VISIBLE);
                    Ride_Status = "Driver Assigned";

                    Call_Driver_Button.setVisibility(View.GONE);
                    Drop_Latitude = Driver_Latitude;
                    Drop_Longitude = Driver_Longitude;
                }
            } else if (Ride_Status.equals("Cancelled") || Ride_Status.equals("Completed")) {
                Call_Driver_Button.setVisibility(View.GONE);
                Toolbar_Close.setTitle(Ride_Status);

                Cancel_Ride_Button.setVisibility(View.GONE);

                if (Ride_Status.equals("Completed")) {
                    Download_Invoice_Button.setVisibility(View.VISIBLE);
                    // The button stays disabled while the invoice is fetched and written; the
                    // download-error, write and print-job paths turn it back on.
                    Download_Invoice_Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Download_Invoice_Button.setText("Please Wait");
                            Download_Invoice_Button.setEnabled(false);
                            Toast.makeText(Outstation_Booking_Details.this, "Please Wait, Preparing your invoice", Toast.LENGTH_SHORT).show();

                            Download_Invoice(Customer_Invoice_Number);
                        }
                    });

                    // Cleared on each refresh. These programmatic changes reach the listeners with
                    // fromUser false, so they do not alter the entered ratings.
                    Car_Rating_Bar.setRating(0);
                    Driver_Rating_Bar.setRating(0);

                    // Available lets the user rate and write feedback. Disabled shows the saved
                    // ratings and text read-only. Any other value hides the feedback panel.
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
                            public void onClick(View v) {
                                Entered_Driver_Feedback = Driver_Feedback_Edit_Text.getText().toString();
                                Entered_Cab_Feedback = Car_Feedback_Edit_Text.getText().toString();

                                // At least one rating is required and text alone is not sent; the
                                // reply is handled on the UI thread.
                                if (Entered_Driver_Rating > 0 || Entered_Cab_Rating > 0) {
                                    new Feedback_Provider().Submit_Feedback(Booking_ID, "Outstation Booking", Entered_Driver_Rating, Entered_Driver_Feedback, Entered_Cab_Rating, Entered_Cab_Feedback, response -> runOnUiThread(() -> Handle_Feedback_Submission_Response(response)));
                                } else {
                                    Toast.makeText(Outstation_Booking_Details.this, "Please select a rating for Driver or Cab", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else if (Feedback_Availability.equals("Disabled")) {
                        // Saved ratings arrive as text and are parsed onto the bar's float scale;
                        // feedback text equal to "null" is left out.
                        Car_Rating_Bar.setRating(Float.parseFloat(Cab_Rating));
                        if (!Cab_Feedback.equals("null")) {
                            Car_Feedback_Edit_Text.setText(Cab_Feedback);
                        }
                        Driver_Rating_Bar.setRating(Float.parseFloat(Driver_Rating));
                        if (!Driver_Feedback.equals("null")) {
                            Driver_Feedback_Edit_Text.setText(Driver_Feedback);
                        }

                        Feedback_Elements.setVisibility(View.VISIBLE);
                        // Done after the fields are filled, so the saved values show but cannot be
                        // edited.
                        Disable_Feedback(Feedback_Elements);
                        Submit_Feedback_Button.setVisibility(View.GONE);
                    } else {
                        Feedback_Elements.setVisibility(View.GONE);
                        Submit_Feedback_Button.setVisibility(View.GONE);
                    }
                }
            } else if (Ride_Status.equals("Started")) {
                Cancel_Ride_Button.setVisibility(View.GONE);
                Call_Driver_Button.setVisibility(View.VISIBLE);
            } else if (Ride_Status.equals("Driver Reached")) {
                Cancel_Ride_Button.setVisibility(View.VISIBLE);
                Call_Driver_Button.setVisibility(View.VISIBLE);

                Drop_Latitude = Driver_Latitude;
                Drop_Longitude = Driver_Longitude;
            }

            // Each reply asks for the map again, so onMapReady redraws with the fields just set.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Google_Map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        } catch (Exception e) {
            Log.e("Outstation_Booking", "Error: " + e);
        }

        // Runs after the catch as well, so a bad reply still hides the loading view.
        Progress_Bar_Manager.Hide_Loading(Loading_Layout, Main_Layout);
    }

    /**
     * Posts the invoice number and fixed request fields to the invoice endpoint through the shared
     * queue. The reply body is the invoice HTML, which is passed on to be saved as a PDF. Volley
     * delivers both callbacks on the main thread, so they may change the button directly; on error
     * the button is re-enabled.
     */
    public void Download_Invoice(String Customer_Invoice_Number) {
        String InvoicesUrl = "https://cab-service.example/App/Functions/Select_Functions/Select_Invoice_Data.php";

        StringRequest textRequest = new StringRequest(Request.Method.POST, InvoicesUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                convertHtmlToPdf(response, Customer_Invoice_Number);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Outstation_Booking_Details.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                Download_Invoice_Button.setText("Download Invoice");
                Download_Invoice_Button.setEnabled(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("Request_Type", "Booking Invoice");
                parameters.put("Request_By", "User");
                parameters.put("Request_For", "Customer Invoice");
                parameters.put("Unique_ID", Customer_Invoice_Number);
                parameters.put("Booking_Type", "Outstation Booking");
                return parameters;
            }
        };
        Request_Queue.add(textRequest);
    }

    /**
     * Tags the storage permission request so onRequestPermissionsResult can recognise its answer.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Android 10 and later save through MediaStore and need no permission. Older versions need
     * WRITE_EXTERNAL_STORAGE; if it is missing, the request is shown and this invoice is not
     * saved, and the button is re-enabled by onResume.
     */
    private void convertHtmlToPdf(String html, String Customer_Invoice_Number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePdfForQAndAbove(html, Customer_Invoice_Number);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
            } else {
                savePdfForBelowQ(html, Customer_Invoice_Number);
            }
        }
    }

    /**
     * Only a denial is reported; a grant does not restart the save.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the invoice HTML into an off-screen WebView. When the page finishes, the WebView's
     * print adapter writes it as an A4 PDF into a new MediaStore entry named after the invoice
     * number under Documents/Invoices, with no print dialog. Finish_Pdf_Write reports the outcome;
     * an IOException while opening the entry resets the button here.
     */
    private void savePdfForQAndAbove(String html, String Customer_Invoice_Number) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one load. isPrinting keeps it to a
                // single PDF write. isFinishing stops printing from a closing screen.
                if (!isPrinting && !isFinishing()) {
                    isPrinting = true;
                    Download_Invoice_Button.setText("Please Wait");
                    Download_Invoice_Button.setEnabled(false);

                    // The adapter renders the page as it was loaded, with the invoice number as
                    // the document name.
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(Customer_Invoice_Number);

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, Customer_Invoice_Number + ".pdf");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/Invoices");

                    // The external volume places the file in shared storage under the relative
                    // path set above.
                    Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), contentValues);
                    try {
                        // insert gives null when MediaStore cannot make the entry.
                        if (uri == null) throw new FileNotFoundException("No entry for " + Customer_Invoice_Number + ".pdf");
                        // Mode "w" opens the new entry for writing.
                        ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(uri, "w");
                        if (fileDescriptor != null) {

                            PrintAttributes.Builder builder = new PrintAttributes.Builder();
                            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                            // Without the print dialog the adapter also needs a resolution and
                            // margins.
                            builder.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600));
                            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                            PrintAttributes attributes = builder.build();

                            // Drives the adapter as the print dialog would, on A4 paper, so the
                            // PDF is written into the entry. The descriptor stays open until the
                            // write ends.
                            new Pdf_Write_Manager().Write_Pdf(printAdapter, attributes, fileDescriptor, Result -> Finish_Pdf_Write(Result));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(Outstation_Booking_Details.this, "Failed to save PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        isPrinting = false;
                        Download_Invoice_Button.setText("Download Invoice");
                        Download_Invoice_Button.setEnabled(true);
                    }
                }
            }
        });
        // Starting the load triggers the onPageFinished above, so nothing is printed before the
        // page has rendered.
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
    }

    // Ends a PDF write started by savePdfForQAndAbove, once Pdf_Write_Manager has closed the
    // entry: shows Result and resets the invoice button.
    private void Finish_Pdf_Write(String Result) {
        Toast.makeText(Outstation_Booking_Details.this, Result, Toast.LENGTH_SHORT).show();
        isPrinting = false;
        Download_Invoice_Button.setText("Download Invoice");
        Download_Invoice_Button.setEnabled(true);
    }

    /**
     * Before Android 10 the page goes to the system print dialog with A4 preset. The user chooses
     * where to save it, and monitorPrintJob resets the button once the job ends.
     */
    private void savePdfForBelowQ(String html, String Customer_Invoice_Number) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Same single-run guard as the MediaStore path.
                if (!isPrinting && !isFinishing()) {
                    isPrinting = true;
                    Download_Invoice_Button.setText("Please Wait");
                    Download_Invoice_Button.setEnabled(false);

                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(Customer_Invoice_Number);

                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    PrintAttributes attributes = builder.build();

                    // print returns at once with a job that the dialog then runs; its state is
                    // polled because no completion callback is used.
                    PrintJob printJob = printManager.print(Customer_Invoice_Number, printAdapter, attributes);
                    monitorPrintJob(printJob);
                }
            }
        });
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
    }

    // Polls the print job every second until it completes, fails or is cancelled
    private void monitorPrintJob(PrintJob printJob) {
        // Posts to the main looper so the toasts and button changes run on the UI thread; the
        // first check comes one second after the dialog opens.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (printJob.isCompleted()) {
                    Toast.makeText(Outstation_Booking_Details.this, "Invoice saved as PDF", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else if (printJob.isFailed()) {
                    Toast.makeText(Outstation_Booking_Details.this, "Failed to save PDF", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else if (printJob.isCancelled()) {
                    Toast.makeText(Outstation_Booking_Details.this, "Printing was cancelled", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                    Download_Invoice_Button.setText("Download Invoice");
                    Download_Invoice_Button.setEnabled(true);
                } else {
                    // Still created, queued, started or blocked.
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Redraws the map from the fields set by the last details reply: it clears everything, adds
     * the pickup marker, then draws the rest according to Ride_Status.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.Google_Map = googleMap;

        // Clearing removes markers, circles and the route from earlier replies, so each call
        // starts from an empty map.
        Google_Map.clear();

        BitmapDescriptor origin_icon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
        LatLng origin = new LatLng(Pickup_Latitude, Pickup_Longitude);
        LatLng destination = new LatLng(Drop_Latitude, Drop_Longitude);

        Google_Map.addMarker(new MarkerOptions().position(origin).title("Origin").icon(origin_icon));

        // Only the pickup is known while searching, so a radar circle pulses around it and the
        // camera fits that single point with gestures off. Fitting one point would zoom as far in
        // as the map allows, so zoom is capped at 15 first.
        if (Ride_Status.equals("Searching for Driver")) {
            startRadarEffect();

            LatLngBounds.Builder Map_Bounds_Builder = new LatLngBounds.Builder();
            Map_Bounds_Builder.include(origin);

            LatLngBounds bounds = Map_Bounds_Builder.build();

            Google_Map.setMaxZoomPreference(15.0f);
            Google_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));

            Google_Map.getUiSettings().setAllGesturesEnabled(false);
        } else {
            // Stopping does nothing when no radar is running, since stopRadarEffect returns early.
            stopRadarEffect();

            // With a driver on the way, the second marker is the car at the driver's position,
            // turned by Driver_Direction, and the refresh loop starts; gestures stay on in this
            // case. Otherwise the end marker shows the trip's drop and the map is fixed.
            if (Ride_Status.equals("Driver Assigned") || Ride_Status.equals("Driver Reached")) {
                BitmapDescriptor car_icon = BitmapDescriptorFactory.fromBitmap(resizeMapIcons("sedan_top", 128, 72));
                Google_Map.addMarker(new MarkerOptions().position(destination).title("Destination").icon(car_icon).rotation(Driver_Direction));

                // Starts the 15-second driver refresh, unless one is already posted.
                if (!isRunnablePosted) {
                    handler.post(updateRunnable);
                    isRunnablePosted = true;
                }
            } else {
                BitmapDescriptor destination_icon = BitmapDescriptorFactory.fromResource(R.drawable.end_marker);
                Google_Map.addMarker(new MarkerOptions().position(destination).title("Destination").icon(destination_icon));

                Google_Map.getUiSettings().setAllGesturesEnabled(false);
            }

            LatLngBounds.Builder Map_Bounds_Builder = new LatLngBounds.Builder();
            Map_Bounds_Builder.include(origin);
            Map_Bounds_Builder.include(destination);

            LatLngBounds bounds = Map_Bounds_Builder.build();

            Get_Directions(origin, destination);

            // Fits both points with 200 pixels of padding. The route arrives later from
            // Get_Directions and is drawn on top.
            Google_Map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

    /**
     * The circle currently on the map; each frame removes it before drawing the next.
     */
    private Circle radarCircle;
    private Runnable radarRunnable;
    /**
     * Radius in metres for the next frame, stepped from 0 up to 500.
     */
    private int radarRadius = 0;
    private boolean isRadarEffectEnabled = false;

    // Draws a growing circle around the pickup point while a driver is being searched for
    private void startRadarEffect() {
        // Returns if the radar is already running, so repeated onMapReady calls while searching do
        // not start a second loop.
        if (isRadarEffectEnabled) return;

        isRadarEffectEnabled = true;

        radarRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isRadarEffectEnabled) return;

                if (radarCircle != null) {
                    radarCircle.remove();
                }

                // Each frame draws one circle at the pickup. Traced: radii 0, 50, and so on up to
                // 450, then 500, after which 550 exceeds 500 and resets to 0. One sweep is
                // therefore 11 frames, about 1.1 seconds at 100 ms each.
                radarCircle = Google_Map.addCircle(new CircleOptions().center(Center_Of_Map).radius(radarRadius).strokeWidth(2).strokeColor(0xFF00BFFF).fillColor(0x2200BFFF));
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
     * Stops the frames and removes the last circle. radarRadius is kept, so the next start
     * continues from where it stopped.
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
     * Finds a drawable by name at run time and scales it to width by height pixels without
     * filtering; it is used for the 128 by 72 car marker.
     */
    private Bitmap resizeMapIcons(String iconName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable", getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    /**
     * The last route added; Google_Map.clear removes it from the map on the next redraw.
     */
    private Polyline routePolyline;

    /**
     * Asks the Directions API for a route between the two points, using the key from string
     * resources, and draws the first route's overview line in blue at width 10. No routes, an
     * empty path or bad JSON draw nothing, and request errors are only logged.
     */
    private void Get_Directions(LatLng origin, LatLng destination) {
        String API_KEY = getResources().getString(R.string.User_API_Key);
        String url = "https://maps.googleapis.com/maps/api/directions/json?" + "origin=" + origin.latitude + "," + origin.longitude + "&destination=" + destination.latitude + "," + destination.longitude + "&key=" + API_KEY;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray routes = jsonObject.getJSONArray("routes");

                    if (routes.length() > 0) {
                        JSONObject route = routes.getJSONObject(0);

                        JSONObject overviewPolyline = route.getJSONObject("overview_polyline");
                        String encodedPath = overviewPolyline.getString("points");

                        List<LatLng> decodedPath = decodePolyline(encodedPath);

                        if (decodedPath != null && decodedPath.size() > 0) {
                            PolylineOptions polylineOptions = new PolylineOptions().addAll(decodedPath).color(Color.BLUE).width(10);

                            routePolyline = Google_Map.addPolyline(polylineOptions);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("DirectionsError", "Error fetching directions: " + error.getMessage());
            }
        });

        Request_Queue.add(stringRequest);
    }

    // Decodes an encoded polyline string into a list of coordinates
    private List<LatLng> decodePolyline(String encoded) {
        // Follows the encoded polyline format. Each value is a run of characters; each character
        // minus 63 gives 5 data bits, plus 0x20 when more characters follow, and the lowest bit of
        // the result is the sign. Values are deltas from the previous point in units of 1e-5
        // degrees. In "A@", 'A' is 65 minus 63 = 2, so dlat = 1; '@' gives 1, odd, so dlng = ~0 =
        // -1, giving the point (0.00001, -0.00001).
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        // Running totals: each point adds its deltas to these, so they hold the absolute position
        // in 1e-5 degree units.
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;

            do {
                b = encoded.charAt(index++) - 63;
                // The low 5 bits are placed above those already read, so the first character
                // supplies the least significant bits.
                result |= (b & 0x1F) << shift;

                shift += 5;
            } while (b >= 0x20);

            // Undoes the sign folding: an even result becomes result / 2 and an odd one becomes
            // ~(result >> 1); for example, 3 gives -2.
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

            // Dividing by 1E5 as a double turns 1234567 into 12.34567 degrees.
            LatLng p = new LatLng((lat / 1E5), (lng / 1E5));

            poly.add(p);
        }

        return poly;
    }

    // Redraws the driver's position and route every 15 seconds until the driver has picked up the customer
    private final Runnable updateRunnable = new Runnable() {
        // Runs first straight after onMapReady posts it, then every 15 seconds. It reads
        // Driver_Latitude and Driver_Longitude, which each details reply from the broadcast
        // receiver updates, so the car marker and route follow the driver. When the status leaves
        // Driver Assigned and Driver Reached, it stops rescheduling and clears isRunnablePosted so
        // a later onMapReady can start it again.
        @Override
        public void run() {
            if (Ride_Status.equals("Driver Assigned") || Ride_Status.equals("Driver Reached")) {
                // Clearing first keeps old car markers and routes from piling up.
                Google_Map.clear();

                LatLng origin = new LatLng(Pickup_Latitude, Pickup_Longitude);
                BitmapDescriptor origin_icon = BitmapDescriptorFactory.fromResource(R.drawable.start_marker);
                Google_Map.addMarker(new MarkerOptions().position(origin).title("Origin").icon(origin_icon));

                LatLng destination = new LatLng(Driver_Latitude, Driver_Longitude);
                BitmapDescriptor car_icon = BitmapDescriptorFactory.fromBitmap(resizeMapIcons("sedan_top", 128, 72));
                Google_Map.addMarker(new MarkerOptions().position(destination).title("Destination").icon(car_icon).rotation(Driver_Direction)
                );

                Get_Directions(origin, destination);

                handler.postDelayed(this, 15000);
            } else {
                isRunnablePosted = false;
            }
        }
    };

    /**
     * On Feedback Updated the details are fetched again, so the screen shows what the server now
     * holds; any other status text is only shown to the user.
     */
    private void Handle_Feedback_Submission_Response(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseString = jsonObject.getString("Submit_Feedback_Status");

            if (responseString.equals("Feedback Updated")) {
                Toast.makeText(Outstation_Booking_Details.this, responseString, Toast.LENGTH_SHORT).show();
                Get_Outstation_Booking_Details(Booking_ID, Details_Response -> runOnUiThread(() -> Handle_Outstation_Booking_Details_Response(Details_Response)));
            } else {
                Toast.makeText(Outstation_Booking_Details.this, responseString, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Log.e("Cancel_Booking Error", exception.toString());
        }
    }

    /**
     * Walks the view tree depth first and disables each Button, EditText and RatingBar. Containers
     * stay enabled, so the ScrollView can still scroll.
     */
    private void Disable_Feedback(View Feedback_Element) {
        if (Feedback_Element instanceof ViewGroup) {
            ViewGroup Container_Layout = (ViewGroup) Feedback_Element;
            for (int i = 0; i < Container_Layout.getChildCount(); i++) {
                Disable_Feedback(Container_Layout.getChildAt(i));
            }
        } else if (Feedback_Element instanceof Button || Feedback_Element instanceof EditText || Feedback_Element instanceof RatingBar) {
            Feedback_Element.setEnabled(false);
        }
    }

    /**
     * Posts the booking ID with status Cancelled for an outstation booking to the status-update
     * endpoint; the reply goes to ResponseListener.
     */
    public void Cancel_Booking(String Booking_ID, POST_Request_Manager.ResponseListener ResponseListener) {
        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Booking_ID", Booking_ID);
        Parameters.put("Request_For", "Outstation Booking");
        Parameters.put("Ride_Status", "Cancelled");

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://cab-service.example/App/Functions/Update_Functions/Update_Booking_Status.php");

        POST_Request_Manager.Set_Parameters(Parameters);

        POST_Request_Manager.Set_Listener(ResponseListener);

        POST_Request_Manager.Send_Request();
    }

    /**
     * Always shows the server's status text; only Booking Updated closes the screen.
     */
    private void Handle_Cancel_Booking_Response(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseString = jsonObject.getString("Update_Booking_Status");

            Toast.makeText(Outstation_Booking_Details.this, responseString, Toast.LENGTH_SHORT).show();

            if (responseString.equals("Booking Updated")) {
                finish();
            }
        } catch (Exception exception) {
            Log.e("Cancel_Booking Error", exception.toString());
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, and clearing the activity on the
     * receiver drops the receiver's reference to this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(Ride_Status_Broadcast_Receiver);

        Ride_Status_Broadcast_Receiver.setOutstationBookingDetails(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing this screen posted may run once it is gone: the radar frames and the driver
        // refresh loop are removed, and its request queue is stopped.
        handler.removeCallbacksAndMessages(null);
        Request_Queue.stop();
    }

    /**
     * The up arrow closes the screen as back would; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
