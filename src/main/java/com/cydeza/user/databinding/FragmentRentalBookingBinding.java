/*
 * Binds the rental booking fragment's layout, exposing two RecyclerViews (bookings and packages)
 * and a no-internet TextView as final fields. Callers either inflate through one of the overloads,
 * which route the new tree into bind, or call bind on an existing tree. bind checks the three ids
 * in a fixed order and constructs the object only once all of them are present. A binding holds
 * nothing but these view references.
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

/**
 * Fields are public final and assigned once in the private constructor, and bind is the only
 * caller of that constructor, so every instance has all three children non-null.
 */
public final class FragmentRentalBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView BookingsMasterDataRecyclerView;

  @NonNull
  public final TextView NoInternetTextView;

  @NonNull
  public final RecyclerView PackagesRecyclerView;

  private FragmentRentalBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView BookingsMasterDataRecyclerView, @NonNull TextView NoInternetTextView,
      @NonNull RecyclerView PackagesRecyclerView) {
    this.rootView = rootView;
    this.BookingsMasterDataRecyclerView = BookingsMasterDataRecyclerView;
    this.NoInternetTextView = NoInternetTextView;
    this.PackagesRecyclerView = PackagesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  

  public static FragmentRentalBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, inflate would return parent
    // instead of the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_rental_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalBookingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bookings list, no-internet text, then packages list. When several views are
    // absent, only the first in that order is named in the exception message.
    missingId: {
      id = R.id.Bookings_Master_Data_Recycler_View;
      RecyclerView BookingsMasterDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BookingsMasterDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.No_Internet_Text_View;
      TextView NoInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetTextView == null) {
        break missingId;
      }

      id = R.id.Packages_Recycler_View;
      RecyclerView PackagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PackagesRecyclerView == null) {
        break missingId;
      }

      return new FragmentRentalBookingBinding((RelativeLayout) rootView,
          BookingsMasterDataRecyclerView, NoInternetTextView, PackagesRecyclerView);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
