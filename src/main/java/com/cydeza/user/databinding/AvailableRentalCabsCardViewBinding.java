/*
 * Binds the available_rental_cabs_card_view layout, a CardView root, to typed references for a car
 * type image and text, a rate container, and minimum and maximum fare texts with their companion
 * labels and a hyphen. inflate creates the card and hands it to bind, which resolves the eight
 * descendants by ID once and stores them in public final fields. A missing view stops binding with
 * an exception. Here Rate_Container is checked third, before the rental fare views, unlike the
 * local and outstation cards, where it comes last; this changes which ID is reported when several
 * are absent.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class AvailableRentalCabsCardViewBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same CardView as AvailableRentalCabsCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bind assigns the root to this field directly, since findChildViewById never matches the view
   * it searches from.
   */
  @NonNull
  public final CardView AvailableRentalCabsCardView;

  @NonNull
  public final ImageView CarTypeImageView;

  @NonNull
  public final TextView CarTypeTextView;

  /**
   * RateContainer's position here, after CarTypeTextView, matches both the constructor parameter
   * order and the lookup order in bind.
   */
  @NonNull
  public final LinearLayout RateContainer;

  @NonNull
  public final TextView RentalBookingDummyHyphen;

  @NonNull
  public final TextView RentalBookingMaximumFareDummyTextView;

  @NonNull
  public final TextView RentalBookingMaximumFareTextView;

  @NonNull
  public final TextView RentalBookingMinimumFareDummyText;

  @NonNull
  public final TextView RentalBookingMinimumFareTextView;

  /**
   * The argument order in bind follows this parameter list exactly; several TextView parameters
   * are interchangeable to the compiler, so a reordering would bind the wrong views without any
   * error.
   */
  private AvailableRentalCabsCardViewBinding(@NonNull CardView rootView,
      @NonNull CardView AvailableRentalCabsCardView, @NonNull ImageView CarTypeImageView,
      @NonNull TextView CarTypeTextView, @NonNull LinearLayout RateContainer,
      @NonNull TextView RentalBookingDummyHyphen,
      @NonNull TextView RentalBookingMaximumFareDummyTextView,
      @NonNull TextView RentalBookingMaximumFareTextView,
      @NonNull TextView RentalBookingMinimumFareDummyText,
      @NonNull TextView RentalBookingMinimumFareTextView) {
    this.rootView = rootView;
    this.AvailableRentalCabsCardView = AvailableRentalCabsCardView;
    this.CarTypeImageView = CarTypeImageView;
    this.CarTypeTextView = CarTypeTextView;
    this.RateContainer = RateContainer;
    this.RentalBookingDummyHyphen = RentalBookingDummyHyphen;
    this.RentalBookingMaximumFareDummyTextView = RentalBookingMaximumFareDummyTextView;
    this.RentalBookingMaximumFareTextView = RentalBookingMaximumFareTextView;
    this.RentalBookingMinimumFareDummyText = RentalBookingMinimumFareDummyText;
    this.RentalBookingMinimumFareTextView = RentalBookingMinimumFareTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableRentalCabsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is created detached and its root layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableRentalCabsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachToRoot is false, which bind depends on
    // when it casts the root.
    View root = inflater.inflate(R.layout.available_rental_cabs_card_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableRentalCabsCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // A non-CardView root fails at this cast before any child search.
      CardView AvailableRentalCabsCardView = (CardView) rootView;

      id = R.id.Car_Type_Image_View;
      ImageView CarTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (CarTypeImageView == null) {
        break missingId;
      }

      id = R.id.Car_Type_Text_View;
      TextView CarTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (CarTypeTextView == null) {
        break missingId;
      }

      // Rate_Container is checked before any Rental_Booking view, so if both Rate_Container and
      // Rental_Booking_Dummy_Hyphen are missing, the exception names Rate_Container.
      id = R.id.Rate_Container;
      LinearLayout RateContainer = ViewBindings.findChildViewById(rootView, id);
      if (RateContainer == null) {
        break missingId;
      }

      id = R.id.Rental_Booking_Dummy_Hyphen;
      TextView RentalBookingDummyHyphen = ViewBindings.findChildViewById(rootView, id);
      if (RentalBookingDummyHyphen == null) {
        break missingId;
      }

      id = R.id.Rental_Booking_Maximum_Fare_Dummy_Text_View;
      TextView RentalBookingMaximumFareDummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (RentalBookingMaximumFareDummyTextView == null) {
        break missingId;
      }

      id = R.id.Rental_Booking_Maximum_Fare_Text_View;
      TextView RentalBookingMaximumFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (RentalBookingMaximumFareTextView == null) {
        break missingId;
      }

      // This view and the next are both needed; the binding does not exist unless every one of the
      // eight lookups returns a view.
      id = R.id.Rental_Booking_Minimum_Fare_Dummy_Text;
      TextView RentalBookingMinimumFareDummyText = ViewBindings.findChildViewById(rootView, id);
      if (RentalBookingMinimumFareDummyText == null) {
        break missingId;
      }

      id = R.id.Rental_Booking_Minimum_Fare_Text_View;
      TextView RentalBookingMinimumFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (RentalBookingMinimumFareTextView == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as the root and once as
      // AvailableRentalCabsCardView.
      return new AvailableRentalCabsCardViewBinding((CardView) rootView,
          AvailableRentalCabsCardView, CarTypeImageView, CarTypeTextView, RateContainer,
          RentalBookingDummyHyphen, RentalBookingMaximumFareDummyTextView,
          RentalBookingMaximumFareTextView, RentalBookingMinimumFareDummyText,
          RentalBookingMinimumFareTextView);
    }
    // id holds whichever ID failed last; for example, ":id/Rental_Booking_Maximum_Fare_Text_View"
    // ends the message when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
