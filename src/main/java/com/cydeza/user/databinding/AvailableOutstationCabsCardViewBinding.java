/*
 * Binds the available_outstation_cabs_card_view layout, a CardView root, to typed references for a
 * car type image and text, minimum and maximum fare texts with their companion labels, and a rate
 * container. Unlike the local and rental card bindings, it has no hyphen view, so it needs one
 * lookup fewer. inflate creates the card and passes it to bind. bind casts the root, finds seven
 * descendants by ID and either builds the binding or throws with the missing ID's name. The root
 * card is reachable both through getRoot and through AvailableOutstationCabsCardView.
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

public final class AvailableOutstationCabsCardViewBinding implements ViewBinding {
  /**
   * This holds the same object as AvailableOutstationCabsCardView, typed as CardView so getRoot
   * needs no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bind takes this from the root rather than searching for it, because findChildViewById looks
   * only at descendants.
   */
  @NonNull
  public final CardView AvailableOutstationCabsCardView;

  @NonNull
  public final ImageView CarTypeImageView;

  @NonNull
  public final TextView CarTypeTextView;

  @NonNull
  public final TextView OutstationBookingMaximumFareDummyTextView;

  @NonNull
  public final TextView OutstationBookingMaximumFareTextView;

  @NonNull
  public final TextView OutstationBookingMinimumFareDummyText;

  @NonNull
  public final TextView OutstationBookingMinimumFareTextView;

  @NonNull
  public final LinearLayout RateContainer;

  /**
   * Seven of the nine arguments are views of shared types, so bind must pass them in exactly this
   * order.
   */
  private AvailableOutstationCabsCardViewBinding(@NonNull CardView rootView,
      @NonNull CardView AvailableOutstationCabsCardView, @NonNull ImageView CarTypeImageView,
      @NonNull TextView CarTypeTextView, @NonNull TextView OutstationBookingMaximumFareDummyTextView,
      @NonNull TextView OutstationBookingMaximumFareTextView,
      @NonNull TextView OutstationBookingMinimumFareDummyText,
      @NonNull TextView OutstationBookingMinimumFareTextView,
      @NonNull LinearLayout RateContainer) {
    this.rootView = rootView;
    this.AvailableOutstationCabsCardView = AvailableOutstationCabsCardView;
    this.CarTypeImageView = CarTypeImageView;
    this.CarTypeTextView = CarTypeTextView;
    this.OutstationBookingMaximumFareDummyTextView = OutstationBookingMaximumFareDummyTextView;
    this.OutstationBookingMaximumFareTextView = OutstationBookingMaximumFareTextView;
    this.OutstationBookingMinimumFareDummyText = OutstationBookingMinimumFareDummyText;
    this.OutstationBookingMinimumFareTextView = OutstationBookingMinimumFareTextView;
    this.RateContainer = RateContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableOutstationCabsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is left unattached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableOutstationCabsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the layout parameters of the returned card, and attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.available_outstation_cabs_card_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableOutstationCabsCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Each id assignment runs before its search, so the value left in id when a break happens
    // always belongs to the view that was not found.
    missingId: {
      // A root that is not a CardView fails here with a ClassCastException, before any child
      // lookup.
      CardView AvailableOutstationCabsCardView = (CardView) rootView;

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

      // The fare texts are looked up individually; finding one gives no guarantee about the others
      // until all seven checks have passed.
      id = R.id.Outstation_Booking_Maximum_Fare_Dummy_Text_View;
      TextView OutstationBookingMaximumFareDummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (OutstationBookingMaximumFareDummyTextView == null) {
        break missingId;
      }

      id = R.id.Outstation_Booking_Maximum_Fare_Text_View;
      TextView OutstationBookingMaximumFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (OutstationBookingMaximumFareTextView == null) {
        break missingId;
      }

      id = R.id.Outstation_Booking_Minimum_Fare_Dummy_Text;
      TextView OutstationBookingMinimumFareDummyText = ViewBindings.findChildViewById(rootView, id);
      if (OutstationBookingMinimumFareDummyText == null) {
        break missingId;
      }

      id = R.id.Outstation_Booking_Minimum_Fare_Text_View;
      TextView OutstationBookingMinimumFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (OutstationBookingMinimumFareTextView == null) {
        break missingId;
      }

      // This lookup uses the same Rate_Container ID as the local and rental card bindings,
      // resolved within this card's own tree.
      id = R.id.Rate_Container;
      LinearLayout RateContainer = ViewBindings.findChildViewById(rootView, id);
      if (RateContainer == null) {
        break missingId;
      }

      // Every local variable is non-null at this point, which keeps the @NonNull promises on the
      // public fields.
      return new AvailableOutstationCabsCardViewBinding((CardView) rootView,
          AvailableOutstationCabsCardView, CarTypeImageView, CarTypeTextView,
          OutstationBookingMaximumFareDummyTextView, OutstationBookingMaximumFareTextView,
          OutstationBookingMinimumFareDummyText, OutstationBookingMinimumFareTextView, RateContainer);
    }
    // For example, a card lacking only Outstation_Booking_Minimum_Fare_Text_View produces a
    // message ending in ":id/Outstation_Booking_Minimum_Fare_Text_View".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
