/*
 * Shows each outstation cab as a card, tracks the user's pick and books it for the trip shown on
 * the activity. Cards are filled through Cab_Booking_Manager, and the second fare pair is hidden
 * because there is one fare. A tap stores Selected_Position and rebinds all cards. Book_Now builds
 * the shared fields with Cab_Booking_Manager.Booking_Data, using the pickup schedule as
 * Ride_Schedule. It then adds the destination, distance, duration, the activity's static Trip_Type
 * and a Return_Schedule. It shows the loading state and posts through Insert_Booking, which hides
 * it and, on success, opens Outstation_Booking_Details and finishes the activity.
 */
package com.cydeza.user.Request_Managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeza.user.Outstation_Booking_Activity;
import com.cydeza.user.Outstation_Booking_Details;
import com.cydeza.user.R;
import com.cydeza.user.databinding.AvailableOutstationCabsCardViewBinding;

import java.util.List;
import java.util.Map;

/**
 * Binds the outstation cabs on available_outstation_cabs_card_view cards. A tap chooses a cab, and
 * Book Now (handed over by the activity) books the chosen one for the trip type and schedules
 * shown.
 */
public class Available_Outstation_Cab_Data_Adapter extends RecyclerView.Adapter<Available_Outstation_Cab_Data_Adapter.Cab_View_Holder> {

    private final Context context;
    private final Outstation_Booking_Activity Booking_Activity;
    private final List<Available_Outstation_Cab_Data> Available_Outstation_Cab_Data_List;
    private final String Travel_Distance, Travel_Duration, From_Address, To_Address;
    private final double From_Latitude, From_Longitude, To_Latitude, To_Longitude;
    /**
     * The pickup button's text becomes Ride_Schedule, and the return button's text is read only
     * for a round trip. Both are read at tap time, so later edits on the screen are honoured.
     */
    private final Button Pickup_Schedule_Button, Return_Schedule_Button;
    /**
     * Stays NO_POSITION until a card is tapped, and Book Now refuses while it is.
     */
    private int Selected_Position = RecyclerView.NO_POSITION;

    public Available_Outstation_Cab_Data_Adapter(Context context, Outstation_Booking_Activity Booking_Activity, List<Available_Outstation_Cab_Data> Available_Outstation_Cab_Data_List, Button Book_Now_Button, String Travel_Distance, String Travel_Duration, double From_Latitude, double From_Longitude, String From_Address, double To_Latitude, double To_Longitude, String To_Address, Button Pickup_Schedule_Button, Button Return_Schedule_Button, ImageButton Return_Reset_Button) {
        this.context = context;
        this.Booking_Activity = Booking_Activity;
        this.Available_Outstation_Cab_Data_List = Available_Outstation_Cab_Data_List;
        this.Travel_Distance = Travel_Distance;
        this.Travel_Duration = Travel_Duration;
        this.From_Latitude = From_Latitude;
        this.From_Longitude = From_Longitude;
        this.From_Address = From_Address;
        this.To_Latitude = To_Latitude;
        this.To_Longitude = To_Longitude;
        this.To_Address = To_Address;
        this.Pickup_Schedule_Button = Pickup_Schedule_Button;
        this.Return_Schedule_Button = Return_Schedule_Button;
        // The activity builds a new adapter for every cab list, so the newest adapter owns the button.
        Book_Now_Button.setOnClickListener(view -> Book_Now());
    }

    private void Book_Now() {
        if (Selected_Position == RecyclerView.NO_POSITION) {
            Toast.makeText(context, "Please select a cab", Toast.LENGTH_SHORT).show();
            return;
        }
        Available_Outstation_Cab_Data Cab = Available_Outstation_Cab_Data_List.get(Selected_Position);
        // The fare sent is the discounted amount. Default or unparsable schedule text becomes the
        // current time in Server_Time.
        Map<String, String> Data = Cab_Booking_Manager.Booking_Data(Booking_Activity, "Outstation", Outstation_Booking_Activity.Booking_For_Text_View.getText(), Cab.Get_Car_Type(), Cab.Get_Total_Amount_Payable_After_Discount(), Pickup_Schedule_Button.getText(), From_Address, From_Latitude, From_Longitude);
        Data.put("To_Address", To_Address);
        Data.put("To_Latitude", String.valueOf(To_Latitude));
        Data.put("To_Longitude", String.valueOf(To_Longitude));
        Data.put("Distance", Travel_Distance);
        Data.put("Duration", Travel_Duration);
        // Trip_Type is the activity's static value at tap time. The check below matches only the
        // exact text "Round Trip", and any other value counts as one-way.
        Data.put("Trip_Type", Outstation_Booking_Activity.Trip_Type);
        // Only a round trip has a return; a one-way trip sends none.
        Data.put("Return_Schedule", Outstation_Booking_Activity.Trip_Type.equals("Round Trip") ? Cab_Booking_Manager.Server_Time(Return_Schedule_Button.getText()) : "");
        // Insert_Booking runs hideLoading before it parses the answer, so the loading state ends
        // whether the booking is stored or fails.
        Booking_Activity.showLoading();
        Cab_Booking_Manager.Insert_Booking(Booking_Activity, Data, Booking_Activity::hideLoading, Outstation_Booking_Details.class);
    }

    @NonNull
    @Override
    public Cab_View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Cab_View_Holder(AvailableOutstationCabsCardViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Cab_View_Holder holder, int position) {
        Available_Outstation_Cab_Data Cab = Available_Outstation_Cab_Data_List.get(position);
        AvailableOutstationCabsCardViewBinding Card = holder.Card;
        Card.CarTypeTextView.setText(Cab.Get_Car_Type());
        Cab_Booking_Manager.Show_Car_Image(Card.CarTypeImageView, Cab.Get_Car_Icon(), Cab.Get_Car_Type());
        // An outstation trip has one fare, so only the first pair of fare views is used.
        Cab_Booking_Manager.Show_Fare(Card.OutstationBookingMinimumFareTextView, Card.OutstationBookingMinimumFareDummyText, Cab.Get_Total_Amount_Payable_After_Discount(), Cab.Get_Total_Amount_Payable());
        // Hidden on every bind, so a recycled card never shows a peak-hours pair.
        Card.OutstationBookingMaximumFareTextView.setVisibility(View.GONE);
        Card.OutstationBookingMaximumFareDummyTextView.setVisibility(View.GONE);
        // Both backgrounds are set each bind because recycled cards keep their last drawable.
        Card.getRoot().setBackgroundResource(position == Selected_Position ? R.drawable.card_view_selected : R.drawable.card_view_unselected);
        Card.getRoot().setOnClickListener(view -> {
            // The holder's current position is taken at tap time; the full rebind clears the
            // previous card's highlight.
            Selected_Position = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return Available_Outstation_Cab_Data_List.size();
    }

    static class Cab_View_Holder extends RecyclerView.ViewHolder {
        final AvailableOutstationCabsCardViewBinding Card;

        Cab_View_Holder(AvailableOutstationCabsCardViewBinding Card) {
            super(Card.getRoot());
            this.Card = Card;
        }
    }
}
