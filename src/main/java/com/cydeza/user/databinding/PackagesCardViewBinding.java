/*
 * Binds the packages_card_view layout, whose top view is a CardView, to typed fields. inflate
 * builds the tree and passes it to bind, which requires two TextView descendants by id and throws
 * if either is absent. The card needs no lookup because it is the root itself.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class PackagesCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the one root view for both this field and the root, so
   * getRoot and PackageCardView refer to one view.
   */
  @NonNull
  public final CardView PackageCardView;

  @NonNull
  public final TextView PackageFreeKmsTextView;

  @NonNull
  public final TextView PackageNameTextView;

  private PackagesCardViewBinding(@NonNull CardView rootView, @NonNull CardView PackageCardView,
      @NonNull TextView PackageFreeKmsTextView, @NonNull TextView PackageNameTextView) {
    this.rootView = rootView;
    this.PackageCardView = PackageCardView;
    this.PackageFreeKmsTextView = PackageFreeKmsTextView;
    this.PackageNameTextView = PackageNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackagesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.packages_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagesCardViewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails here with
      // ClassCastException before any id is checked.
      CardView PackageCardView = (CardView) rootView;

      id = R.id.Package_Free_Kms_Text_View;
      TextView PackageFreeKmsTextView = ViewBindings.findChildViewById(rootView, id);
      if (PackageFreeKmsTextView == null) {
        break missingId;
      }

      id = R.id.Package_Name_Text_View;
      TextView PackageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (PackageNameTextView == null) {
        break missingId;
      }

      return new PackagesCardViewBinding((CardView) rootView, PackageCardView, PackageFreeKmsTextView,
          PackageNameTextView);
    }
    // Only the two TextView ids can reach this point; for example, a missing
    // Package_Name_Text_View gives a message ending in id/Package_Name_Text_View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
