/*
 * Loads the rental packages into a horizontal list and opens the rental booking screen for the
 * package the user picks. onCreateView inflates the binding and starts Get_Packages. Get_Packages
 * posts Request_By=User and, when the answer arrives, turns Rental_Packages_Array into
 * Rental_Package_Data items for a Rental_Package_Data_Adapter, which is handed Open_Rental_Booking
 * as its callback. Open_Rental_Booking sends the pickup held in MainActivity's static fields along
 * with the package ID. Binding lives from onCreateView to onDestroyView, and the response listener
 * checks it so that a late answer does nothing.
 */
package com.cydeza.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Rental_Package_Data;
import com.cydeza.user.Request_Managers.Rental_Package_Data_Adapter;
import com.cydeza.user.databinding.FragmentRentalBookingBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Rental tab of the home sheet: the rental packages. A tap books that package from the pickup
 * the home map chose.
 */
public class Rental_Booking_Fragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; the request listener treats null as
     * "view gone" and drops the answer.
     */
    private FragmentRentalBookingBinding Binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Binding = FragmentRentalBookingBinding.inflate(inflater, container, false);
        Binding.PackagesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // Runs each time the view is created, so coming back to the tab sends a fresh request and
        // rebuilds the list.
        Get_Packages();

        return Binding.getRoot();
    }

    private void Get_Packages() {

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Request_By", "User");

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Select_Rental_Packages.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(Response -> {
            // The answer may come after the tab was left.
            if (Binding == null) {
                return;
            }
            try {
                // A missing array, or a missing Package_ID, Package_Name or Kilometers in any
                // entry, throws into the catch below, so one bad entry loses the whole list. An
                // empty array gives an empty list with no message.
                JSONArray Packages_Array = new JSONObject(Response).getJSONArray("Rental_Packages_Array");
                List<Rental_Package_Data> Rental_Package_Data_List = new ArrayList<>();
                for (int i = 0; i < Packages_Array.length(); i++) {
                    JSONObject Package = Packages_Array.getJSONObject(i);
                    Rental_Package_Data_List.add(new Rental_Package_Data(Package.getString("Package_ID"), Package.getString("Package_Name"), Package.getString("Kilometers")));
                }
                // Each answer sets a new adapter, replacing whatever list was shown before.
                Binding.PackagesRecyclerView.setAdapter(new Rental_Package_Data_Adapter(requireContext(), Rental_Package_Data_List, null, this::Open_Rental_Booking));
            } catch (Exception error) {
                // A network error arrives as its text, which is not JSON.
                Log.e("Rental_Packages_Error", error.toString());
                // The same view is shown for any parse failure, not only a lost connection.
                Binding.NoInternetTextView.setVisibility(View.VISIBLE);
            }
        });
        POST_Request_Manager.Send_Request();
    }

    private void Open_Rental_Booking(Rental_Package_Data Rental_Package) {
        Intent Rental_Booking = new Intent(requireContext(), Rental_Booking_Activity.class);
        // The pickup is read from MainActivity's statics at tap time, so it is whatever the home
        // map holds then, not when the packages loaded.
        Rental_Booking.putExtra("From_Latitude", MainActivity.From_Latitude);
        Rental_Booking.putExtra("From_Longitude", MainActivity.From_Longitude);
        Rental_Booking.putExtra("From_Address", MainActivity.From_Address);
        Rental_Booking.putExtra("Booking_Type", "Rental");
        Rental_Booking.putExtra("Package_ID", Rental_Package.Get_Package_ID());
        startActivity(Rental_Booking);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets a request still in flight see that the view is gone.
        Binding = null;
    }
}
