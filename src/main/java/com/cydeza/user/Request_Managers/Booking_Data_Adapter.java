/*
 * Lists the user's bookings. Each card shows a booking's ID, type, addresses, schedule, status and
 * amount exactly as the strings arrived. A tap picks the details activity from Booking_Type and
 * starts it with the Booking_ID extra, using the context given to the constructor.
 * Booking_View_Holder looks up the seven text views once, and onBindViewHolder only sets their
 * text and a fresh click listener.
 */
package com.cydeza.user.Request_Managers;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeza.user.Local_Booking_Details;
import com.cydeza.user.Outstation_Booking_Details;
import com.cydeza.user.R;
import com.cydeza.user.Rental_Booking_Details;

import java.util.List;

/**
 * Binds the user's bookings on bookings_cards_view cards; a tap opens the details screen of the
 * booking's type.
 */
public class Booking_Data_Adapter extends RecyclerView.Adapter<Booking_Data_Adapter.Booking_View_Holder> {

    private final Context context;
    private final List<Booking_Data> Booking_Data_List;

    /**
     * The list is used as given; its size drives getItemCount and its order is the card order.
     */
    public Booking_Data_Adapter(Context context, List<Booking_Data> Booking_Data_List) {
        this.context = context;
        this.Booking_Data_List = Booking_Data_List;
    }

    @NonNull
    @Override
    public Booking_View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the card itself.
        return new Booking_View_Holder(LayoutInflater.from(context).inflate(R.layout.bookings_cards_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Booking_View_Holder holder, int position) {
        Booking_Data Booking = Booking_Data_List.get(position);
        holder.Booking_ID_Text_View.setText(Booking.Get_Booking_ID());
        holder.Booking_Type_Text_View.setText(Booking.Get_Booking_Type());
        holder.From_Address_Text_View.setText(Booking.Get_From_Address());
        holder.To_Address_Text_View.setText(Booking.Get_To_Address());
        holder.Ride_Schedule_Text_View.setText(Booking.Get_Ride_Schedule());
        holder.Ride_Status_Text_View.setText(Booking.Get_Ride_Status());
        holder.Amount_Text_View.setText(Booking.Get_Total_Amount());

        // The listener captures the Booking bound here and is replaced on each bind, so a recycled
        // card always opens its current booking.
        holder.itemView.setOnClickListener(view -> {
            // Each booking type has its own details screen; all take the Booking_ID extra.
            Class<?> Details_Screen = Local_Booking_Details.class;
            // Exact, case-sensitive matches; for example "rental" in lower case would open
            // Local_Booking_Details.
            if (Booking.Get_Booking_Type().equals("Outstation")) {
                Details_Screen = Outstation_Booking_Details.class;
            } else if (Booking.Get_Booking_Type().equals("Rental")) {
                Details_Screen = Rental_Booking_Details.class;
            }
            Intent Details_Intent = new Intent(context, Details_Screen);
            Details_Intent.putExtra("Booking_ID", Booking.Get_Booking_ID());
            // The context passed to the constructor starts the screen, so it must be able to start
            // activities.
            context.startActivity(Details_Intent);
        });
    }

    @Override
    public int getItemCount() {
        return Booking_Data_List.size();
    }

    static class Booking_View_Holder extends RecyclerView.ViewHolder {
        final TextView Booking_ID_Text_View, Booking_Type_Text_View, From_Address_Text_View, To_Address_Text_View, Ride_Schedule_Text_View, Ride_Status_Text_View, Amount_Text_View;

        /**
         * The views are found once when the holder is made, so each bind only sets text.
         */
        Booking_View_Holder(View itemView) {
            super(itemView);
            Booking_ID_Text_View = itemView.findViewById(R.id.Booking_ID_Text_View);
            Booking_Type_Text_View = itemView.findViewById(R.id.Booking_Type_Text_View);
            From_Address_Text_View = itemView.findViewById(R.id.From_Address_Text_View);
            To_Address_Text_View = itemView.findViewById(R.id.To_Address_Text_View);
            Ride_Schedule_Text_View = itemView.findViewById(R.id.Ride_Schedule_Text_View);
            Ride_Status_Text_View = itemView.findViewById(R.id.Ride_Status_Text_View);
            Amount_Text_View = itemView.findViewById(R.id.Amount_Text_View);
        }
    }
}
