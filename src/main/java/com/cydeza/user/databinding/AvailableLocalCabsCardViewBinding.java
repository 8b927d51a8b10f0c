/*
 * Binds the available_local_cabs_card_view layout, whose root is itself a CardView, to typed
 * references for a car type image and text, the minimum and maximum fare texts with their
 * companion labels and hyphen, and a rate container. inflate builds the card and passes it to
 * bind; bind can also take a card inflated elsewhere. The root card is exposed twice, through
 * getRoot and through AvailableLocalCabsCardView. The IDs Car_Type_Image_View, Car_Type_Text_View
 * and Rate_Container also appear in the outstation and rental card bindings, so code that reads
 * those fields looks the same across all three.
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

public final class AvailableLocalCabsCardViewBinding implements ViewBinding {
  /**
   * This is the same CardView instance as AvailableLocalCabsCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This field is not looked up by ID: bind assigns the root itself, so it cannot be null once the
   * cast succeeds.
   */
  @NonNull
  public final CardView AvailableLocalCabsCardView;

  @NonNull
  public final ImageView CarTypeImageView;

  @NonNull
  public final TextView CarTypeTextView;

  @NonNull
  public final TextView LocalBookingDummyHyphen;

  @NonNull
  public final TextView LocalBookingMaximumFareDummyTextView;

  @NonNull
  public final TextView LocalBookingMaximumFareTextView;

  @NonNull
  public final TextView LocalBookingMinimumFareDummyText;

  @NonNull
  public final TextView LocalBookingMinimumFareTextView;

  @NonNull
  public final LinearLayout RateContainer;

  /**
   * The parameter order must match the argument order in bind, because most parameters share the
   * type TextView and a swap would still compile.
   */
  private AvailableLocalCabsCardViewBinding(@NonNull CardView rootView,
      @NonNull CardView AvailableLocalCabsCardView, @NonNull ImageView CarTypeImageView,
      @NonNull TextView CarTypeTextView, @NonNull TextView LocalBookingDummyHyphen,
      @NonNull TextView LocalBookingMaximumFareDummyTextView,
      @NonNull TextView LocalBookingMaximumFareTextView,
      @NonNull TextView LocalBookingMinimumFareDummyText,
      @NonNull TextView LocalBookingMinimumFareTextView,
      @NonNull LinearLayout RateContainer) {
    this.rootView = rootView;
    this.AvailableLocalCabsCardView = AvailableLocalCabsCardView;
    this.CarTypeImageView = CarTypeImageView;
    this.CarTypeTextView = CarTypeTextView;
    this.LocalBookingDummyHyphen = LocalBookingDummyHyphen;
    this.LocalBookingMaximumFareDummyTextView = LocalBookingMaximumFareDummyTextView;
    this.LocalBookingMaximumFareTextView = LocalBookingMaximumFareTextView;
    this.LocalBookingMinimumFareDummyText = LocalBookingMinimumFareDummyText;
    this.LocalBookingMinimumFareTextView = LocalBookingMinimumFareTextView;
    this.RateContainer = RateContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableLocalCabsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated detached, without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableLocalCabsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the card take its layout parameters from that
    // container while still returning the card itself.
    View root = inflater.inflate(R.layout.available_local_cabs_card_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableLocalCabsCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails at once with a
      // ClassCastException, before any child is searched.
      CardView AvailableLocalCabsCardView = (CardView) rootView;

      // R.id values are global to the app, so this ID resolves within whatever tree is passed,
      // just as the other card bindings resolve it within theirs.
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

      id = R.id.Local_Booking_Dummy_Hyphen;
      TextView LocalBookingDummyHyphen = ViewBindings.findChildViewById(rootView, id);
      if (LocalBookingDummyHyphen == null) {
        break missingId;
      }

      id = R.id.Local_Booking_Maximum_Fare_Dummy_Text_View;
      TextView LocalBookingMaximumFareDummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalBookingMaximumFareDummyTextView == null) {
        break missingId;
      }

      id = R.id.Local_Booking_Maximum_Fare_Text_View;
      TextView LocalBookingMaximumFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalBookingMaximumFareTextView == null) {
        break missingId;
      }

      id = R.id.Local_Booking_Minimum_Fare_Dummy_Text;
      TextView LocalBookingMinimumFareDummyText = ViewBindings.findChildViewById(rootView, id);
      if (LocalBookingMinimumFareDummyText == null) {
        break missingId;
      }

      id = R.id.Local_Booking_Minimum_Fare_Text_View;
      TextView LocalBookingMinimumFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (LocalBookingMinimumFareTextView == null) {
        break missingId;
      }

      // Rate_Container is checked last; if several views are missing, the exception names the
      // earliest one in this order.
      id = R.id.Rate_Container;
      LinearLayout RateContainer = ViewBindings.findChildViewById(rootView, id);
      if (RateContainer == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as AvailableLocalCabsCardView, so
      // the two fields alias one object.
      return new AvailableLocalCabsCardViewBinding((CardView) rootView, AvailableLocalCabsCardView,
          CarTypeImageView, CarTypeTextView, LocalBookingDummyHyphen,
          LocalBookingMaximumFareDummyTextView, LocalBookingMaximumFareTextView,
          LocalBookingMinimumFareDummyText, LocalBookingMinimumFareTextView, RateContainer);
    }
    // For example, if only Rate_Container is absent, id was last set to R.id.Rate_Container and
    // the message ends in ":id/Rate_Container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
