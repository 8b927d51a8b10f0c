/*
 * Gives typed access to the views of the rental_booking_activity layout so callers need no
 * findViewById of their own. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up all seventeen child views by id in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id. The root must be a
 * RelativeLayout, and a binding refers to the views of exactly one inflated tree, so a fresh tree
 * needs a fresh bind.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class RentalBookingActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the very view passed to bind, which a caller
   * sets as content or adds to a hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once; because bind builds no instance while any
   * lookup is null, none is null in a constructed binding.
   */
  @NonNull
  public final RecyclerView AvailableRentalCabsRecyclerView;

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
  public final RecyclerView PackagesRecyclerView;

  @NonNull
  public final Spinner PaymentMethodSpinner;

  @NonNull
  public final Button RentalScheduleButton;

  @NonNull
  public final LinearLayout RideScheduleContainer;

  @NonNull
  public final Button ScheduleResetButton;

  @NonNull
  public final RelativeLayout SelecctPackage;

  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only route to an instance and the all-present check always runs first.
   * The argument order must match the call at the end of bind; several parameters share a type,
   * such as the Button or LinearLayout ones, so a swapped pair would still compile and wire the
   * wrong views.
   */
  private RentalBookingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AvailableRentalCabsRecyclerView, @NonNull Button BookNowButton,
      @NonNull LinearLayout BookingBottomSheet,
      @NonNull CoordinatorLayout BookingBottomSheetContainer,
      @NonNull TextView BookingForTextView, @NonNull LinearLayout ButtonsContainer,
      @NonNull TextView FromTextView, @NonNull LinearLayout FromToEditTextContainer,
      @NonNull TextView NoCabsTextView, @NonNull RecyclerView PackagesRecyclerView,
      @NonNull Spinner PaymentMethodSpinner, @NonNull Button RentalScheduleButton,
      @NonNull LinearLayout RideScheduleContainer, @NonNull Button ScheduleResetButton,
      @NonNull RelativeLayout SelecctPackage, @NonNull Toolbar ToolbarClose,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.AvailableRentalCabsRecyclerView = AvailableRentalCabsRecyclerView;
    this.BookNowButton = BookNowButton;
    this.BookingBottomSheet = BookingBottomSheet;
    this.BookingBottomSheetContainer = BookingBottomSheetContainer;
    this.BookingForTextView = BookingForTextView;
    this.ButtonsContainer = ButtonsContainer;
    this.FromTextView = FromTextView;
    this.FromToEditTextContainer = FromToEditTextContainer;
    this.NoCabsTextView = NoCabsTextView;
    this.PackagesRecyclerView = PackagesRecyclerView;
    this.PaymentMethodSpinner = PaymentMethodSpinner;
    this.RentalScheduleButton = RentalScheduleButton;
    this.RideScheduleContainer = RideScheduleContainer;
    this.ScheduleResetButton = ScheduleResetButton;
    this.SelecctPackage = SelecctPackage;
    this.ToolbarClose = ToolbarClose;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no LayoutParams for the root, so layout_ attributes on the
   * root element are not applied by this inflation.
   */
  @NonNull
  public static RentalBookingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalBookingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive LayoutParams from it yet
    // return the layout's own root instead of the parent, which is the view bind must search and
    // cast.
    View root = inflater.inflate(R.layout.rental_booking_activity, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalBookingActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // missing view.
    int id;
    // Each step sets id before its lookup and breaks on null, so later lookups are skipped and
    // only the first absent id, in the order written here, is reported.
    missingId: {
      id = R.id.Available_Rental_Cabs_Recycler_View;
      // findChildViewById searches only below rootView, returning null when the root is not a
      // ViewGroup or no descendant has the id; a view found under the id but of another class
      // fails with ClassCastException at this assignment instead of counting as missing.
      RecyclerView AvailableRentalCabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AvailableRentalCabsRecyclerView == null) {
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

      id = R.id.Packages_Recycler_View;
      RecyclerView PackagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PackagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.Payment_Method_Spinner;
      Spinner PaymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.Rental_Schedule_Button;
      Button RentalScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (RentalScheduleButton == null) {
        break missingId;
      }

      id = R.id.Ride_Schedule_Container;
      LinearLayout RideScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (RideScheduleContainer == null) {
        break missingId;
      }

      id = R.id.Schedule_Reset_Button;
      Button ScheduleResetButton = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleResetButton == null) {
        break missingId;
      }

      id = R.id.Selecct_Package;
      RelativeLayout SelecctPackage = ViewBindings.findChildViewById(rootView, id);
      if (SelecctPackage == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the unchecked cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new RentalBookingActivityBinding((RelativeLayout) rootView,
          AvailableRentalCabsRecyclerView, BookNowButton, BookingBottomSheet,
          BookingBottomSheetContainer, BookingForTextView, ButtonsContainer, FromTextView,
          FromToEditTextContainer, NoCabsTextView, PackagesRecyclerView, PaymentMethodSpinner,
          RentalScheduleButton, RideScheduleContainer, ScheduleResetButton, SelecctPackage,
          ToolbarClose, progressBar);
    }
    // Turns the numeric id into a readable resource name of the form package:id/entry, e.g. one
    // ending in id/Book_Now_Button when that button is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout resource lacking any of these ids therefore crashes at bind time rather than later
    // at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
