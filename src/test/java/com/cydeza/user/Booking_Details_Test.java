/*
 * Drives the three booking details screens against the local stub server. Each test seeds a
 * booking, moves it on if needed, and opens a screen with its ID. It then waits for the toolbar
 * title to show the expected status, and checks views, map shapes, sent form fields and saved
 * invoices. Settled and Volley_Threads measure background work, showing that refresh broadcasts
 * start no extra route loop or request queue and that both stop with the screen.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkDispatcher;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Local_Server;

/**
 * Wait_Until is inherited from Server_Test.
 */
public class Booking_Details_Test extends Server_Test {

    /**
     * Map.of takes at most ten pairs, so the base fields fill it exactly, and Ride_Schedule and
     * the Extra pairs are put into a mutable copy.
     */
    static String Add_Booking(String Type, String... Extra) {
        Map<String, String> Fields = new HashMap<>(Map.of("Phone", Local_Server.Active_Phone, "Booking_Type", Type, "Car_Type", "Sedan",
                "Total_Amount", "350", "From_Address", "Central Station", "From_Latitude", "13.0827", "From_Longitude", "80.2707",
                "To_Address", "Marina Beach", "To_Latitude", "13.0500", "To_Longitude", "80.2824"));
        Fields.put("Ride_Schedule", "2030-01-10 09:30:00");
        // Extra is read as key, value pairs. ("Package_ID", "2") adds one field, while a key
        // already present, such as "Car_Type", is overwritten. An odd count throws.
        for (int I = 0; I < Extra.length; I += 2) Fields.put(Extra[I], Extra[I + 1]);
        // Returns the ID the stub server assigned to the stored booking.
        return Local_Server.Add_Booking(Fields);
    }

    /** Moves the booking on as the driver app would, with its driver, car and position. */
    static void Driver_Update(String Booking_ID, String Ride_Status) {
        // Fixed driver values that the tests assert later: car number, position 13.09, 80.26 and
        // direction 90.
        Local_Server.Update_Booking_Status(Booking_ID, Map.of("Ride_Status", Ride_Status, "Driver_ID", "9000000001", "Car_Number", "TN 09 AB 1234",
                "Driver_Latitude", "13.0900", "Driver_Longitude", "80.2600", "Driver_Direction", "90"));
    }

    /**
     * Returns the controller so tests can drive the lifecycle. The wait ends only once the toolbar
     * shows the expected status.
     */
    static <T extends AppCompatActivity> ActivityController<T> Start(Class<T> Screen, String Booking_ID, String Title) {
        ActivityController<T> Controller = Robolectric.buildActivity(Screen, new Intent().putExtra("Booking_ID", Booking_ID)).setup();
        Toolbar Toolbar_Close = Controller.get().findViewById(R.id.Toolbar_Close);
        // String.valueOf turns a still-null title into "null", so the check keeps failing instead
        // of throwing.
        Wait_Until(() -> Title.equals(String.valueOf(Toolbar_Close.getTitle())));
        return Controller;
    }

    static <T extends AppCompatActivity> T Open(Class<T> Screen, String Booking_ID, String Title) {
        return Start(Screen, Booking_ID, Title).get();
    }

    static final List<Class<? extends AppCompatActivity>> Screens = List.of(Local_Booking_Details.class, Outstation_Booking_Details.class, Rental_Booking_Details.class);

    /** "Local", "Outstation" or "Rental". */
    static String Type_Of(Class<?> Screen) {
        // For example, "Outstation_Booking_Details" split on "_" gives "Outstation".
        return Screen.getSimpleName().split("_")[0];
    }

    /** Lets the app's requests and their answers run out, then counts the requests to the path. */
    static int Settled(String Path_Suffix) {
        int Count;
        do {
            // Takes a count, waits 300 ms, and repeats until the count held still across the wait.
            // Counts of 2, 3 and then 3 return 3.
            Count = Local_Server.Requests(Path_Suffix).size();
            long Until = System.currentTimeMillis() + 300;
            Wait_Until(() -> System.currentTimeMillis() > Until);
        } while (Count != Local_Server.Requests(Path_Suffix).size());
        return Count;
    }

    static long Volley_Threads() {
        // Each started Volley RequestQueue runs its own NetworkDispatcher threads, so this count
        // tracks live queues.
        return Thread.getAllStackTraces().keySet().stream().filter(Thread -> Thread instanceof NetworkDispatcher && Thread.isAlive()).count();
    }

    static String Text(Activity Activity, int Id) {
        return ((TextView) Activity.findViewById(Id)).getText().toString();
    }

    static int Visibility(Activity Activity, int Id) {
        return Activity.findViewById(Id).getVisibility();
    }

    static GoogleMap Map_Of(AppCompatActivity Activity) {
        return ((SupportMapFragment) Activity.getSupportFragmentManager().findFragmentById(R.id.Google_Map)).getMap();
    }

    @Test
    public void Local_Booking_Without_Driver_Shows_Its_Fields_And_Searches() {
        String Booking_ID = Add_Booking("Local");
        // The server generates the OTP values, so they are read back rather than hard-coded.
        Map<String, String> Stored = Local_Server.Get_Booking(Booking_ID);

        Local_Booking_Details Activity = Open(Local_Booking_Details.class, Booking_ID, "Searching for Driver");

        assertEquals(Booking_ID, Text(Activity, R.id.Booking_ID_Text_View));
        assertEquals("Central Station", Text(Activity, R.id.From_Text_View));
        assertEquals("Marina Beach", Text(Activity, R.id.To_Text_View));
        assertEquals("Scheduled On: 2030-01-10 09:30:00", Text(Activity, R.id.Ride_Schedule_Text_View));
        // The pin joins the start and end OTP with a dash.
        assertEquals("Pin: " + Stored.get("OTP") + "-" + Stored.get("End_OTP"), Text(Activity, R.id.OTP_Text_View));
        assertEquals(View.GONE, Visibility(Activity, R.id.Master_Data_Card_View));
        assertEquals(View.GONE, Visibility(Activity, R.id.Cancel_Ride_Button));
        assertEquals(View.VISIBLE, Visibility(Activity, R.id.Main_Layout));
        assertEquals(View.GONE, Visibility(Activity, R.id.Loading_Layout));
        // The map shows the pickup alone, with the radar circle around it.
        GoogleMap Map = Map_Of(Activity);
        // Shapes appear only after the map is ready, hence the wait.
        Wait_Until(() -> !Map.getCircles().isEmpty());
        assertEquals(new LatLng(13.0827, 80.2707), Map.getCircles().get(0).getCenter());
        // Only the pickup marker exists, because no driver is assigned.
        assertEquals(1, Map.getMarkers().size());
        assertEquals(15f, Map.getMaxZoomPreference(), 0);
    }

    @Test
    public void Assigned_Driver_Is_Shown_On_The_Map_And_The_Ride_Cancelled_After_Confirming() {
        String Booking_ID = Add_Booking("Local");
        // The status changes before the screen opens, so its first load already has a driver.
        Driver_Update(Booking_ID, "Driver Assigned");

        Local_Booking_Details Activity = Open(Local_Booking_Details.class, Booking_ID, "Driver Assigned");

        assertEquals("TN 09 AB 1234", Text(Activity, R.id.Car_Number_Text_View));
        assertEquals(View.VISIBLE, Visibility(Activity, R.id.Master_Data_Card_View));
        GoogleMap Map = Map_Of(Activity);
        Wait_Until(() -> !Map.getPolylines().isEmpty());
        // Index 1 is the driver; the pickup marker is index 0.
        Marker Driver = Map.getMarkers().get(1);
        assertEquals(new LatLng(13.09, 80.26), Driver.getPosition());
        assertEquals(90f, Driver.getRotation(), 0);
        List<LatLng> Route = Map.getPolylines().get(0).getPoints();
        // The route runs from the pickup's latitude to the driver's longitude.
        assertEquals(13.0827, Route.get(0).latitude, 1e-5);
        assertEquals(80.26, Route.get(Route.size() - 1).longitude, 1e-5);

        Activity.findViewById(R.id.Call_Driver_Button).performClick();
        // The screen dials the stored driver ID with a "+91" prefix after a space.
        assertEquals("tel: +919000000001", shadowOf(Activity).getNextStartedActivity().getData().toString());

        Activity.findViewById(R.id.Cancel_Ride_Button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait_Until(Activity::isFinishing);
        assertEquals("Cancelled", Local_Server.Get_Booking(Booking_ID).get("Ride_Status"));
        // The cancel goes to Update_Booking_Status.php with Request_For naming the booking kind.
        assertEquals("Local Booking", Local_Server.Requests("Update_Booking_Status.php").get(0).get("Request_For"));
    }

    @Test
    public void Completed_Ride_Takes_Feedback_Once_And_Only_With_A_Rating() {
        String Booking_ID = Add_Booking("Outstation");
        Driver_Update(Booking_ID, "Completed");
        Map<String, String> Stored = Local_Server.Get_Booking(Booking_ID);

        Outstation_Booking_Details Activity = Open(Outstation_Booking_Details.class, Booking_ID, "Completed");

        assertEquals("350", Text(Activity, R.id.Amount_Text_View));
        assertEquals("Ride Time: " + Stored.get("Ride_Start_Time") + " to " + Stored.get("Ride_End_Time"), Text(Activity, R.id.Ride_Schedule_Text_View));
        assertEquals(View.VISIBLE, Visibility(Activity, R.id.Download_Invoice_Button));
        assertEquals(View.VISIBLE, Visibility(Activity, R.id.Feedback_Elements));
        Button Submit = Activity.findViewById(R.id.Submit_Feedback_Button);

        // With neither bar rated, the screen shows a toast and sends nothing.
        Submit.performClick();
        assertEquals("Please select a rating for Driver or Cab", ShadowToast.getTextOfLatestToast());
        assertTrue(Local_Server.Requests("Submit_Feedback.php").isEmpty());

        RatingBar Driver_Rating_Bar = Activity.findViewById(R.id.Driver_Rating_Bar);
        // Calls the bar's listener directly as if the user set 4 stars.
        Driver_Rating_Bar.getOnRatingBarChangeListener().onRatingChanged(Driver_Rating_Bar, 4f, true);
        EditText Driver_Feedback = Activity.findViewById(R.id.Driver_Feedback_Edit_Text);
        Driver_Feedback.setText("Polite driver");
        Submit.performClick();

        // The reload after the answer shows the stored feedback read-only.
        Wait_Until(() -> Submit.getVisibility() == View.GONE);
        assertEquals("Feedback Updated", ShadowToast.getTextOfLatestToast());
        Map<String, String> Sent = Local_Server.Requests("Submit_Feedback.php").get(0);
        assertEquals("Outstation Booking", Sent.get("Booking_Type"));
        // The unrated cab bar goes as "0.0".
        assertEquals("0.0", Sent.get("Cab_Rating"));
        assertEquals(4f, Driver_Rating_Bar.getRating(), 0);
        assertEquals("Polite driver", Driver_Feedback.getText().toString());
        assertFalse(Driver_Rating_Bar.isEnabled());
        assertFalse(Driver_Feedback.isEnabled());
    }

    @Test
    public void Rental_Invoice_Download_Saves_The_Server_Html_As_A_Pdf() {
        String Booking_ID = Add_Booking("Rental", "Package_ID", "2");
        Driver_Update(Booking_ID, "Completed");
        String Invoice_Number = Local_Server.Get_Booking(Booking_ID).get("Customer_Invoice_Number");

        Rental_Booking_Details Activity = Open(Rental_Booking_Details.class, Booking_ID, "Completed");

        assertEquals("Central Station", Text(Activity, R.id.From_Text_View));
        assertEquals("Sedan", Text(Activity, R.id.Car_Type_Text_View));
        Button Download = Activity.findViewById(R.id.Download_Invoice_Button);
        Download.performClick();
        // The button reads "Please Wait" while the download runs and becomes enabled again when it
        // ends.
        assertEquals("Please Wait", Download.getText().toString());
        Wait_Until(Download::isEnabled);

        Map<String, String> Sent = Local_Server.Requests("Select_Invoice_Data.php").get(0);
        // The invoice is looked up by the booking's invoice number, not its booking ID.
        assertEquals(Invoice_Number, Sent.get("Unique_ID"));
        assertEquals("Rental Booking", Sent.get("Booking_Type"));

        // The page the server sent is saved as Documents/Invoices/<invoice number>.pdf.
        ContentValues Saved = shadowOf(Activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(Invoice_Number + ".pdf", Saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Documents/Invoices", Saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Entry 1 is the first MediaStore entry this test made; its text holds the invoice number.
        assertTrue(Entry_Text(Activity, 1).contains("(Invoice " + Invoice_Number + ")"));
        assertEquals("Invoice saved as PDF", ShadowToast.getTextOfLatestToast());
        assertEquals("Download Invoice", Download.getText().toString());
    }

    @Test
    public void Searching_Screens_Take_A_Null_Driver_Position_And_Stop_The_Radar_When_Closed() {
        for (Class<? extends AppCompatActivity> Screen : Screens) {
            // A new booking has no driver, so its driver position and direction are JSON null.
            ActivityController<? extends AppCompatActivity> Controller = Start(Screen, Add_Booking(Type_Of(Screen)), "Searching for Driver");
            GoogleMap Map = Map_Of(Controller.get());
            Wait_Until(() -> !Map.getCircles().isEmpty());

            // The screen is destroyed and its circles wiped, so a radar still running would draw a
            // new circle within the next second.
            Controller.pause().stop().destroy();
            Map.clear();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(Screen.getSimpleName(), Map.getCircles().isEmpty());
        }
    }

    @Test
    public void Driver_Loop_Runs_Once_However_Often_The_Screen_Refreshes_And_Ends_With_The_Screen() {
        for (Class<? extends AppCompatActivity> Screen : Screens) {
            String Booking_ID = Add_Booking(Type_Of(Screen), "Package_ID", "2");
            Driver_Update(Booking_ID, "Driver Assigned");
            ActivityController<? extends AppCompatActivity> Controller = Start(Screen, Booking_ID, "Driver Assigned");
            GoogleMap Map = Map_Of(Controller.get());
            // Two ride-status pushes refresh the screen, and the map, twice more.
            for (int I = 0; I < 2; I++) {
                // Two broadcasts on top of the first load make three booking fetches, the count
                // awaited below.
                LocalBroadcastManager.getInstance(Controller.get()).sendBroadcast(new Intent("com.cydeza.Ride_Status").putExtra("Booking_ID", Booking_ID));
            }
            Wait_Until(() -> Local_Server.Requests("Select_" + Type_Of(Screen) + "_Booking_Data.php").size() == 3);
            // Baseline of route requests once the three loads have settled.
            int Routes = Settled("directions/json");
            long Threads = Volley_Threads();

            // One loop: one route request per 15 seconds, on the screen's own request queue.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // Exactly one more route request in 15 seconds means one loop, not one per refresh.
            assertEquals(Screen.getSimpleName(), Routes + 1, Settled("directions/json"));
            // No refresh may leave an extra request queue running.
            assertTrue(Screen.getSimpleName(), Volley_Threads() <= Threads);

            // Once the screen is gone, the loop no longer draws and the queue's threads end.
            Controller.pause().stop().destroy();
            Map.clear();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            assertTrue(Screen.getSimpleName(), Map.getMarkers().isEmpty());
            // The queue's dispatcher threads must end once the screen is destroyed.
            Wait_Until(() -> Volley_Threads() < Threads);
        }
    }

    @Test
    public void Local_Screen_Survives_A_Booking_The_Server_Does_Not_Return() {
        // "B999" was never added to the server, so its fetch finds no booking.
        Local_Booking_Details Activity = Robolectric.buildActivity(Local_Booking_Details.class, new Intent().putExtra("Booking_ID", "B999")).setup().get();
        // The screen must leave its loading state and stay up, with nothing drawn on the map.
        Wait_Until(() -> Visibility(Activity, R.id.Loading_Layout) == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Map_Of(Activity).getMarkers().isEmpty());
    }

    /** Taps Download Invoice and waits for the button to come back. */
    static void Click_And_Wait_For_The_Invoice(Button Download) {
        Download.performClick();
        Wait_Until(Download::isEnabled);
    }

    /** The text of the n-th MediaStore entry made, as Robolectric numbers them. */
    static String Entry_Text(Activity Activity, int Number) {
        Uri Entry = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), String.valueOf(Number));
        try (InputStream Input = Activity.getContentResolver().openInputStream(Entry)) {
            // ISO_8859_1 maps each byte to one char, so PDF bytes survive and text like "%PDF-1.4"
            // can be searched.
            return new String(Input.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException Error) {
            // A missing or unreadable entry fails the test rather than passing silently.
            throw new AssertionError(Error);
        }
    }

    @Test
    public void Invoices_Are_Written_Into_Their_Pdf_Entry_And_A_Missing_Entry_Fails() {
        List<Button> Downloads = new ArrayList<>();
        for (Class<? extends AppCompatActivity> Screen : Screens) {
            String Booking_ID = Add_Booking(Type_Of(Screen), "Package_ID", "2");
            Driver_Update(Booking_ID, "Completed");
            AppCompatActivity Activity = Open(Screen, Booking_ID, "Completed");
            Button Download = Activity.findViewById(R.id.Download_Invoice_Button);
            Click_And_Wait_For_The_Invoice(Download);
            assertEquals("Invoice saved as PDF", ShadowToast.getTextOfLatestToast());
            // Entries are numbered from 1 in this test, so the screens in turn read entries 1, 2
            // and 3.
            String Pdf = Entry_Text(Activity, Downloads.size() + 1);
            assertTrue(Pdf.startsWith("%PDF-1.4"));
            assertTrue(Pdf.contains("(Invoice " + Local_Server.Get_Booking(Booking_ID).get("Customer_Invoice_Number") + ")"));
            Downloads.add(Download);
        }

        // MediaStore makes no entry: the download fails and the button is free for another try.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri Target, String[] Projection, String Selection, String[] Selection_Args, String Sort_Order) { return null; }
            public String getType(Uri Target) { return null; }
            // An insert that returns null is the missing entry the retries must survive.
            public Uri insert(Uri Target, ContentValues Values) { return null; }
            public int delete(Uri Target, String Selection, String[] Selection_Args) { return 0; }
            public int update(Uri Target, ContentValues Values, String Selection, String[] Selection_Args) { return 0; }
        });
        // Each button kept from the loop must be enabled again after its earlier download.
        for (Button Download : Downloads) {
            Click_And_Wait_For_The_Invoice(Download);
            // startsWith allows the failure toast to carry more text after the message.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to save PDF"));
        }
    }
}
