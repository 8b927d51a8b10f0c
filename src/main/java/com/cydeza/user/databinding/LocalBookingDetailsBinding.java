/*
 * Binds the local booking details layout: booking id, amount, route and schedule texts, the
 * call-driver, cancel-ride and download-invoice buttons, button and route containers, a bottom
 * sheet, a main RelativeLayout and the close toolbar. Creation follows the same path as the other
 * bindings here. inflate builds the tree from local_booking_details, and bind resolves thirteen
 * ids in order and builds the instance. A missing id ends in an exception naming it.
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

public final class LocalBookingDetailsBinding implements ViewBinding {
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

  /**
   * MainLayout comes from an id lookup under the root, while getRoot returns the view passed to
   * bind; the two are kept in separate fields.
   */
  @NonNull
  public final RelativeLayout MainLayout;

  @NonNull
  public final TextView RideScheduleTextView;

  @NonNull
  public final TextView ToTextView;

  @NonNull
  public final Toolbar ToolbarClose;

  /**
   * Argument order mirrors bind's lookups. Five TextViews, three Buttons and three LinearLayouts
   * share types, so a reordering mistake among them compiles but swaps which view each field
   * holds.
   */
  private LocalBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView AmountTextView, @NonNull TextView BookingIDTextView,
      @NonNull LinearLayout ButtonsContainer, @NonNull Button CallDriverButton,
      @NonNull Button CancelRideButton, @NonNull Button DownloadInvoiceButton,
      @NonNull TextView FromTextView, @NonNull LinearLayout FromToEditTextContainer,
      @NonNull LinearLayout LocalBookingBottomSheet, @NonNull RelativeLayout MainLayout,
      @NonNull TextView RideScheduleTextView, @NonNull TextView ToTextView,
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
    this.ToTextView = ToTextView;
    this.ToolbarClose = ToolbarClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  

  public static LocalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so the returned view is always this layout's root;
    // the parent only contributes layout params, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.local_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalBookingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for nested ifs: each null result breaks out with id still set to
    // that lookup's id. If a layout lacks Cancel_Ride_Button, the first four lookups succeed and
    // the break leaves id equal to R.id.Cancel_Ride_Button. The message then ends in
    // com.cydeza.user:id/Cancel_Ride_Button.
    missingId: {
      id = R.id.Amount_Text_View;
      TextView AmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (AmountTextView == null) {
        break missingId;
      }

      id = R.id.Booking_ID_Text_View;
      TextView BookingIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (BookingIDTextView == null) {
        break missingId;
      }

      // Buttons_Container, From_Text_View, From_To_Edit_Text_Container, To_Text_View and
      // Toolbar_Close are also used by the local booking screen binding. Each bind searches only
      // its own root, so these ids resolve to this layout's views.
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

      // Only reached when all thirteen lookups returned non-null; the RelativeLayout cast on the
      // root can still throw ClassCastException.
      return new LocalBookingDetailsBinding((RelativeLayout) rootView, AmountTextView,
          BookingIDTextView, ButtonsContainer, CallDriverButton, CancelRideButton,
          DownloadInvoiceButton, FromTextView, FromToEditTextContainer, LocalBookingBottomSheet,
          MainLayout, RideScheduleTextView, ToTextView, ToolbarClose);
    }
    // Converts the int id to its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
