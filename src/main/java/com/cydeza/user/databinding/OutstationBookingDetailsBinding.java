/*
 * Binds the outstation_booking_details layout to typed view references. inflate builds the view
 * tree and passes it to bind, which finds fourteen required descendants by id and stores them,
 * with the RelativeLayout root, in final fields. Both entry paths end in bind, so every instance
 * holds non-null views for all its fields. A missing view makes bind throw instead of returning a
 * partial binding.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class OutstationBookingDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind gets it by casting, so the layout's
   * root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AmountTextView;

  @NonNull
  public final TextView BookingIDTextView;

  @NonNull
  public final LinearLayout ButtonsContainer;

  @NonNull
  public final Button CallDriverButton;

  @NonNull
  public final Button CancelRideButton;

  @NonNull
  public final Button DownloadInvoiceButton;

  @NonNull
  public final TextView FromTextView;

  @NonNull
  public final LinearLayout FromToEditTextContainer;

  @NonNull
  public final LinearLayout LocalBookingBottomSheet;

  @NonNull
  public final RelativeLayout MainLayout;

  @NonNull
  public final TextView RideScheduleTextView;

  @NonNull
  public final TextView RideStatusTextView;

  @NonNull
  public final TextView ToTextView;

  @NonNull
  public final Toolbar ToolbarClose;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private OutstationBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView AmountTextView, @NonNull TextView BookingIDTextView,
      @NonNull LinearLayout ButtonsContainer, @NonNull Button CallDriverButton,
      @NonNull Button CancelRideButton, @NonNull Button DownloadInvoiceButton,
      @NonNull TextView FromTextView, @NonNull LinearLayout FromToEditTextContainer,
      @NonNull LinearLayout LocalBookingBottomSheet, @NonNull RelativeLayout MainLayout,
      @NonNull TextView RideScheduleTextView, @NonNull TextView RideStatusTextView,
      @NonNull TextView ToTextView, @NonNull Toolbar ToolbarClose) {
    this.rootView = rootView;
    this.AmountTextView = AmountTextView;
    this.BookingIDTextView = BookingIDTextView;
    this.ButtonsContainer = ButtonsContainer;
    this.CallDriverButton = CallDriverButton;
    this.CancelRideButton = CancelRideButton;
    this.DownloadInvoiceButton = DownloadInvoiceButton;
    this.FromTextView = FromTextView;
    this.FromToEditTextContainer = FromToEditTextContainer;
    this.LocalBookingBottomSheet = LocalBookingBottomSheet;
    this.MainLayout = MainLayout;
    this.RideScheduleTextView = RideScheduleTextView;
    this.RideStatusTextView = RideStatusTextView;
    this.ToTextView = ToTextView;
    this.ToolbarClose = ToolbarClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutstationBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout attributes get no
    // LayoutParams from a container; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstationBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply LayoutParams, while the
    // attach is done explicitly below; the same root reaches bind either way.
    View root = inflater.inflate(R.layout.outstation_booking_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstationBookingDetailsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; only
    // the first missing view in this order is reported, and later ones are never checked.
    missingId: {
      id = R.id.Amount_Text_View;
      // findChildViewById returns null when no view under rootView carries this id; its generic
      // result is cast to the declared type, so a view of another type under this id fails with
      // ClassCastException.
      TextView AmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (AmountTextView == null) {
        break missingId;
      }

      id = R.id.Booking_ID_Text_View;
      TextView BookingIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (BookingIDTextView == null) {
        break missingId;
      }

      id = R.id.Buttons_Container;
      LinearLayout ButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ButtonsContainer == null) {
        break missingId;
      }

      id = R.id.Call_Driver_Button;
      Button CallDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (CallDriverButton == null) {
        break missingId;
      }

      id = R.id.Cancel_Ride_Button;
      Button CancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (CancelRideButton == null) {
        break missingId;
      }

      id = R.id.Download_Invoice_Button;
      Button DownloadInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (DownloadInvoiceButton == null) {
        break missingId;
      }

      id = R.id.From_Text_View;
      TextView FromTextView = ViewBindings.findChildViewById(rootView, id);
      if (FromTextView == null) {
        break missingId;
      }

      id = R.id.From_To_Edit_Text_Container;
      LinearLayout FromToEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (FromToEditTextContainer == null) {
        break missingId;
      }

      id = R.id.Local_Booking_Bottom_Sheet;
      LinearLayout LocalBookingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (LocalBookingBottomSheet == null) {
        break missingId;
      }

      id = R.id.Main_Layout;
      RelativeLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.Ride_Schedule_Text_View;
      TextView RideScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (RideScheduleTextView == null) {
        break missingId;
      }

      id = R.id.Ride_Status_Text_View;
      TextView RideStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (RideStatusTextView == null) {
        break missingId;
      }

      id = R.id.To_Text_View;
      TextView ToTextView = ViewBindings.findChildViewById(rootView, id);
      if (ToTextView == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new OutstationBookingDetailsBinding((RelativeLayout) rootView, AmountTextView,
          BookingIDTextView, ButtonsContainer, CallDriverButton, CancelRideButton,
          DownloadInvoiceButton, FromTextView, FromToEditTextContainer, LocalBookingBottomSheet,
          MainLayout, RideScheduleTextView, RideStatusTextView, ToTextView, ToolbarClose);
    }
    // Example: if From_Text_View is absent, the first six lookups succeed and the message ends in
    // id/From_Text_View.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception rather than a return value, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
