/*
 * Binds the outstation_booking_activity layout, rooted in a RelativeLayout, to twenty-two typed
 * fields. They cover a cab list, two radio buttons in a radio group, pickup and return schedule
 * buttons with reset buttons, a payment spinner, a bottom sheet and its container, from and to
 * text views, a toolbar and a progress bar. inflate creates the tree and passes its root to bind,
 * which resolves each id in turn and either returns a fully populated instance or throws naming
 * the first absent id. All fields are final and set once, so an instance always reflects the
 * single tree it was bound to.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class OutstationBookingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView AvailableOutstationCabsRecyclerView;

  @NonNull
  public final Button BookNowButton;

  @NonNull
  public final LinearLayout BookingBottomSheet;

  @NonNull
  public final CoordinatorLayout BookingBottomSheetContainer;

  @NonNull
  public final TextView BookingForTextView;

  @NonNull
  public final LinearLayout ButtonsContainer;

  @NonNull
  public final TextView FromTextView;

  @NonNull
  public final LinearLayout FromToEditTextContainer;

  @NonNull
  public final TextView NoCabsTextView;

  @NonNull
  public final RadioButton OnewayRadioButton;

  @NonNull
  public final Spinner PaymentMethodSpinner;

  @NonNull
  public final ImageButton PickupResetButton;

  @NonNull
  public final Button PickupScheduleButton;

  @NonNull
  public final LinearLayout RadioContainer;

  /**
   * The field name matches its type name, so inside this class a qualified name such as
   * RadioGroup.X is read as this field rather than the class; nested types of that class need
   * their full package name here.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final ImageButton ReturnResetButton;

  @NonNull
  public final Button ReturnScheduleButton;

  @NonNull
  public final LinearLayout RideScheduleContainer;

  @NonNull
  public final RadioButton RoundTripRadioButton;

  @NonNull
  public final TextView ToTextView;

  /**
   * Toolbar_Close is the same id constant that MyRidesActivityBinding uses. Each binding looks it
   * up only under its own root, so the two layouts do not clash.
   */
  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only through bind, which passes every argument non-null.
   */
  private OutstationBookingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AvailableOutstationCabsRecyclerView, @NonNull Button BookNowButton,
      @NonNull LinearLayout BookingBottomSheet,
      @NonNull CoordinatorLayout BookingBottomSheetContainer,
      @NonNull TextView BookingForTextView, @NonNull LinearLayout ButtonsContainer,
      @NonNull TextView FromTextView, @NonNull LinearLayout FromToEditTextContainer,
      @NonNull TextView NoCabsTextView, @NonNull RadioButton OnewayRadioButton,
      @NonNull Spinner PaymentMethodSpinner, @NonNull ImageButton PickupResetButton,
      @NonNull Button PickupScheduleButton, @NonNull LinearLayout RadioContainer,
      @NonNull RadioGroup RadioGroup, @NonNull ImageButton ReturnResetButton,
      @NonNull Button ReturnScheduleButton, @NonNull LinearLayout RideScheduleContainer,
      @NonNull RadioButton RoundTripRadioButton, @NonNull TextView ToTextView,
      @NonNull Toolbar ToolbarClose, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.AvailableOutstationCabsRecyclerView = AvailableOutstationCabsRecyclerView;
    this.BookNowButton = BookNowButton;
    this.BookingBottomSheet = BookingBottomSheet;
    this.BookingBottomSheetContainer = BookingBottomSheetContainer;
    this.BookingForTextView = BookingForTextView;
    this.ButtonsContainer = ButtonsContainer;
    this.FromTextView = FromTextView;
    this.FromToEditTextContainer = FromToEditTextContainer;
    this.NoCabsTextView = NoCabsTextView;
    this.OnewayRadioButton = OnewayRadioButton;
    this.PaymentMethodSpinner = PaymentMethodSpinner;
    this.PickupResetButton = PickupResetButton;
    this.PickupScheduleButton = PickupScheduleButton;
    this.RadioContainer = RadioContainer;
    this.RadioGroup = RadioGroup;
    this.ReturnResetButton = ReturnResetButton;
    this.ReturnScheduleButton = ReturnScheduleButton;
    this.RideScheduleContainer = RideScheduleContainer;
    this.RoundTripRadioButton = RoundTripRadioButton;
    this.ToTextView = ToTextView;
    this.ToolbarClose = ToolbarClose;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same RelativeLayout object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutstationBookingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstationBookingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root instead of the parent, which bind needs to
    // cast; the parent, if any, only supplies layout params. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.outstation_booking_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstationBookingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out of this labelled block leaves it
    // holding exactly the id that failed, and none of the later ids are searched.
    missingId: {
      id = R.id.Available_Outstation_Cabs_Recycler_View;
      // findChildViewById is generic, so assigning its result to a RecyclerView inserts a cast. A
      // view that has this id but another type throws ClassCastException instead of taking the
      // missing-view path.
      RecyclerView AvailableOutstationCabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AvailableOutstationCabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.Book_Now_Button;
      Button BookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (BookNowButton == null) {
        break missingId;
      }

      id = R.id.Booking_Bottom_Sheet;
      LinearLayout BookingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (BookingBottomSheet == null) {
        break missingId;
      }

      id = R.id.Booking_Bottom_Sheet_Container;
      CoordinatorLayout BookingBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (BookingBottomSheetContainer == null) {
        break missingId;
      }

      // Check order only decides which id the error reports. A layout missing both
      // Booking_Bottom_Sheet and Buttons_Container reports Booking_Bottom_Sheet, since that check
      // comes first.
      id = R.id.Booking_For_Text_View;
      TextView BookingForTextView = ViewBindings.findChildViewById(rootView, id);
      if (BookingForTextView == null) {
        break missingId;
      }

      id = R.id.Buttons_Container;
      LinearLayout ButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ButtonsContainer == null) {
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

      id = R.id.No_Cabs_Text_View;
      TextView NoCabsTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoCabsTextView == null) {
        break missingId;
      }

      id = R.id.Oneway_Radio_Button;
      RadioButton OnewayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (OnewayRadioButton == null) {
        break missingId;
      }

      id = R.id.Payment_Method_Spinner;
      Spinner PaymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.Pickup_Reset_Button;
      ImageButton PickupResetButton = ViewBindings.findChildViewById(rootView, id);
      if (PickupResetButton == null) {
        break missingId;
      }

      id = R.id.Pickup_Schedule_Button;
      Button PickupScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (PickupScheduleButton == null) {
        break missingId;
      }

      id = R.id.Radio_Container;
      LinearLayout RadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (RadioContainer == null) {
        break missingId;
      }

      id = R.id.Radio_Group;
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id.Return_Reset_Button;
      ImageButton ReturnResetButton = ViewBindings.findChildViewById(rootView, id);
      if (ReturnResetButton == null) {
        break missingId;
      }

      id = R.id.Return_Schedule_Button;
      Button ReturnScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (ReturnScheduleButton == null) {
        break missingId;
      }

      id = R.id.Ride_Schedule_Container;
      LinearLayout RideScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (RideScheduleContainer == null) {
        break missingId;
      }

      id = R.id.Round_Trip_Radio_Button;
      RadioButton RoundTripRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (RoundTripRadioButton == null) {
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

      // This last lookup runs only when all twenty-one before it succeeded.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments are positional in field order, and several share a type (five LinearLayouts,
      // four TextViews, three Buttons, two ImageButtons, two RadioButtons). Swapping two of the
      // same type still compiles but puts the wrong view in a field.
      return new OutstationBookingActivityBinding((RelativeLayout) rootView,
          AvailableOutstationCabsRecyclerView, BookNowButton, BookingBottomSheet,
          BookingBottomSheetContainer, BookingForTextView, ButtonsContainer, FromTextView,
          FromToEditTextContainer, NoCabsTextView, OnewayRadioButton, PaymentMethodSpinner,
          PickupResetButton, PickupScheduleButton, RadioContainer, RadioGroup, ReturnResetButton,
          ReturnScheduleButton, RideScheduleContainer, RoundTripRadioButton, ToTextView,
          ToolbarClose, progressBar);
    }
    // Example: if Payment_Method_Spinner is absent, the ten lookups before it succeed, id holds
    // that id here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
