/*
 * Binds the nav_header layout, whose root is a LinearLayout, to seven typed fields: email, name,
 * phone and status text views, two card views and a profile image view. inflate creates the tree
 * and passes its root to bind. bind resolves every id in a fixed order and either returns an
 * instance holding all seven views or throws, naming the first id it could not find. The fields
 * are final and set once, so a newly inflated header needs its own bind.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView EmailTextView;

  @NonNull
  public final TextView NameTextView;

  @NonNull
  public final TextView PhoneTextView;

  @NonNull
  public final CardView ProfileCardView;

  @NonNull
  public final CardView ProfileImageCardView;

  @NonNull
  public final ImageView ProfileImageView;

  @NonNull
  public final TextView StatusTextView;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView EmailTextView,
      @NonNull TextView NameTextView, @NonNull TextView PhoneTextView,
      @NonNull CardView ProfileCardView, @NonNull CardView ProfileImageCardView,
      @NonNull ImageView ProfileImageView, @NonNull TextView StatusTextView) {
    this.rootView = rootView;
    this.EmailTextView = EmailTextView;
    this.NameTextView = NameTextView;
    this.PhoneTextView = PhoneTextView;
    this.ProfileCardView = ProfileCardView;
    this.ProfileImageCardView = ProfileImageCardView;
    this.ProfileImageView = ProfileImageView;
    this.StatusTextView = StatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately keeps the returned view the header root itself, which
    // bind casts to LinearLayout. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the message built
    // below the block.
    missingId: {
      id = R.id.Email_Text_View;
      TextView EmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmailTextView == null) {
        break missingId;
      }

      id = R.id.Name_Text_View;
      TextView NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (NameTextView == null) {
        break missingId;
      }

      id = R.id.Phone_Text_View;
      TextView PhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (PhoneTextView == null) {
        break missingId;
      }

      id = R.id.Profile_Card_View;
      CardView ProfileCardView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileCardView == null) {
        break missingId;
      }

      id = R.id.Profile_Image_Card_View;
      CardView ProfileImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileImageCardView == null) {
        break missingId;
      }

      id = R.id.Profile_Image_View;
      ImageView ProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileImageView == null) {
        break missingId;
      }

      id = R.id.Status_Text_View;
      TextView StatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (StatusTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all seven views are found.
      return new NavHeaderBinding((LinearLayout) rootView, EmailTextView, NameTextView,
          PhoneTextView, ProfileCardView, ProfileImageCardView, ProfileImageView, StatusTextView);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry).
    // If Status_Text_View is the absent view, for example, the message shows that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
