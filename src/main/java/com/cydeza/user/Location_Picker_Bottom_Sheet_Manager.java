/*
 * Runs a bottom sheet where the rider picks a pickup and a drop location with Places autocomplete
 * widgets, then sends the pair to a booking screen. Show_Location_Picker_Bottom_Sheet wires both
 * widgets. Each selection fetches the address for the chosen place id and stores it: the pickup in
 * MainActivity's static fields, the drop in this class's static fields. Once both sides are set,
 * it calls Redirect, which asks the Distance Matrix web service for distance and time on a
 * background thread, may offer to switch between Local and Outstation at 20 km, and starts the
 * matching booking activity on the main thread. Reset_Bottom_Sheet clears only the drop side and
 * hides the sheet.
 */
package com.cydeza.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Location_Picker_Bottom_Sheet_Manager {
    private Context Activity_Context;
    private FragmentManager Activity_Fragment_Manager;
    private BottomSheetBehavior<LinearLayout> Location_Picker_Bottom_Sheet_Behavior;
    private LinearLayout Location_Picker_Bottom_Sheet_Layout;
    private LinearLayout To_Fragment_Container;
    /**
     * Static so that updateFromAddress and updateToAddress can reach the widgets without an
     * instance. They stay null until Show_Location_Picker_Bottom_Sheet has looked them up.
     */
    public static AutocompleteSupportFragment From_Auto_Complete_Fragment;
    public static AutocompleteSupportFragment To_Auto_Complete_Fragment;
    private TextView Fragment_Toolbar_Text_View;

    private String From_City_Name;
    private String To_City_Name;
    private Geocoder mGeocoder;
    /**
     * Shared by every manager. It is created from the first context passed in, which needs the
     * Places SDK to be initialised beforehand.
     */
    private static PlacesClient placesClient;
    /**
     * The drop address read by the pickup listener, where null and "" both mean no drop is chosen
     * yet. The clear button sets it to null and Reset_Bottom_Sheet sets it to "".
     */
    public static String To_Address;

    /**
     * Together with To_Longitude, these hold the drop coordinates, with 0.0 after a clear or
     * reset. Whether a drop exists is judged by To_Address, not by these values.
     */
    public static double To_Latitude;
    public static double To_Longitude;

    Activity Main_Activity;
    private static final int FROM_MAP_REQUEST_CODE = 1;
    private static final int TO_MAP_REQUEST_CODE = 2;




    String Updated_Booking_Type;

    /**
     * Wraps the layout in its BottomSheetBehavior, which throws if the layout has no such
     * behaviour. It also looks up the map buttons at once, so the activity's content view must
     * already be set.
     */
    public Location_Picker_Bottom_Sheet_Manager(Context context, Activity Main_Activity, FragmentManager fragment_manager , LinearLayout Bottom_Sheet_Layout,
                                                TextView toolbarTitle,
                                                ActivityResultLauncher<Intent> fromMapLauncher,
                                                ActivityResultLauncher<Intent> toMapLauncher) {
        this.Activity_Context = context;
        this.Activity_Fragment_Manager = fragment_manager;
        this.Location_Picker_Bottom_Sheet_Behavior = BottomSheetBehavior.from(Bottom_Sheet_Layout);
        this.Fragment_Toolbar_Text_View = toolbarTitle;
        this.Main_Activity = Main_Activity;

        // Only the first manager creates the client; later managers reuse it even if they are
        // given a different context.
        if (placesClient == null) {
            placesClient = Places.createClient(Activity_Context);
        }

        setupSelectFromMapButtons();

    }

    /**
     * Peek_Height above zero opens the sheet expanded, while zero or less clears the drop and
     * hides the sheet. A Booking_Type of "Rental" hides the drop row so only a pickup is asked
     * for. Booking_Type must not be null, because equals is called on it.
     */
    public void Show_Location_Picker_Bottom_Sheet(int Peek_Height, String Booking_Type)
    {

        mGeocoder = new Geocoder(Activity_Context, Locale.getDefault());


        // Both fragments must already be in the activity layout, since their views are used below
        // with no null check.
        From_Auto_Complete_Fragment = (AutocompleteSupportFragment)
                Activity_Fragment_Manager.findFragmentById(R.id.From_Auto_Complete_Fragment);

        To_Auto_Complete_Fragment = (AutocompleteSupportFragment)
                Activity_Fragment_Manager.findFragmentById(R.id.To_Auto_Complete_Fragment);

        To_Fragment_Container = Main_Activity.findViewById(R.id.To_Fragment_Container);
        // Runs on every call, so a later non-Rental call shows the drop row again.
        if (Booking_Type.equals("Rental")) {
            To_Fragment_Container.setVisibility(View.GONE);
        }
        else
            To_Fragment_Container.setVisibility(View.VISIBLE);


        try
        {
            if (Location_Picker_Bottom_Sheet_Behavior != null) {
                // Set initial state
                Location_Picker_Bottom_Sheet_Behavior.setPeekHeight(Peek_Height);
                // A peek height of 0 with STATE_EXPANDED would still open the sheet, which is why
                // the non-positive case hides it instead.
                if(Peek_Height > 0)
                    Location_Picker_Bottom_Sheet_Behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                else
                {
                    // Clears any drop left from the last use before the sheet is hidden.
                    Reset_Bottom_Sheet();
                    Location_Picker_Bottom_Sheet_Behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                Location_Picker_Bottom_Sheet_Behavior.setHideable(true);



                // Add callback for state changes
                Location_Picker_Bottom_Sheet_Behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset)
                    {

                    }
                });
            }
            else {
                Log.e("Location_Picker_Bottom", "Bottom sheet layout not found");
            }
        }
        catch (Exception Expand_Bottom_Sheet_Err)
        {
            // Sheet setup errors are only logged; the autocomplete wiring below still runs.
            Log.e("Location_Picker_Bottom", "Error: "+Expand_Bottom_Sheet_Err.toString());
        }





        // Set up autocomplete restrictions (Madurai bounds)
        RectangularBounds bounds = RectangularBounds.newInstance(
                new LatLngBounds(new LatLng(9.8524, 78.0519),  // SW
                        new LatLng(9.9907, 78.2756))   // NE
        );

        AutocompleteSessionToken From_Autocomplete_Session_Token = AutocompleteSessionToken.newInstance();

        // The Places widget's own search icon is found by its library id and hidden, leaving the
        // text field and the clear button.
        View From_Search_Button = From_Auto_Complete_Fragment.getView().findViewById(com.google.android.libraries.places.R.id.places_autocomplete_search_button);
        From_Search_Button.setVisibility(View.GONE);
        View From_Clear_Button = From_Auto_Complete_Fragment.getView().findViewById(com.google.android.libraries.places.R.id.places_autocomplete_clear_button);
        EditText From_Search_Input_Edit_Text = From_Auto_Complete_Fragment.getView().findViewById(com.google.android.libraries.places.R.id.places_autocomplete_search_input);
        From_Auto_Complete_Fragment.setHint(Activity_Context.getResources().getString(R.string.Select_Pickup_Location_String));
        // A bias only ranks results inside the box higher and does not exclude others;
        // setCountries("IN") is what restricts them. Only the pickup gets the bias.
        From_Auto_Complete_Fragment.setLocationBias(bounds);
        From_Auto_Complete_Fragment.setCountries("IN");
        // ID is needed for the details fetch and LAT_LNG for the coordinates read in the selection
        // listener.
        From_Auto_Complete_Fragment.setPlaceFields(Arrays.asList(
                Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG));


        // Replacing the widget's clear listener means the widget text has to be emptied here by
        // hand. The stored pickup and the toolbar title are cleared along with it.
        From_Clear_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.From_Address = null;
                MainActivity.From_Longitude = 0.000;
                MainActivity.From_Latitude = 0.000;
                From_Auto_Complete_Fragment.setText("");
                Fragment_Toolbar_Text_View.setText("");
            }
        });


        View To_Search_Button = To_Auto_Complete_Fragment.getView().findViewById(com.google.android.libraries.places.R.id.places_autocomplete_search_button);
        To_Search_Button.setVisibility(View.GONE);
        View To_Clear_Button = To_Auto_Complete_Fragment.getView().findViewById(com.google.android.libraries.places.R.id.places_autocomplete_clear_button);
        To_Auto_Complete_Fragment.setHint(Activity_Context.getResources().getString(R.string.Select_Drop_Location_String));
        To_Auto_Complete_Fragment.setCountries("IN");
        To_Auto_Complete_Fragment.setPlaceFields(Arrays.asList(
                Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG));
        // Clears only the drop side, setting To_Address to null rather than "".
        To_Clear_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                To_Address = null;
                To_Latitude = 0.000;
                To_Longitude = 0.000;
                To_Auto_Complete_Fragment.setText("");
            }
        });


        // Each selection starts a separate fetch, so if the rider picks twice quickly, whichever
        // reply arrives last wins.
        From_Auto_Complete_Fragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place)
            {
                // The details fetch asks only for the address fields, because the coordinates are
                // already on the selected place.
                List<Place.Field> placeFields = Arrays.asList(
                        Place.Field.ADDRESS,
                        Place.Field.ADDRESS_COMPONENTS);

                // The details fetch asks only for the address. If it fails, the stored pickup is
                // left as it was and a toast says so.
                FetchPlaceRequest request = FetchPlaceRequest.newInstance(place.getId(), placeFields);
                // The Task listeners have no executor argument, so they run on the main thread,
                // where touching the widgets and toolbar is allowed.
                placesClient.fetchPlace(request)
                        .addOnSuccessListener(response -> {
                            Place fetchedPlace = response.getPlace();
                            // Coordinates come from the selected place, the address from the fetched details
                            LatLng latLng = place.getLatLng();
                            // LAT_LNG was requested in setPlaceFields above, so the selected place
                            // carries it.
                            MainActivity.From_Latitude = latLng.latitude;
                            MainActivity.From_Longitude = latLng.longitude;
                            MainActivity.From_Address = fetchedPlace.getAddress();

                            From_Auto_Complete_Fragment.setText(MainActivity.From_Address);
                            try {
                                Fragment_Toolbar_Text_View.setText(MainActivity.From_Address);
                            } catch (Exception | Error e) {
                                Log.e("1Bootom_Text_Err", e.toString());
                            }



                            // When the drop is already set, choosing a pickup finishes the pair.
                            // For example, with To_Address "X" and Booking_Type "Local", Redirect
                            // runs and Reset_Bottom_Sheet then clears the drop, so a later pickup
                            // change needs a new drop.
                            if(To_Address != null && !To_Address.equals(""))
                            {
                                if(!Objects.equals(Booking_Type, "Rental"))
                                    Redirect(MainActivity.From_Latitude, MainActivity.From_Longitude, MainActivity.From_Address, To_Latitude, To_Longitude, To_Address, Booking_Type);
                                Reset_Bottom_Sheet();
                            }

                            // For Rental, no Redirect is made from here; picking the pickup only
                            // resets and hides the sheet.
                            if(Objects.equals(Booking_Type, "Rental"))
                            {
                                Reset_Bottom_Sheet();
                            }




                        })
                        .addOnFailureListener(exception -> {
                            Toast.makeText(Activity_Context, "Could Not Get Place Details, Please Try Again", Toast.LENGTH_SHORT).show();
                        });
            }

            // Widget errors are ignored, and the stored pickup stays as it was.
            @Override
            public void onError(@NonNull Status status) {

            }
        });


        To_Auto_Complete_Fragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place)
            {
                List<Place.Field> placeFields = Arrays.asList(
                        Place.Field.ADDRESS,
                        Place.Field.ADDRESS_COMPONENTS);

                // Same fetch as for the pickup, but the drop widget has no location bias.
                FetchPlaceRequest request = FetchPlaceRequest.newInstance(place.getId(), placeFields);
                placesClient.fetchPlace(request)
                        .addOnSuccessListener(response -> {
                            Place fetchedPlace = response.getPlace();
                            LatLng latLng = place.getLatLng();
                            To_Latitude = latLng.latitude;
                            To_Longitude = latLng.longitude;
                            To_Address = fetchedPlace.getAddress();
                            To_Auto_Complete_Fragment.setText(To_Address);

                            // The drop completes the pair only if a pickup address is already
                            // stored; otherwise the sheet stays open for the pickup.
                            if(MainActivity.From_Address != null && !MainActivity.From_Address.equals(""))
                            {
                                // The drop row is hidden for Rental, so this check matters only if
                                // Booking_Type is "Rental" while the row was shown.
                                if(!Objects.equals(Booking_Type, "Rental"))
                                    Redirect(MainActivity.From_Latitude, MainActivity.From_Longitude, MainActivity.From_Address, To_Latitude, To_Longitude, To_Address, Booking_Type);
                                Reset_Bottom_Sheet();
                            }
                        })
                        .addOnFailureListener(exception -> {
                            Toast.makeText(Activity_Context, "Could Not Get Place Details, Please Try Again", Toast.LENGTH_SHORT).show();
                        });


            }

            @Override
            public void onError(@NonNull Status status) {

            }
        });

    }

    /**
     * Does nothing before Show_Location_Picker_Bottom_Sheet has run. Only the widget text changes,
     * not the stored coordinates.
     */
    public static void updateFromAddress(String newAddress) {
        if (From_Auto_Complete_Fragment != null) {
            From_Auto_Complete_Fragment.setText(newAddress);
        }
    }

    public static void updateToAddress(String newAddress) {
        if (To_Auto_Complete_Fragment != null) {
            To_Auto_Complete_Fragment.setText(newAddress);
        }
    }

    /**
     * Both buttons open Select_On_Map_Activity and use the "type" extra to say which side is
     * picked. A click does nothing while the matching MainActivity launcher is null.
     */
    private void setupSelectFromMapButtons() {
        Main_Activity.findViewById(R.id.From_Select_From_Map_Button).setOnClickListener(v -> {
            if (MainActivity.fromMapLauncher != null) {
                Intent intent = new Intent(Activity_Context, Select_On_Map_Activity.class);
                intent.putExtra("type", "from");
                MainActivity.fromMapLauncher.launch(intent);
            }
        });

        Main_Activity.findViewById(R.id.To_Select_From_Map_Button).setOnClickListener(v -> {
            if (MainActivity.toMapLauncher != null) {
                Intent intent = new Intent(Activity_Context, Select_On_Map_Activity.class);
                intent.putExtra("type", "to");
                MainActivity.toMapLauncher.launch(intent);
            }
        });
    }

    /**
     * Takes the values as parameters rather than reading the static fields, because
     * Reset_Bottom_Sheet runs right after the call and clears the drop fields before the
     * background thread uses them.
     */
    public void Redirect(double From_Latitude, double From_Longitude, String From_Address, double To_Latitude, double To_Longitude, String To_Address, String Booking_Type)
    {
        // Setting the peek height to 0 keeps the sheet from peeking while the request is made.
        Location_Picker_Bottom_Sheet_Behavior.setPeekHeight(0);
        // Uses a one-element array because the anonymous classes below can only capture
        // effectively final locals, yet the suggested type has to change inside them.
        String[] Updated_Booking_Type = {Booking_Type};
        Log.d("Redirecting", "From Lat: "+From_Latitude+", FromLng: "+From_Longitude+", From Address: "+From_Address+", To Lat: "+To_Latitude+", To Lng: "+To_Longitude+", To Address: "+To_Address);
        // Each call creates a new single-thread executor for this one request, shut down below so
        // its thread ends once the request is done.
        ExecutorService Distance_Duration_Executor_Service = Executors.newSingleThreadExecutor();

        // Bound to the main looper so that the dialog, toast and startActivity run on the UI
        // thread.
        Handler Distance_Duration_Handler = new Handler(Looper.getMainLooper());
        Distance_Duration_Executor_Service.execute(new Runnable() {
            @Override
            public void run()
            {
                // Builds the request from the doubles' default string form, with one origin and
                // one destination, so the reply has a single row with a single element.
                String Distance_Matrix_Url = "https://maps.googleapis.com/maps/api/distancematrix/json?units=metric&origins="+From_Latitude+","+From_Longitude+"&destinations="+To_Latitude+","+To_Longitude+"&key="+Activity_Context.getResources().getString(R.string.User_API_Key);
                try
                {
                    URL url = new URL(Distance_Matrix_Url);
                    HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                    urlConnection.setRequestMethod("GET");

                    // The whole body is read line by line and joined with no separators, which
                    // JSON parsing tolerates.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String line;
                    String Response_Text = "";
                    while ((line = reader.readLine()) != null)
                    {
                        Response_Text += line;
                    }
                    reader.close();
                    urlConnection.disconnect();
                    // If the element has no "distance" or "duration", for example when no route is
                    // found, getJSONObject throws. The catch below then logs the error and shows a
                    // toast.
                    JSONObject Response_JSON_Object = new JSONObject(Response_Text);

                    String Travel_Distance = Response_JSON_Object.getJSONArray("rows")
                            .getJSONObject(0)
                            .getJSONArray("elements")
                            .getJSONObject(0)
                            .getJSONObject("distance")
                            .getString("text"); // "25.5 km"

                    // Extract numeric part for distance and remove commas for proper parsing
                    float Travel_Distance_Numeric_Part;
                    // Matches a number with optional thousands groups and decimals. For example,
                    // "1,234.5 km" matches "1,234.5", which becomes 1234.5 once the commas are
                    // removed.
                    Pattern DECIMAL_PATTERN = Pattern.compile("\\d+(,\\d{3})*(\\.\\d+)?|\\d+");
                    Matcher matcher = DECIMAL_PATTERN.matcher(Travel_Distance);

                    if (matcher.find())
                    {
                        // Extract the matched number and remove any commas
                        String distanceStr = matcher.group().replace(",", ""); // Remove commas
                        // Under a kilometre the text is in metres, for example "850 m".
                        Travel_Distance_Numeric_Part = Float.parseFloat(distanceStr) / (Travel_Distance.endsWith(" m") ? 1000 : 1);
                    }
                    else
                    {
                        // With no number in the text the distance is taken as 20, which counts as
                        // local. A Local booking then goes straight on, and an Outstation booking
                        // is offered Local.
                        Travel_Distance_Numeric_Part = 20;
                    }





                    // Only used in the debug log below.
                    String Travel_Distance_Plain = Travel_Distance.replace(" km", "");// 25.5

                    // Sets the suggested type at 20 km, and exactly 20.0 counts as local. For
                    // example, 25.5 with Local suggests Outstation, 12.0 with Outstation suggests
                    // Local, and Rental is never changed.
                    if(Travel_Distance_Numeric_Part > 20.000 && Booking_Type.equals("Local"))
                        Updated_Booking_Type[0] = "Outstation";
                    else if(Travel_Distance_Numeric_Part <= 20.000 && Booking_Type.equals("Outstation"))
                        Updated_Booking_Type[0] = "Local";

                    JSONObject Duration_JSON_Object = Response_JSON_Object.getJSONArray("rows")
                            .getJSONObject(0)
                            .getJSONArray("elements")
                            .getJSONObject(0)
                            .getJSONObject("duration");
                    String Travel_Duration = Duration_JSON_Object.getString("text"); // "73 mins"

                    // The minutes come from the value in seconds, since the text may also name
                    // hours and days, for example "1 hour 13 mins".
                    String Travel_Duration_Plain = String.valueOf(Math.round(Duration_JSON_Object.getLong("value") / 60.0)); // 73
                    Log.d("Redirecting"+Booking_Type, "Travel_Distance: "+Travel_Distance+", Travel_Distance_Plain: "+Travel_Distance_Plain+", Travel_Duration "+Travel_Duration+", Travel_Duration_Plain "+Travel_Duration_Plain);
                    Distance_Duration_Handler.post(new Runnable() {
                        @Override
                        public void run()
                        {
                            // If the suggested type matches the one asked for, the booking screen
                            // opens with no prompt.
                            if(Booking_Type.equals(Updated_Booking_Type[0]))
                            {
                                Intent intent = null;
                                // Any type other than Local or Outstation, including Rental, opens
                                // the rental screen.
                                if(Objects.equals(Booking_Type, "Local"))
                                    intent = new Intent(Activity_Context, Local_Booking_Activity.class);
                                else if(Objects.equals(Booking_Type, "Outstation"))
                                    intent = new Intent(Activity_Context, Outstation_Booking_Activity.class);
                                else
                                    intent = new Intent(Activity_Context, Rental_Booking_Activity.class);
                                intent.putExtra("From_Latitude", From_Latitude);
                                intent.putExtra("From_Longitude", From_Longitude);
                                intent.putExtra("From_Address", From_Address);
                                intent.putExtra("To_Latitude", To_Latitude);
                                intent.putExtra("To_Longitude", To_Longitude);
                                intent.putExtra("To_Address", To_Address);
                                // Sent as text in kilometres, such as "25.5" or "0.85" for an "850
                                // m" reply.
                                intent.putExtra("Travel_Distance", Travel_Distance_Numeric_Part+"");
                                intent.putExtra("Travel_Duration", Travel_Duration_Plain);
                                intent.putExtra("Booking_Type", Booking_Type);
                                Activity_Context.startActivity(intent);
                            }
                            else
                            {
                                // If the type would change, the rider is asked first. "Yes" opens
                                // the screen for the suggested type and passes that type on. "No"
                                // starts nothing, and the sheet stays hidden.
                                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Context);
                                builder.setTitle("Update Booking Type");
                                builder.setMessage("Do You Want to Update Booking to "+Updated_Booking_Type[0]+"?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        Intent intent = null;
                                        if(Objects.equals(Updated_Booking_Type[0], "Local"))
                                            intent = new Intent(Activity_Context, Local_Booking_Activity.class);
                                        else if(Objects.equals(Updated_Booking_Type[0], "Outstation"))
                                            intent = new Intent(Activity_Context, Outstation_Booking_Activity.class);
                                        else
                                            intent = new Intent(Activity_Context, Rental_Booking_Activity.class);
                                        intent.putExtra("From_Latitude", From_Latitude);
                                        intent.putExtra("From_Longitude", From_Longitude);
                                        intent.putExtra("From_Address", From_Address);
                                        intent.putExtra("To_Latitude", To_Latitude);
                                        intent.putExtra("To_Longitude", To_Longitude);
                                        intent.putExtra("To_Address", To_Address);
                                        intent.putExtra("Travel_Distance", Travel_Distance_Numeric_Part+"");
                                        intent.putExtra("Travel_Duration", Travel_Duration_Plain);
                                        intent.putExtra("Booking_Type", Updated_Booking_Type[0]);
                                        Activity_Context.startActivity(intent);
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // Handle No button click
                                        dialog.dismiss();
                                    }
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();

                            }
                        }
                    });
                }
                catch (Exception Distance_Duration_Api_Err)
                {
                    // Covers network, JSON and number-parsing failures, all of which end in the
                    // same toast.
                    Log.e("Distance_Duration_err", Distance_Duration_Api_Err.toString());
                    // The sheet is already hidden, so the rider is told the route was not found.
                    Distance_Duration_Handler.post(() -> Toast.makeText(Activity_Context, "Could Not Get The Route, Please Try Again", Toast.LENGTH_SHORT).show());
                }
            }
        });
        // The task already submitted still runs; shutdown only stops new tasks from being
        // accepted, and this call does not wait for the task.
        Distance_Duration_Executor_Service.shutdown();
    }

    /**
     * Clears only the drop side, so a stored pickup survives and the next drop choice completes
     * the pair at once. If the drop widget is null, for instance before the first Show call, the
     * exception is logged and the sheet is not hidden, because both steps share one try.
     */
    public void Reset_Bottom_Sheet()
    {
        try
        {
            To_Latitude = 0.000;
            To_Longitude = 0.000;
            To_Address = "";
            To_Auto_Complete_Fragment.setText("");

            Location_Picker_Bottom_Sheet_Behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        catch (Exception Reset_Bottom_Err)
        {
            Log.e("Reset_Bottom_Err", Reset_Bottom_Err.toString());
        }
    }



}
