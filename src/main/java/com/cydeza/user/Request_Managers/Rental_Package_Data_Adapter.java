/*
 * Shows each rental package as a card with its name and free kilometres, and gives the card whose
 * ID equals the stored selection the selected background. A tap stores that package's ID as the
 * selection, rebinds all cards so only the new one is highlighted, and then passes the package to
 * the listener. The selection lives only in this adapter, and the given list is only read.
 */
package com.cydeza.user.Request_Managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeza.user.R;
import com.cydeza.user.databinding.PackagesCardViewBinding;

import java.util.List;

/**
 * Binds the rental packages on packages_card_view cards. A tap marks the package chosen and hands
 * it to the listener.
 */
public class Rental_Package_Data_Adapter extends RecyclerView.Adapter<Rental_Package_Data_Adapter.Package_View_Holder> {

    public interface On_Package_Selected_Listener {
        void On_Package_Selected(Rental_Package_Data Rental_Package);
    }

    private final Context context;
    private final List<Rental_Package_Data> Rental_Package_Data_List;
    private final On_Package_Selected_Listener Listener;
    /**
     * Starts as the constructor's value and is replaced on each tap.
     */
    private String Selected_Package_ID;

    /**
     * Selected_Package_ID may be null when no package is chosen yet.
     */
    public Rental_Package_Data_Adapter(Context context, List<Rental_Package_Data> Rental_Package_Data_List, String Selected_Package_ID, On_Package_Selected_Listener Listener) {
        this.context = context;
        this.Rental_Package_Data_List = Rental_Package_Data_List;
        this.Selected_Package_ID = Selected_Package_ID;
        this.Listener = Listener;
    }

    @NonNull
    @Override
    public Package_View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Package_View_Holder(PackagesCardViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Package_View_Holder holder, int position) {
        Rental_Package_Data Rental_Package = Rental_Package_Data_List.get(position);
        holder.Card.PackageNameTextView.setText(Rental_Package.Get_Package_Name());
        // For example, Kilometers "40" shows "40 km free".
        holder.Card.PackageFreeKmsTextView.setText(Rental_Package.Get_Kilometers() + " km free");
        // equals(null) is false, so with no selection every card gets the unselected background.
        holder.Card.getRoot().setBackgroundResource(Rental_Package.Get_Package_ID().equals(Selected_Package_ID) ? R.drawable.card_view_selected : R.drawable.card_view_unselected);
        holder.Card.getRoot().setOnClickListener(view -> {
            Selected_Package_ID = Rental_Package.Get_Package_ID();
            // The whole list is rebound because the card that was selected before, wherever it is,
            // must lose its highlight.
            notifyDataSetChanged();
            // Called after the new ID is stored, so a listener that rebinds the list sees the new
            // choice.
            Listener.On_Package_Selected(Rental_Package);
        });
    }

    @Override
    public int getItemCount() {
        return Rental_Package_Data_List.size();
    }

    static class Package_View_Holder extends RecyclerView.ViewHolder {
        final PackagesCardViewBinding Card;

        Package_View_Holder(PackagesCardViewBinding Card) {
            super(Card.getRoot());
            this.Card = Card;
        }
    }
}
