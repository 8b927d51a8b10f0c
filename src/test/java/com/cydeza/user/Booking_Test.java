/*
 * Robolectric tests drive the local, outstation and rental booking screens from launch to a stored
 * booking. They check the fare request each screen sends to Local_Server, the fares shown on the
 * cab cards, and the booking record saved when Book Now is pressed. Start builds a screen with a
 * saved session and trip extras, List_Of waits for and lays out the card list, Text reads a card
 * field, and Book picks a card and checks the details screen and stored booking. Expected fares
 * are worked out here from Local_Server.Rates and formatted by After_Discount. Pick answers the
 * date dialog and then the time dialog that a schedule button opens.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Local_Server;
import stubserver.Local_Server.Rate;
import stubserver.Shadow_Geocoder.Place;

import static stubserver.Shadow_Geocoder.Chennai_Central;
import static stubserver.Shadow_Geocoder.Mahabalipuram;
import static stubserver.Shadow_Geocoder.Marina_Beach;

public class Booking_Test extends Server_Test {

    /** Starts a booking screen with the extras the location picker (or the rental tab) sends. */
    private static <T extends Activity> T Start(Class<T> Screen, String Type, Place To, String Distance, String Minutes, String Package_ID) {
        // The session is saved before the activity is built, so it is already in place when the
        // screen's setup runs.
        new Shared_Preference_Manager(RuntimeEnvironment.getApplication()).Save_Session_Details(Local_Server.Active_Phone, "Active");
        // Pickup is always Chennai Central; Type sets the Booking_Type extra the screen reads.
        Intent Extras = new Intent(RuntimeEnvironment.getApplication(), Screen).putExtra("From_Latitude", Chennai_Central.Latitude)
                .putExtra("From_Longitude", Chennai_Central.Longitude).putExtra("From_Address", Chennai_Central.Name).putExtra("Booking_Type", Type);
        // Rental passes a null To, so no drop point, distance or duration extras are sent.
        if (To != null) Extras.putExtra("To_Latitude", To.Latitude).putExtra("To_Longitude", To.Longitude).putExtra("To_Address", To.Name)
                .putExtra("Travel_Distance", Distance).putExtra("Travel_Duration", Minutes);
        if (Package_ID != null) Extras.putExtra("Package_ID", Package_ID);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Screen, Extras).setup().get();
    }

    /** Waits for a list (other than the Old one) of Count cards and lays it out so its cards exist. */
    private static RecyclerView List_Of(Activity Screen, int Id, int Count, RecyclerView.Adapter<?> Old) {
        RecyclerView List = Screen.findViewById(Id);
        // Checking against Old matters after a trip-type or package change: the list still holds
        // the previous adapter with the same count, so only a different adapter instance shows the
        // new fares have arrived.
        Wait_Until(() -> List.getAdapter() != null && List.getAdapter() != Old && List.getAdapter().getItemCount() == Count);
        // The exact measure and layout bind view holders, without which
        // findViewHolderForAdapterPosition can return null.
        List.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        List.layout(0, 0, 1080, 1920);
        return List;
    }

    private static String Text(RecyclerView List, int Position, int Id) {
        // The card at Position must have been laid out by List_Of, or the view holder lookup
        // yields null here.
        return ((TextView) List.findViewHolderForAdapterPosition(Position).itemView.findViewById(Id)).getText().toString();
    }

    /** Chooses the card, presses Book Now and returns the stored booking after checking the details screen opened for it. */
    private static Map<String, String> Book(Activity Screen, RecyclerView Cabs, int Position, Class<?> Details_Screen) {
        // The card is chosen before Book Now, because pressing Book Now with no card only toasts
        // "Please select a cab".
        Cabs.findViewHolderForAdapterPosition(Position).itemView.performClick();
        Screen.findViewById(R.id.Book_Now_Button).performClick();
        // The details screen can start after the click returns, so the test polls before taking
        // it.
        Wait_Until(() -> shadowOf(Screen).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, unlike the peek used while
        // waiting.
        Intent Started = shadowOf(Screen).getNextStartedActivity();
        assertEquals(Details_Screen.getName(), Started.getComponent().getClassName());
        assertTrue(Screen.isFinishing());
        // The Booking_ID extra passed to the details screen is used to fetch what the server
        // stored.
        Map<String, String> Booking = Local_Server.Get_Booking(Started.getStringExtra("Booking_ID"));
        assertEquals(Local_Server.Active_Phone, Booking.get("Phone"));
        assertEquals(Local_Server.Booked, Booking.get("Ride_Status"));
        assertEquals(Chennai_Central.Name, Booking.get("From_Address"));
        // Card positions follow the order of Local_Server.Rates, so Position also indexes the
        // expected car type.
        assertEquals(Local_Server.Rates.get(Position).Car_Type(), Booking.get("Car_Type"));
        return Booking;
    }

    private static String After_Discount(double Amount) {
        // Math.round returns a long, so there is no decimal part; for example an amount of 200
        // with a factor of 0.9 gives "₹180".
        return "₹" + Math.round(Amount * Local_Server.Discount_Factor);
    }

    @Test
    public void Local_Lists_Fares_Draws_The_Route_And_Books_The_Chosen_Cab_For_Someone_Else() {
        // Drop at Marina Beach, 3.7 km and 7 minutes, matching the figures used in the fare below.
        Local_Booking_Activity Screen = Start(Local_Booking_Activity.class, "Local", Marina_Beach, "3.7", "7", null);
        RecyclerView Cabs = List_Of(Screen, R.id.Available_Local_Cabs_Recycler_View, 4, null);
        // Only the first request to Select_Nearby_Cabs.php is examined, the one the screen sends
        // on launch.
        Map<String, String> Request = Local_Server.Requests("Select_Nearby_Cabs.php").get(0);
        assertEquals("Local Fares", Request.get("Request_For"));
        Rate Sedan = Local_Server.Rates.get(1);
        // Sedan is index 1: base fare plus 3.7 times the per-km rate plus 7 times the per-minute
        // rate.
        double Fare = Sedan.Base_Fare() + Sedan.Per_Km() * 3.7 + Sedan.Per_Minute() * 7;
        assertEquals("Sedan", Text(Cabs, 1, R.id.Car_Type_Text_View));
        assertEquals(After_Discount(Fare), Text(Cabs, 1, R.id.Local_Booking_Minimum_Fare_Text_View));
        // The dummy text shows the same fare rounded without the discount.
        assertEquals("₹" + Math.round(Fare), Text(Cabs, 1, R.id.Local_Booking_Minimum_Fare_Dummy_Text));
        // The maximum applies the peak factor first and the discount second.
        assertEquals(After_Discount(Fare * Local_Server.Peak_Factor), Text(Cabs, 1, R.id.Local_Booking_Maximum_Fare_Text_View));

        // The Directions stand-in's route, decoded onto the map from pickup to drop.
        SupportMapFragment Map_Fragment = (SupportMapFragment) Screen.getSupportFragmentManager().findFragmentById(R.id.Navigation_Google_Map);
        // The route is drawn only after the map and directions load, so the test waits for a
        // polyline.
        Wait_Until(() -> !Map_Fragment.getMap().getPolylines().isEmpty());
        List<LatLng> Route = Map_Fragment.getMap().getPolylines().get(0).getPoints();
        // Points are compared to within 1e-5 degrees, because decoding the route loses precision.
        assertEquals(Chennai_Central.Latitude, Route.get(0).latitude, 1e-5);
        assertEquals(Marina_Beach.Longitude, Route.get(Route.size() - 1).longitude, 1e-5);
        // One marker is expected for pickup and one for drop.
        assertEquals(2, Map_Fragment.getMap().getMarkers().size());

        // The booking-for sheet names someone else.
        Screen.findViewById(R.id.Booking_For_Text_View).performClick();
        Wait_Until(() -> Screen.getSupportFragmentManager().findFragmentByTag("BookingForBottomSheetDialog") != null);
        View Sheet = ((DialogFragment) Screen.getSupportFragmentManager().findFragmentByTag("BookingForBottomSheetDialog")).requireView();
        // Choosing the contact radio and then setting the text directly avoids opening a real
        // contact picker.
        Sheet.findViewById(R.id.radio_select_contact).performClick();
        ((TextView) Sheet.findViewById(R.id.text_selected_contact)).setText("Priya 9123456780");
        Sheet.findViewById(R.id.button_confirm).performClick();
        assertEquals("Priya 9123456780", ((TextView) Screen.findViewById(R.id.Booking_For_Text_View)).getText().toString());

        ((Spinner) Screen.findViewById(R.id.Payment_Method_Spinner)).setSelection(1);
        Map<String, String> Booking = Book(Screen, Cabs, 1, Local_Booking_Details.class);
        assertEquals("Local", Booking.get("Booking_Type"));
        assertEquals("Priya 9123456780", Booking.get("Booking_For"));
        // substring(1) drops the rupee sign, since the stored amount is the bare number.
        assertEquals(After_Discount(Fare).substring(1), Booking.get("Total_Amount"));
        assertEquals("UPI", Booking.get("Payment_Method"));
        assertEquals(Marina_Beach.Name, Booking.get("To_Address"));
        assertEquals("3.7", Booking.get("Distance"));
    }

    @Test
    public void Local_Schedule_Needs_30_Minutes_Can_Be_Reset_And_Book_Now_Needs_A_Cab() {
        Local_Booking_Activity Screen = Start(Local_Booking_Activity.class, "Local", Marina_Beach, "3.7", "7", null);
        List_Of(Screen, R.id.Available_Local_Cabs_Recycler_View, 4, null);
        TextView Schedule = Screen.findViewById(R.id.Local_Schedule_Button);
        Calendar Now = Calendar.getInstance();
        // The current moment is inside the 30-minute limit, so it is rejected and the label stays
        // "Schedule Now".
        Pick(Screen, R.id.Local_Schedule_Button, Now);
        assertEquals("Please select a time at least 30 minutes in the future.", ShadowToast.getTextOfLatestToast());
        assertEquals("Schedule Now", Schedule.getText().toString());

        // Tomorrow at 14:05 passes the limit.
        Now.add(Calendar.DAY_OF_MONTH, 1);
        Now.set(Calendar.HOUR_OF_DAY, 14);
        Now.set(Calendar.MINUTE, 5);
        Pick(Screen, R.id.Local_Schedule_Button, Now);
        // The label shows day-month-year with no zero padding and a 12-hour time. Calendar months
        // start at 0, hence the +1.
        assertEquals(Now.get(Calendar.DAY_OF_MONTH) + "-" + (Now.get(Calendar.MONTH) + 1) + "-" + Now.get(Calendar.YEAR) + " 2:05 PM", Schedule.getText().toString());
        // Reset restores the label and hides the reset button itself.
        Screen.findViewById(R.id.Schedule_Reset_Button).performClick();
        assertEquals("Schedule Now", Schedule.getText().toString());
        assertEquals(View.GONE, Screen.findViewById(R.id.Schedule_Reset_Button).getVisibility());

        // No card has been chosen, so Book Now only toasts and never sends an Insert_Booking.php
        // request.
        Screen.findViewById(R.id.Book_Now_Button).performClick();
        assertEquals("Please select a cab", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, Screen.findViewById(R.id.progressBar).getVisibility());
        assertTrue(Local_Server.Requests("Insert_Booking.php").isEmpty());
    }

    /** Answers the schedule button's date, then time, dialog with the given moment. */
    private static void Pick(FragmentActivity Screen, int Button_Id, Calendar At) {
        Screen.findViewById(Button_Id).performClick();
        // The date dialog opens first; after its date is set, the time dialog becomes the latest
        // dialog.
        DatePickerDialog Date_Dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(Date_Dialog).getOnDateSetListenerCallback().onDateSet(null, At.get(Calendar.YEAR), At.get(Calendar.MONTH), At.get(Calendar.DAY_OF_MONTH));
        // The time listener is read from the dialog's mTimeSetListener field by reflection and
        // called directly.
        TimePickerDialog Time_Dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        ((TimePickerDialog.OnTimeSetListener) ReflectionHelpers.getField(Time_Dialog, "mTimeSetListener")).onTimeSet(null, At.get(Calendar.HOUR_OF_DAY), At.get(Calendar.MINUTE));
    }

    @Test
    public void Outstation_Round_Trip_Changes_The_Fare_Request_And_Is_Booked_With_Its_Return() {
        // Drop at Mahabalipuram, 52.1 km and 104 minutes.
        Outstation_Booking_Activity Screen = Start(Outstation_Booking_Activity.class, "Outstation", Mahabalipuram, "52.1", "104", null);
        RecyclerView Cabs = List_Of(Screen, R.id.Available_Outstation_Cabs_Recycler_View, 4, null);
        Rate Mini = Local_Server.Rates.get(0);
        assertEquals("One Way", Local_Server.Requests("Select_Nearby_Cabs.php").get(0).get("Trip_Type"));
        // One way costs the per-km outstation rate times 52.1 plus one day of driver allowance,
        // then the discount.
        assertEquals(After_Discount(Mini.Outstation_Per_Km() * 52.1 + Mini.Driver_Allowance_Per_Day()), Text(Cabs, 0, R.id.Outstation_Booking_Minimum_Fare_Text_View));

        Screen.findViewById(R.id.Round_Trip_Radio_Button).performClick();
        // Choosing Round Trip sends a second fare request, so the new adapter is awaited by
        // passing the old one.
        RecyclerView Round_Trip_Cabs = List_Of(Screen, R.id.Available_Outstation_Cabs_Recycler_View, 4, Cabs.getAdapter());
        Map<String, String> Request = Local_Server.Requests("Select_Nearby_Cabs.php").get(1);
        assertEquals("Round Trip", Request.get("Trip_Type"));
        assertEquals(View.VISIBLE, Screen.findViewById(R.id.Return_Schedule_Button).getVisibility());
        // The first 10 characters are the yyyy-MM-dd dates, and the +1 counts both ends: same-day
        // return gives 1 day, next-day return gives 2.
        long Days = LocalDate.parse(Request.get("Ride_Schedule").substring(0, 10)).until(LocalDate.parse(Request.get("Return_Schedule").substring(0, 10))).getDays() + 1;
        // Round trip doubles the distance and pays the allowance for every day counted.
        String Fare = After_Discount(Mini.Outstation_Per_Km() * 2 * 52.1 + Mini.Driver_Allowance_Per_Day() * Days);
        assertEquals(Fare, Text(Round_Trip_Cabs, 0, R.id.Outstation_Booking_Minimum_Fare_Text_View));

        Map<String, String> Booking = Book(Screen, Round_Trip_Cabs, 0, Outstation_Booking_Details.class);
        assertEquals("Outstation", Booking.get("Booking_Type"));
        assertEquals("Round Trip", Booking.get("Trip_Type"));
        assertEquals(Fare.substring(1), Booking.get("Total_Amount"));
        // The buttons show minutes, so the booking keeps the schedules to the minute.
        assertEquals(Request.get("Ride_Schedule").substring(0, 16), Booking.get("Ride_Schedule").substring(0, 16));
        assertEquals(Request.get("Return_Schedule").substring(0, 16), Booking.get("Return_Schedule").substring(0, 16));
        // Cash and Myself are the values stored when payment and booking-for are left unchanged.
        assertEquals("Cash", Booking.get("Payment_Method"));
        assertEquals("Myself", Booking.get("Booking_For"));

        // The trip type is static; a new screen starts on One Way, as its radio does.
        Start(Outstation_Booking_Activity.class, "Outstation", Mahabalipuram, "52.1", "104", null);
        // Local_Server keeps requests from earlier screens in this test, so the new screen's
        // request is the third, at index 2.
        Wait_Until(() -> Local_Server.Requests("Select_Nearby_Cabs.php").size() == 3);
        assertEquals("One Way", Local_Server.Requests("Select_Nearby_Cabs.php").get(2).get("Trip_Type"));
    }

    @Test
    public void Outstation_Pickup_Picked_Under_Another_Locale_Is_Sent_With_Its_Time() {
        // The device locale is saved and restored in finally, so later tests are not run under
        // Korean.
        Locale Device_Locale = Locale.getDefault();
        // Under Korean, locale-dependent formatting of the chosen time would not match the
        // expected text.
        Locale.setDefault(Locale.KOREAN);
        try {
            Outstation_Booking_Activity Screen = Start(Outstation_Booking_Activity.class, "Outstation", Mahabalipuram, "52.1", "104", null);
            Wait_Until(() -> Local_Server.Requests("Select_Nearby_Cabs.php").size() == 1);
            Calendar At = Calendar.getInstance();
            At.add(Calendar.DAY_OF_MONTH, 1);
            At.set(Calendar.HOUR_OF_DAY, 14);
            At.set(Calendar.MINUTE, 5);
            Pick(Screen, R.id.Pickup_Schedule_Button, At);
            Wait_Until(() -> Local_Server.Requests("Select_Nearby_Cabs.php").size() == 2);
            // %tF formats the date as yyyy-MM-dd, so the request must hold "yyyy-MM-dd 14:05:00"
            // whatever the default locale is.
            assertEquals(String.format(Locale.ROOT, "%tF 14:05:00", At), Local_Server.Requests("Select_Nearby_Cabs.php").get(1).get("Ride_Schedule"));
        } finally {
            Locale.setDefault(Device_Locale);
        }
    }

    @Test
    public void Rental_Lists_Packages_And_Their_Fares_And_Books_The_Chosen_Package() {
        // Rental has no drop point and opens on Package_ID "2".
        Rental_Booking_Activity Screen = Start(Rental_Booking_Activity.class, "Rental", null, null, null, "2");
        // The package list and the cab list each load separately, with 3 packages and 4 cabs.
        RecyclerView Packages = List_Of(Screen, R.id.Packages_Recycler_View, 3, null);
        RecyclerView Cabs = List_Of(Screen, R.id.Available_Rental_Cabs_Recycler_View, 4, null);
        assertEquals("Rental Fares", Local_Server.Requests("Select_Nearby_Cabs.php").get(0).get("Request_For"));
        assertEquals("2", Local_Server.Requests("Select_Nearby_Cabs.php").get(0).get("Package_ID"));
        assertEquals("4 Hr 40 Km", Text(Packages, 2, R.id.Package_Name_Text_View));

        // Tapping the third package sends a new request with Package_ID "3" and replaces the cab
        // adapter.
        Packages.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView Package_Cabs = List_Of(Screen, R.id.Available_Rental_Cabs_Recycler_View, 4, Cabs.getAdapter());
        assertEquals("3", Local_Server.Requests("Select_Nearby_Cabs.php").get(1).get("Package_ID"));
        Rate Suv = Local_Server.Rates.get(2);
        // The 4 Hr 40 Km package costs 4 times the hourly rental rate plus 40 times the per-km
        // rental rate for the SUV at index 2, then the discount.
        String Fare = After_Discount(Suv.Rental_Per_Hour() * 4 + Suv.Rental_Per_Km() * 40);
        assertEquals(Fare, Text(Package_Cabs, 2, R.id.Rental_Booking_Minimum_Fare_Text_View));

        Map<String, String> Booking = Book(Screen, Package_Cabs, 2, Rental_Booking_Details.class);
        assertEquals("Rental", Booking.get("Booking_Type"));
        // The booking keeps the package chosen last, not the one the screen opened with.
        assertEquals("3", Booking.get("Package_ID"));
        assertEquals(Fare.substring(1), Booking.get("Total_Amount"));
    }
}
