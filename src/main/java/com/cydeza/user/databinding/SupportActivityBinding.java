/*
 * Gives typed access to the views of the support_activity layout, whose root is a LinearLayout
 * that getRoot returns and bind casts to. bind looks up twelve child views by id in a fixed order
 * and throws naming the first that is absent. A constructed binding therefore always holds all
 * twelve.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class SupportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so bind accepts only an ImageView under Cash_Card_View; a view of
   * another class there fails with ClassCastException.
   */
  @NonNull
  public final ImageView CashCardView;

  @NonNull
  public final TextView EmailIDTextView;

  @NonNull
  public final TextView EmailTextView;

  /**
   * CardView comes from androidx.cardview; MobileCardView and PhoneCardView are bound under
   * Mobile_card_View and Phone_card_View, ids whose lower-case c the field names capitalise.
   */
  @NonNull
  public final CardView MobileCardView;

  @NonNull
  public final ImageView MobileImageView;

  @NonNull
  public final TextView MobileNumberTextView;

  @NonNull
  public final TextView MobileTextView;

  @NonNull
  public final TextView NumberTextView;

  @NonNull
  public final CardView PhoneCardView;

  @NonNull
  public final TextView PhoneNumberTextView;

  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final ImageView WalletImageView;

  /**
   * Only bind calls this; six TextView parameters sit among the twelve, so the order here must
   * match the call in bind exactly or text views get crossed without a compile error.
   */
  private SupportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CashCardView, @NonNull TextView EmailIDTextView,
      @NonNull TextView EmailTextView, @NonNull CardView MobileCardView,
      @NonNull ImageView MobileImageView, @NonNull TextView MobileNumberTextView,
      @NonNull TextView MobileTextView, @NonNull TextView NumberTextView,
      @NonNull CardView PhoneCardView, @NonNull TextView PhoneNumberTextView,
      @NonNull Toolbar ToolbarClose, @NonNull ImageView WalletImageView) {
    this.rootView = rootView;
    this.CashCardView = CashCardView;
    this.EmailIDTextView = EmailIDTextView;
    this.EmailTextView = EmailTextView;
    this.MobileCardView = MobileCardView;
    this.MobileImageView = MobileImageView;
    this.MobileNumberTextView = MobileNumberTextView;
    this.MobileTextView = MobileTextView;
    this.NumberTextView = NumberTextView;
    this.PhoneCardView = PhoneCardView;
    this.PhoneNumberTextView = PhoneNumberTextView;
    this.ToolbarClose = ToolbarClose;
    this.WalletImageView = WalletImageView;
  }

  /**
   * Typed as LinearLayout, matching the cast in bind, so callers get LinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.support_activity, parent, false);
    // Attaching requires a non-null parent; null here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the first missing view
    // and skips all later checks.
    missingId: {
      id = R.id.Cash_Card_View;
      // Returns null when rootView is not a ViewGroup, so a plain View as root fails here on
      // Cash_Card_View.
      ImageView CashCardView = ViewBindings.findChildViewById(rootView, id);
      if (CashCardView == null) {
        break missingId;
      }

      id = R.id.Email_ID_Text_View;
      TextView EmailIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailIDTextView == null) {
        break missingId;
      }

      id = R.id.Email_Text_View;
      TextView EmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailTextView == null) {
        break missingId;
      }

      id = R.id.Mobile_card_View;
      CardView MobileCardView = ViewBindings.findChildViewById(rootView, id);
      if (MobileCardView == null) {
        break missingId;
      }

      id = R.id.Mobile_Image_View;
      ImageView MobileImageView = ViewBindings.findChildViewById(rootView, id);
      if (MobileImageView == null) {
        break missingId;
      }

      id = R.id.Mobile_Number_Text_View;
      TextView MobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (MobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.Mobile_Text_View;
      TextView MobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (MobileTextView == null) {
        break missingId;
      }

      id = R.id.Number_Text_View;
      TextView NumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (NumberTextView == null) {
        break missingId;
      }

      id = R.id.Phone_card_View;
      CardView PhoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (PhoneCardView == null) {
        break missingId;
      }

      id = R.id.Phone_Number_Text_View;
      TextView PhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (PhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      id = R.id.Wallet_Image_View;
      ImageView WalletImageView = ViewBindings.findChildViewById(rootView, id);
      if (WalletImageView == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked; a root of another type throws ClassCastException
      // even with every child present.
      return new SupportActivityBinding((LinearLayout) rootView, CashCardView, EmailIDTextView,
          EmailTextView, MobileCardView, MobileImageView, MobileNumberTextView, MobileTextView,
          NumberTextView, PhoneCardView, PhoneNumberTextView, ToolbarClose, WalletImageView);
    }
    // Yields a package:id/entry name, e.g. one ending in id/Wallet_Image_View when only that last
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name so the absent id can be read straight from the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
