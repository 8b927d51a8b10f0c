/*
 * Asks whom a ride is for and hands the answer to a listener. The current choice arrives in the
 * "bookingFor" argument: "Myself" checks the first option, and any other text checks the contact
 * option and fills the field. Confirm sends "Myself", or the trimmed field text, to the listener
 * and closes the sheet. A blank contact is refused with an error and the sheet stays open.
 */
package com.cydeza.user.Request_Managers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydeza.user.R;
import com.cydeza.user.databinding.BottomSheetBookingForBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks whom the ride is for: "Myself" or someone else, named in the text field. The current
 * choice comes in under "bookingFor"; the new one goes back to the listener.
 */
public class BookingForBottomSheetDialog extends BottomSheetDialogFragment {

    public interface OnBookingForSelectedListener {
        void onBookingForSelected(String bookingFor);
    }

    /**
     * A plain field, not part of the arguments, so whoever shows the sheet must set it; without it
     * Confirm just closes.
     */
    private OnBookingForSelectedListener listener;

    public void setOnBookingForSelectedListener(OnBookingForSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetBookingForBinding binding = BottomSheetBookingForBinding.inflate(inflater, container, false);
        // Registered before the preset choice is checked below, so the field's visibility also
        // follows that initial check.
        binding.radioGroupBookingFor.setOnCheckedChangeListener((group, checkedId) ->
                binding.textSelectedContact.setVisibility(checkedId == R.id.radio_select_contact ? View.VISIBLE : View.GONE));
        // No arguments and no "bookingFor" key both fall back to "Myself".
        String bookingFor = getArguments() == null ? "Myself" : getArguments().getString("bookingFor", "Myself");
        if (bookingFor.equals("Myself")) {
            binding.radioMyself.setChecked(true);
        } else {
            binding.radioSelectContact.setChecked(true);
            // Any value other than "Myself" is taken as a contact and shown for editing.
            binding.textSelectedContact.setText(bookingFor);
        }
        binding.buttonConfirm.setOnClickListener(v -> {
            String selected = binding.textSelectedContact.getText().toString().trim();
            // "Myself" wins even if the field still holds text from an earlier contact.
            if (binding.radioMyself.isChecked()) {
                selected = "Myself";
            } else if (selected.isEmpty()) {
                binding.textSelectedContact.setError("Enter a name or phone number");
                return;
            }
            if (listener != null) {
                listener.onBookingForSelected(selected);
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
