/*
 * Shows the cabs offered for one rental package, tracks the user's pick and books it. Cards are
 * filled through Cab_Booking_Manager with a normal-to-peak fare range. A tap stores
 * Selected_Position and rebinds all cards. Book_Now builds the shared fields with
 * Cab_Booking_Manager.Booking_Data from the pickup alone, because a rental has no destination, and
 * adds the Package_ID the constructor kept. It shows the loading state and posts through
 * Insert_Booking, which hides it and, on success, opens Rental_Booking_Details with the returned
 * Booking_ID and finishes the activity.
 */
package com.cydeza.user.Request_Managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeza.user.Rental_Booking_Activity;
import com.cydeza.user.Rental_Booking_Details;
import com.cydeza.user.R;
import com.cydeza.user.databinding.AvailableRentalCabsCardViewBinding;

import java.util.List;
import java.util.Map;

/**
 * Binds the rental cabs of the chosen package on available_rental_cabs_card_view cards. A tap chooses a cab, and Book Now
 * (handed over by the activity) books the chosen one.
 */
public class Available_Rental_Cab_Data_Adapter extends RecyclerView.Adapter<Available_Rental_Cab_Data_Adapter.Cab_View_Holder> {

    private final Context context;
    private final Rental_Booking_Activity Booking_Activity;
    private final List<Available_Rental_Cab_Data> Available_Rental_Cab_Data_List;
    /**
     * Package_ID is fixed for this adapter; it is the package the list was loaded for and is sent
     * unchanged with the booking.
     */
    private final String Package_ID, From_Address;
    private final double From_Latitude, From_Longitude;
    /**
     * Read at tap time; Server_Time turns its default text, or anything unparsable, into the
     * current time.
     */
    private final Button Rental_Schedule_Button;
    /**
     * Book Now shows "Please select a cab" while this is still NO_POSITION.
     */
    private int Selected_Position = RecyclerView.NO_POSITION;

    public Available_Rental_Cab_Data_Adapter(Context context, Rental_Booking_Activity Booking_Activity, List<Available_Rental_Cab_Data> Available_Rental_Cab_Data_List, Button Book_Now_Button, String Package_ID, double From_Latitude, double From_Longitude, String From_Address, Button Rental_Schedule_Button) {
        this.context = context;
        this.Booking_Activity = Booking_Activity;
        this.Available_Rental_Cab_Data_List = Available_Rental_Cab_Data_List;
        this.Package_ID = Package_ID;
        this.From_Latitude = From_Latitude;
        this.From_Longitude = From_Longitude;
        this.From_Address = From_Address;
        this.Rental_Schedule_Button = Rental_Schedule_Button;
        // The activity builds a new adapter for every cab list, so the newest adapter owns the button.
        Book_Now_Button.setOnClickListener(view -> Book_Now());
    }

    private void Book_Now() {
        if (Selected_Position == RecyclerView.NO_POSITION) {
            Toast.makeText(context, "Please select a cab", Toast.LENGTH_SHORT).show();
            return;
        }
        Available_Rental_Cab_Data Cab = Available_Rental_Cab_Data_List.get(Selected_Position);
        // Booking_For comes from the activity's static text view, and the fare sent is the
        // discounted normal fare, not the peak one.
        Map<String, String> Data = Cab_Booking_Manager.Booking_Data(Booking_Activity, "Rental", Rental_Booking_Activity.Booking_For_Text_View.getText(), Cab.Get_Car_Type(), Cab.Get_Total_Amount_Payable_After_Discount(), Rental_Schedule_Button.getText(), From_Address, From_Latitude, From_Longitude);
        Data.put("Package_ID", Package_ID);
        Booking_Activity.showLoading();
        Cab_Booking_Manager.Insert_Booking(Booking_Activity, Data, Booking_Activity::hideLoading, Rental_Booking_Details.class);
    }

    @NonNull
    @Override
    public Cab_View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Cab_View_Holder(AvailableRentalCabsCardViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Cab_View_Holder holder, int position) {
        Available_Rental_Cab_Data Cab = Available_Rental_Cab_Data_List.get(position);
        AvailableRentalCabsCardViewBinding Card = holder.Card;
        Card.CarTypeTextView.setText(Cab.Get_Car_Type());
        Cab_Booking_Manager.Show_Car_Image(Card.CarTypeImageView, Cab.Get_Car_Icon(), Cab.Get_Car_Type());
        // The range runs from the package's normal fare to its peak-hours fare.
        Cab_Booking_Manager.Show_Fare(Card.RentalBookingMinimumFareTextView, Card.RentalBookingMinimumFareDummyText, Cab.Get_Total_Amount_Payable_After_Discount(), Cab.Get_Total_Amount_Payable());
        Cab_Booking_Manager.Show_Fare(Card.RentalBookingMaximumFareTextView, Card.RentalBookingMaximumFareDummyTextView, Cab.Get_Peak_Hours_Total_Amount_Payable_After_Discount(), Cab.Get_Peak_Hours_Total_Amount_Payable());
        // Set on every bind because recycled cards keep the last background they were given.
        Card.getRoot().setBackgroundResource(position == Selected_Position ? R.drawable.card_view_selected : R.drawable.card_view_unselected);
        Card.getRoot().setOnClickListener(view -> {
            // Uses the holder's position at tap time; notifyDataSetChanged redraws the old pick
            // unselected.
            Selected_Position = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return Available_Rental_Cab_Data_List.size();
    }

    static class Cab_View_Holder extends RecyclerView.ViewHolder {
        final AvailableRentalCabsCardViewBinding Card;

        Cab_View_Holder(AvailableRentalCabsCardViewBinding Card) {
            super(Card.getRoot());
            this.Card = Card;
        }
    }
}
