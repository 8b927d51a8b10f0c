package com.cydeza.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cydeza.user.databinding.FragmentOutstationBookingBinding;

/**
 * The Outstation tab of the home sheet. Its drop field opens the picker, as the heading does.
 */
public class Outstation_Booking_Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentOutstationBookingBinding Binding = FragmentOutstationBookingBinding.inflate(inflater, container, false);

        // MainActivity's heading knows the tab and the screen height the picker needs.
        Binding.DestinationEditText.setOnClickListener(view -> requireActivity().findViewById(R.id.Bottom_Sheet_Toolbar_Heading).performClick());

        return Binding.getRoot();
    }
}
