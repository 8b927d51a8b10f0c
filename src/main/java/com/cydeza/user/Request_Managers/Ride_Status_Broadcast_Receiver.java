package com.cydeza.user.Request_Managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydeza.user.Local_Booking_Details;
import com.cydeza.user.Outstation_Booking_Details;
import com.cydeza.user.Rental_Booking_Details;

/**
 * Registered by an open details screen. A ride-status broadcast for that screen's booking makes
 * the screen fetch its booking again; the answer goes to the screen's callback.
 */
public class Ride_Status_Broadcast_Receiver extends BroadcastReceiver {

    private Local_Booking_Details Local_Booking_Details;
    private Outstation_Booking_Details Outstation_Booking_Details;
    private Rental_Booking_Details Rental_Booking_Details;
    private String Booking_ID;
    private POST_Request_Manager.ResponseListener Callback;

    public void setLocalBookingDetails(Local_Booking_Details Local_Booking_Details) {
        this.Local_Booking_Details = Local_Booking_Details;
    }

    public void setOutstationBookingDetails(Outstation_Booking_Details Outstation_Booking_Details) {
        this.Outstation_Booking_Details = Outstation_Booking_Details;
    }

    public void setRentalBookingDetails(Rental_Booking_Details Rental_Booking_Details) {
        this.Rental_Booking_Details = Rental_Booking_Details;
    }

    public void setBookingID(String Booking_ID) {
        this.Booking_ID = Booking_ID;
    }

    public void setCallback(POST_Request_Manager.ResponseListener Callback) {
        this.Callback = Callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every details screen hears the same action, so only the one showing this booking reloads.
        if (Booking_ID == null || !Booking_ID.equals(intent.getStringExtra("Booking_ID"))) {
            return;
        }
        // The screen is cleared on pause, so a paused screen is not called.
        if (Local_Booking_Details != null) {
            Local_Booking_Details.Get_Local_Booking_Details(Booking_ID, Callback);
        } else if (Outstation_Booking_Details != null) {
            Outstation_Booking_Details.Get_Outstation_Booking_Details(Booking_ID, Callback);
        } else if (Rental_Booking_Details != null) {
            Rental_Booking_Details.Get_Rental_Booking_Details(Booking_ID, Callback);
        }
    }
}
