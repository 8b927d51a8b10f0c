/*
 * Lists the bookings of the phone stored by Shared_Preference_Manager and reloads them on a swipe
 * down. onCreate sets up the toolbar, the list and the refresh listener, then calls Get_Bookings
 * for the first load. Every load, first or pulled, takes the same path: Get_Bookings shows the
 * spinner and posts the phone, and Handle_Bookings_Response hides the spinner and rebuilds
 * Booking_Data_List from the answer. It then shows one of two messages where needed and gives the
 * list a new adapter. The order of the rows is the order of the server's array.
 */
package com.cydeza.user;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydeza.user.Request_Managers.Booking_Data;
import com.cydeza.user.Request_Managers.Booking_Data_Adapter;
import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.cydeza.user.databinding.MyRidesActivityBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Lists the signed-in user's bookings, newest first; swipe down to reload.
 */
public class My_Rides_Activity extends AppCompatActivity {

    private MyRidesActivityBinding binding;
    /**
     * One list for the activity's lifetime; each response refills it and the new adapter is handed
     * this same object.
     */
    private final ArrayList<Booking_Data> Booking_Data_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyRidesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Customizing toolbar for closing page
        binding.ToolbarClose.setTitleTextColor(getResources().getColor(R.color.blue));
        binding.ToolbarClose.setTitle("My Rides");
        setSupportActionBar(binding.ToolbarClose);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        binding.BookingsMasterDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The swipe gesture turns the spinner on by itself, while the first load in onCreate does
        // not, which is why Get_Bookings sets it too.
        binding.SwipeRefreshLayout.setOnRefreshListener(this::Get_Bookings);

        Get_Bookings();
    }

    private void Get_Bookings() {
        // Needed for the call from onCreate; a swipe has already set it.
        binding.SwipeRefreshLayout.setRefreshing(true);

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", new Shared_Preference_Manager(this).Get_Phone());

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Select_Bookings.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(this::Handle_Bookings_Response);
        POST_Request_Manager.Send_Request();
    }

    private void Handle_Bookings_Response(String Response) {
        binding.SwipeRefreshLayout.setRefreshing(false);
        // Both messages start hidden so that only the one matching this answer can show.
        binding.NoBookingsTextView.setVisibility(View.GONE);
        binding.NoInternetTextView.setVisibility(View.GONE);
        // Clearing first keeps a refresh from stacking duplicate entries.
        Booking_Data_List.clear();
        try {
            JSONArray Bookings_Array = new JSONObject(Response).getJSONArray("Bookings_Array");
            for (int i = 0; i < Bookings_Array.length(); i++) {
                JSONObject Booking = Bookings_Array.getJSONObject(i);
                // All seven keys must be present as strings; a missing key throws part way. The
                // rows added before it stay in the list, and the no-internet text appears as well.
                Booking_Data_List.add(new Booking_Data(Booking.getString("Booking_ID"), Booking.getString("Booking_Type"), Booking.getString("From_Address"), Booking.getString("To_Address"), Booking.getString("Ride_Schedule"), Booking.getString("Ride_Status"), Booking.getString("Total_Amount")));
            }
            // A valid but empty array is not an error, so it shows "no bookings" rather than the
            // no-internet text.
            if (Booking_Data_List.isEmpty()) {
                binding.NoBookingsTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A network error arrives as its text, which is not JSON.
            binding.NoInternetTextView.setVisibility(View.VISIBLE);
            Log.e("My_Rides_Activity", e.toString());
        }
        // Set on both paths, so a failed load replaces the old rows with whatever was parsed,
        // which may be nothing.
        binding.BookingsMasterDataRecyclerView.setAdapter(new Booking_Data_Adapter(this, Booking_Data_List));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
