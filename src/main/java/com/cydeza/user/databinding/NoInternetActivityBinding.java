/*
 * Binds the no_internet_activity layout, rooted in a LinearLayout, to its close button, version
 * text view and logo image view. inflate produces the tree and delegates to bind. bind looks up
 * the three ids in order and builds an instance only when all are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class NoInternetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CloseButton;

  @NonNull
  public final TextView VersionTextView;

  @NonNull
  public final ImageView logoImageView;

  private NoInternetActivityBinding(@NonNull LinearLayout rootView, @NonNull Button CloseButton,
      @NonNull TextView VersionTextView, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.VersionTextView = VersionTextView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view this layout's root; a caller asking to
    // attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.no_internet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run Close_Button, then Version_Text_View, then logo_Image_View. If both the button
    // and the logo are missing, only Close_Button is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.Close_Button;
      Button CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.Version_Text_View;
      TextView VersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (VersionTextView == null) {
        break missingId;
      }

      id = R.id.logo_Image_View;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new NoInternetActivityBinding((LinearLayout) rootView, CloseButton, VersionTextView,
          logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
