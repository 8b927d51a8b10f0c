/*
 * Binds the fragment_local_booking layout, a RelativeLayout root, to a RecyclerView and a
 * TextView. inflate creates the tree and delegates to bind, which finds both views by ID once and
 * throws, naming the first one missing, if either is absent.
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

public final class FragmentLocalBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView BookingsMasterDataRecyclerView;

  @NonNull
  public final TextView DestinationEditText;

  private FragmentLocalBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView BookingsMasterDataRecyclerView,
      @NonNull TextView DestinationEditText) {
    // Both child references are fixed at construction, so a new binding is needed for each newly
    // inflated tree.
    this.rootView = rootView;
    this.BookingsMasterDataRecyclerView = BookingsMasterDataRecyclerView;
    this.DestinationEditText = DestinationEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment, if requested, happens on the next
    // lines with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBookingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // The RecyclerView is checked first, so if both views are missing, the exception names
    // Bookings_Master_Data_Recycler_View.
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

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentLocalBookingBinding((RelativeLayout) rootView,
          BookingsMasterDataRecyclerView, DestinationEditText);
    }
    // For example, if only Destination_Edit_Text is missing, the message ends in
    // ":id/Destination_Edit_Text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
