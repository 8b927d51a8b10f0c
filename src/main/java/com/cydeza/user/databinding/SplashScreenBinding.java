/*
 * Gives typed access to the splash_screen layout: bind requires one child, the logo ImageView, and
 * exposes the RelativeLayout root both through getRoot and as idRLContainer.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView AnimatedLogoImageView;

  /**
   * Holds the same object as rootView, so it and getRoot are interchangeable.
   */
  @NonNull
  public final RelativeLayout idRLContainer;

  private SplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView AnimatedLogoImageView, @NonNull RelativeLayout idRLContainer) {
    this.rootView = rootView;
    this.AnimatedLogoImageView = AnimatedLogoImageView;
    this.idRLContainer = idRLContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail; when the logo is absent, or rootView is not a ViewGroup,
      // bind throws with that id's resource name.
      id = R.id.Animated_Logo_Image_View;
      ImageView AnimatedLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (AnimatedLogoImageView == null) {
        break missingId;
      }

      // The root view itself is the container.
      RelativeLayout idRLContainer = (RelativeLayout) rootView;

      // The earlier cast to idRLContainer already required a RelativeLayout root, so this one
      // cannot fail here.
      return new SplashScreenBinding((RelativeLayout) rootView, AnimatedLogoImageView,
          idRLContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
