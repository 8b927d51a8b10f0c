/*
 * Gives typed access to the views of the rental_booking_details layout, whose root must be a
 * RelativeLayout. Inflating goes through bind, which looks up thirteen child views by id. It
 * either returns a binding holding all of them or throws on the first that is absent; there is no
 * partial binding. Nothing here reads or changes view contents.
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

public final class RentalBookingDetailsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, distinct from MainLayout: MainLayout is found by the
   * descendant search in bind, so it lies somewhere inside this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AmountTextView;

  @NonNull
  public final TextView BookingIDTextView;

  @NonNull
  public final LinearLayout ButtonsContainer;

  /**
   * Binding only fetches these buttons; no listener, text or visibility is set on any view in this
   * class.
   */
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
  public final Toolbar ToolbarClose;

  /**
   * Only bind calls this, after every lookup succeeded; its parameters share types in runs, e.g.
   * TextView for AmountTextView and BookingIDTextView, so their order must stay in step with the
   * call in bind.
   */
  private RentalBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView AmountTextView, @NonNull TextView BookingIDTextView,
      @NonNull LinearLayout ButtonsContainer, @NonNull Button CallDriverButton,
      @NonNull Button CancelRideButton, @NonNull Button DownloadInvoiceButton,
      @NonNull TextView FromTextView, @NonNull LinearLayout FromToEditTextContainer,
      @NonNull LinearLayout LocalBookingBottomSheet, @NonNull RelativeLayout MainLayout,
      @NonNull TextView RideScheduleTextView, @NonNull TextView RideStatusTextView,
      @NonNull Toolbar ToolbarClose) {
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
    this.ToolbarClose = ToolbarClose;
  }

  /**
   * Returns the root as a RelativeLayout, the concrete type bind cast it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the root later, e.g. via
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static RentalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself; attaching,
    // when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.rental_booking_details, parent, false);
    // Requires parent to be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalBookingDetailsBinding bind(@NonNull View rootView) {
    // Same labeled-block scheme: id tracks the lookup in progress, so when a break leaves the
    // block it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.Amount_Text_View;
      // Returns null both when no descendant carries the id and when rootView is not a ViewGroup,
      // so passing a plain View fails on this first id.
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

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      // Every local is non-null here; the cast to RelativeLayout throws ClassCastException for a
      // root of any other type.
      return new RentalBookingDetailsBinding((RelativeLayout) rootView, AmountTextView,
          BookingIDTextView, ButtonsContainer, CallDriverButton, CancelRideButton,
          DownloadInvoiceButton, FromTextView, FromToEditTextContainer, LocalBookingBottomSheet,
          MainLayout, RideScheduleTextView, RideStatusTextView, ToolbarClose);
    }
    // getResourceName gives a package:id/entry string, e.g. one ending in id/Amount_Text_View if
    // that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Carrying the resource name in the NullPointerException lets the missing id be read directly
    // from the crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
