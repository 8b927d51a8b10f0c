/*
 * Binds the payment_methods_activity layout, rooted in a LinearLayout, to eight typed fields.
 * inflate builds the tree and forwards it to bind. bind searches each id in a fixed order and
 * stops at the first absent one, throwing with that id's resource name. Otherwise it builds the
 * binding through the private constructor. All fields are final and set once, so a binding stays
 * tied to the single tree it was made from.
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

public final class PaymentMethodsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so the view under Cash_Card_View must be an ImageView or its lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView CashCardView;

  @NonNull
  public final TextView CashTextView;

  @NonNull
  public final TextView One2oneWalletTextView;

  @NonNull
  public final TextView OtherMethodsTextView;

  /**
   * Found by the Toolbar_Close id within this root only, so other layouts using the same id do not
   * affect it.
   */
  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final CardView WalletCardView;

  @NonNull
  public final ImageView WalletImageView;

  @NonNull
  public final TextView WalletTextView;

  private PaymentMethodsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CashCardView, @NonNull TextView CashTextView,
      @NonNull TextView One2oneWalletTextView, @NonNull TextView OtherMethodsTextView,
      @NonNull Toolbar ToolbarClose, @NonNull CardView WalletCardView,
      @NonNull ImageView WalletImageView, @NonNull TextView WalletTextView) {
    this.rootView = rootView;
    this.CashCardView = CashCardView;
    this.CashTextView = CashTextView;
    this.One2oneWalletTextView = One2oneWalletTextView;
    this.OtherMethodsTextView = OtherMethodsTextView;
    this.ToolbarClose = ToolbarClose;
    this.WalletCardView = WalletCardView;
    this.WalletImageView = WalletImageView;
    this.WalletTextView = WalletTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not turned into LayoutParams; the caller
    // supplies the container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_methods_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id that was not found.
    int id;
    // Each lookup assigns id first, so when a break leaves the block, id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.Cash_Card_View;
      ImageView CashCardView = ViewBindings.findChildViewById(rootView, id);
      if (CashCardView == null) {
        break missingId;
      }

      id = R.id.Cash_Text_View;
      TextView CashTextView = ViewBindings.findChildViewById(rootView, id);
      if (CashTextView == null) {
        break missingId;
      }

      id = R.id.One2one_Wallet_Text_View;
      TextView One2oneWalletTextView = ViewBindings.findChildViewById(rootView, id);
      if (One2oneWalletTextView == null) {
        break missingId;
      }

      id = R.id.Other_Methods_Text_View;
      TextView OtherMethodsTextView = ViewBindings.findChildViewById(rootView, id);
      if (OtherMethodsTextView == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      id = R.id.Wallet_Card_View;
      CardView WalletCardView = ViewBindings.findChildViewById(rootView, id);
      if (WalletCardView == null) {
        break missingId;
      }

      id = R.id.Wallet_Image_View;
      ImageView WalletImageView = ViewBindings.findChildViewById(rootView, id);
      if (WalletImageView == null) {
        break missingId;
      }

      id = R.id.Wallet_Text_View;
      TextView WalletTextView = ViewBindings.findChildViewById(rootView, id);
      if (WalletTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PaymentMethodsActivityBinding((LinearLayout) rootView, CashCardView, CashTextView,
          One2oneWalletTextView, OtherMethodsTextView, ToolbarClose, WalletCardView, WalletImageView,
          WalletTextView);
    }
    // Example: with Wallet_Image_View absent, the six earlier lookups succeed and the message ends
    // in id/Wallet_Image_View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
