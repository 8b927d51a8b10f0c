/*
 * Wraps the outstation booking fragment's layout so callers get its bookings RecyclerView and
 * destination TextView as typed fields instead of repeated view searches. Either inflate overload
 * builds the view tree from fragment_outstation_booking and hands its root to bind. bind can also
 * be called directly on a tree inflated elsewhere. It resolves each required child in order, then
 * either builds the instance or throws naming the first id it could not find.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class FragmentOutstationBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView BookingsMasterDataRecyclerView;

  @NonNull
  public final TextView DestinationEditText;

  private FragmentOutstationBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView BookingsMasterDataRecyclerView,
      @NonNull TextView DestinationEditText) {
    this.rootView = rootView;
    this.BookingsMasterDataRecyclerView = BookingsMasterDataRecyclerView;
    this.DestinationEditText = DestinationEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and no container supplies layout params for the
   * layout's root.
   */
  @NonNull
  

  public static FragmentOutstationBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutstationBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while never letting the inflater attach keeps parent's layout
    // params on the new root. With attach set to true, inflate would return parent itself, and
    // bind needs the layout's own root, so attaching is done by hand below. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_outstation_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutstationBookingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of the labeled block leaves id
    // holding the first missing view's id, and the code after the block reports that one. Lookups
    // search only under rootView, so the same id name used in another layout does not interfere.
    missingId: {
      id = R.id.Bookings_Master_Data_Recycler_View;
      RecyclerView BookingsMasterDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BookingsMasterDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.Destination_Edit_Text;
      TextView DestinationEditText = ViewBindings.findChildViewById(rootView, id);
      if (DestinationEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new FragmentOutstationBookingBinding((RelativeLayout) rootView,
          BookingsMasterDataRecyclerView, DestinationEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
