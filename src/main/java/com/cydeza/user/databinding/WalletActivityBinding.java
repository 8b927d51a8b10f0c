/*
 * Binds the wallet screen layout to typed view fields. Either inflate method loads the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up five child views
 * by id and builds an immutable holder, or throws when any of them is absent.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class WalletActivityBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind casts the view it is given to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AddMoneyButton;

  @NonNull
  public final TextView BalanceTextView;

  @NonNull
  public final EditText EnterAmountEditText;

  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final CardView WalletCardView;

  private WalletActivityBinding(@NonNull LinearLayout rootView, @NonNull Button AddMoneyButton,
      @NonNull TextView BalanceTextView, @NonNull EditText EnterAmountEditText,
      @NonNull Toolbar ToolbarClose, @NonNull CardView WalletCardView) {
    this.rootView = rootView;
    this.AddMoneyButton = AddMoneyButton;
    this.BalanceTextView = BalanceTextView;
    this.EnterAmountEditText = EnterAmountEditText;
    this.ToolbarClose = ToolbarClose;
    this.WalletCardView = WalletCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root is not attached, and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wallet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.Add_Money_Button;
      Button AddMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (AddMoneyButton == null) {
        break missingId;
      }

      id = R.id.Balance_Text_View;
      TextView BalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (BalanceTextView == null) {
        break missingId;
      }

      id = R.id.Enter_Amount_Edit_Text;
      EditText EnterAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (EnterAmountEditText == null) {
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

      // This line is reached only when all five lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new WalletActivityBinding((LinearLayout) rootView, AddMoneyButton, BalanceTextView,
          EnterAmountEditText, ToolbarClose, WalletCardView);
    }
    // Control reaches here only through a break, so id still holds the failed lookup's id. For
    // example, a missing toolbar resolves to a name like com.cydeza.user:id/Toolbar_Close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
