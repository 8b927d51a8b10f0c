/*
 * Checks the My Rides list against bookings added to the local server: the order of cards and the
 * details screen each card opens, the empty text and swipe refresh, and the no-internet state.
 * Start saves a session and builds the activity with no extras, so the phone comes from the saved
 * session, as the first test confirms from the recorded request. List_Of waits until the adapter
 * reports the expected count.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydeza.user.Request_Managers.Shared_Preference_Manager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.Local_Server;

public class My_Rides_Test extends Server_Test {

    private My_Rides_Activity Start(String Phone) {
        new Shared_Preference_Manager(RuntimeEnvironment.getApplication()).Save_Session_Details(Phone, "Active");
        return Robolectric.buildActivity(My_Rides_Activity.class).setup().get();
    }

    private static String Book(String Type) {
        return Local_Server.Add_Booking(Map.of("Phone", Local_Server.Active_Phone, "Booking_Type", Type,
                "From_Address", "Anna Nagar", "To_Address", "T Nagar", "Total_Amount", "250"));
    }

    private static RecyclerView List_Of(My_Rides_Activity Activity, int Count) {
        RecyclerView List = Activity.findViewById(R.id.Bookings_Master_Data_Recycler_View);
        Wait_Until(() -> List.getAdapter() != null && List.getAdapter().getItemCount() == Count);
        return List;
    }

    private static int Visibility(My_Rides_Activity Activity, int Id) {
        return Activity.findViewById(Id).getVisibility();
    }

    @Test
    public void Lists_The_Users_Bookings_Newest_First_And_Opens_The_Matching_Details_Screen() {
        // Local is added first and Outstation second, so newest first puts Outstation at position
        // 0; the arrays below follow that order.
        String Local_ID = Book("Local"), Outstation_ID = Book("Outstation");
        My_Rides_Activity Activity = Start(Local_Server.Active_Phone);
        RecyclerView List = List_Of(Activity, 2);
        assertEquals(Local_Server.Active_Phone, Local_Server.Requests("Select_Bookings.php").get(0).get("Phone"));

        Class<?>[] Screens = {Outstation_Booking_Details.class, Local_Booking_Details.class};
        String[] IDs = {Outstation_ID, Local_ID};
        for (int i = 0; i < 2; i++) {
            View Card = List.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(IDs[i], ((TextView) Card.findViewById(R.id.Booking_ID_Text_View)).getText().toString());
            Card.performClick();
            Intent Started = shadowOf(Activity).getNextStartedActivity();
            assertEquals(Screens[i].getName(), Started.getComponent().getClassName());
            assertEquals(IDs[i], Started.getStringExtra("Booking_ID"));
        }
        assertEquals(View.GONE, Visibility(Activity, R.id.No_Bookings_Text_View));
    }

    @Test
    public void No_Bookings_Shows_Its_Text_And_A_Swipe_Reloads_The_List() throws Exception {
        My_Rides_Activity Activity = Start(Local_Server.Active_Phone);
        List_Of(Activity, 0);
        assertEquals(View.VISIBLE, Visibility(Activity, R.id.No_Bookings_Text_View));

        Book("Rental");
        // The listener a pull-down gesture calls.
        Field Listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        Listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) Listener.get(Activity.findViewById(R.id.Swipe_Refresh_Layout))).onRefresh();
        List_Of(Activity, 1);
        assertEquals(View.GONE, Visibility(Activity, R.id.No_Bookings_Text_View));
        // Two requests: one when the screen starts and one from the refresh.
        assertEquals(2, Local_Server.Requests("Select_Bookings.php").size());
    }

    @Test
    public void A_Failed_Request_Shows_No_Internet() {
        Book("Local");
        Local_Server.Fail_Requests("Select_Bookings.php");
        My_Rides_Activity Activity = Start(Local_Server.Active_Phone);
        Wait_Until(() -> Visibility(Activity, R.id.No_Internet_Text_View) == View.VISIBLE);
        assertEquals(View.GONE, Visibility(Activity, R.id.No_Bookings_Text_View));
        // On failure the adapter must still be set, holding no items, since getItemCount is called
        // on it directly.
        assertEquals(0, ((RecyclerView) Activity.findViewById(R.id.Bookings_Master_Data_Recycler_View)).getAdapter().getItemCount());
    }
}
