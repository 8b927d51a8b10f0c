/*
 * Gives typed, non-null references to the about_activity layout's toolbar, logo image and three
 * text views, so callers need not look them up by ID. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves every child once and throws if any is absent. bind can also
 * be called directly on a tree inflated elsewhere. getRoot returns the outer LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PrivacyPolicyTextView;

  @NonNull
  public final TextView TermsAndConditionsTextView;

  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final TextView VersionTextView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has been found.
   */
  private AboutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PrivacyPolicyTextView, @NonNull TextView TermsAndConditionsTextView,
      @NonNull Toolbar ToolbarClose, @NonNull TextView VersionTextView,
      @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.PrivacyPolicyTextView = PrivacyPolicyTextView;
    this.TermsAndConditionsTextView = TermsAndConditionsTextView;
    this.ToolbarClose = ToolbarClose;
    this.VersionTextView = VersionTextView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without layout parameters from a
    // container; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than the parent;
    // parent, when given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // id is set before each search, so after a break it still names the view that was not found;
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.Privacy_Policy_Text_View;
      TextView PrivacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.Terms_And_Conditions_Text_View;
      TextView TermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (TermsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new AboutActivityBinding((LinearLayout) rootView, PrivacyPolicyTextView,
          TermsAndConditionsTextView, ToolbarClose, VersionTextView, logoImageView);
    }
    // getResourceName turns the integer into a readable name; for example, if only the toolbar is
    // absent, the message ends in ":id/Toolbar_Close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
