/*
 * Binds the local booking screen's layout. It covers sixteen required views: the cab list, the
 * booking bottom sheet and its CoordinatorLayout container, the from/to and booking-for texts, the
 * book, schedule and reset buttons, the payment method spinner, the close toolbar and a progress
 * bar. The inflate overloads create the tree from local_booking_activity and delegate to bind.
 * bind looks every id up in a fixed order and either returns a fully populated instance or throws
 * for the first missing one. The instance has no behaviour beyond holding these references.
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

public final class LocalBookingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView AvailableLocalCabsRecyclerView;

  @NonNull
  public final Button BookNowButton;

  /**
   * BookingBottomSheet and BookingBottomSheetContainer are looked up independently. bind checks
   * only that both exist under the root, not that the sheet sits inside the container.
   */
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
  public final Button LocalScheduleButton;

  @NonNull
  public final TextView NoCabsTextView;

  /**
   * Only located here; nothing in this class supplies the spinner's adapter or reads its
   * selection.
   */
  @NonNull
  public final Spinner PaymentMethodSpinner;

  @NonNull
  public final LinearLayout RideScheduleContainer;

  @NonNull
  public final Button ScheduleResetButton;

  @NonNull
  public final TextView ToTextView;

  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters arrive in the same order as bind's lookups. Three are Buttons and four are
   * TextViews, so swapping two of the same type would still compile but would bind the wrong views
   * to the fields.
   */
  private LocalBookingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AvailableLocalCabsRecyclerView, @NonNull Button BookNowButton,
      @NonNull LinearLayout BookingBottomSheet,
      @NonNull CoordinatorLayout BookingBottomSheetContainer, @NonNull TextView BookingForTextView,
      @NonNull LinearLayout ButtonsContainer, @NonNull TextView FromTextView,
      @NonNull LinearLayout FromToEditTextContainer, @NonNull Button LocalScheduleButton,
      @NonNull TextView NoCabsTextView, @NonNull Spinner PaymentMethodSpinner,
      @NonNull LinearLayout RideScheduleContainer, @NonNull Button ScheduleResetButton,
      @NonNull TextView ToTextView, @NonNull Toolbar ToolbarClose,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.AvailableLocalCabsRecyclerView = AvailableLocalCabsRecyclerView;
    this.BookNowButton = BookNowButton;
    this.BookingBottomSheet = BookingBottomSheet;
    this.BookingBottomSheetContainer = BookingBottomSheetContainer;
    this.BookingForTextView = BookingForTextView;
    this.ButtonsContainer = ButtonsContainer;
    this.FromTextView = FromTextView;
    this.FromToEditTextContainer = FromToEditTextContainer;
    this.LocalScheduleButton = LocalScheduleButton;
    this.NoCabsTextView = NoCabsTextView;
    this.PaymentMethodSpinner = PaymentMethodSpinner;
    this.RideScheduleContainer = RideScheduleContainer;
    this.ScheduleResetButton = ScheduleResetButton;
    this.ToTextView = ToTextView;
    this.ToolbarClose = ToolbarClose;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree is created detached and no container's layout params
   * are applied to its root.
   */
  @NonNull
  

  public static LocalBookingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalBookingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attach set to true it would return parent, and the lookups
    // in bind would then run against the wrong root.
    View root = inflater.inflate(R.layout.local_booking_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalBookingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if both Book_Now_Button and progressBar are absent, bind stops at the
    // second lookup and the message names Book_Now_Button; progressBar is never checked.
    missingId: {
      id = R.id.Available_Local_Cabs_Recycler_View;
      RecyclerView AvailableLocalCabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AvailableLocalCabsRecyclerView == null) {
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

      id = R.id.Local_Schedule_Button;
      Button LocalScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (LocalScheduleButton == null) {
        break missingId;
      }

      id = R.id.No_Cabs_Text_View;
      TextView NoCabsTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoCabsTextView == null) {
        break missingId;
      }

      id = R.id.Payment_Method_Spinner;
      Spinner PaymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (PaymentMethodSpinner == null) {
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

      // Last lookup, reached only after the fifteen before it succeeded.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException even though all children were found.
      return new LocalBookingActivityBinding((RelativeLayout) rootView,
          AvailableLocalCabsRecyclerView, BookNowButton, BookingBottomSheet,
          BookingBottomSheetContainer, BookingForTextView, ButtonsContainer, FromTextView,
          FromToEditTextContainer, LocalScheduleButton, NoCabsTextView, PaymentMethodSpinner,
          RideScheduleContainer, ScheduleResetButton, ToTextView, ToolbarClose, progressBar);
    }
    // getResourceName gives the package-qualified name, e.g.
    // com.cydeza.user:id/Book_Now_Button, instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers can tell a missing view apart from
    // other failures only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
