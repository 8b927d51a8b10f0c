/*
 * Binds the otp_activity layout, rooted in a RelativeLayout, to its login button, OTP edit text,
 * resend button and an image view. inflate builds the tree and passes its root to bind. bind
 * checks the four ids in a fixed order and either returns an instance with every public field set,
 * or throws naming the first id not found. The instance only holds view references and reads or
 * changes none of their content.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class OtpActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button LoginButton;

  @NonNull
  public final EditText OTPEditText;

  @NonNull
  public final Button ResendOTPButton;

  @NonNull
  public final ImageView usernameIcon;

  private OtpActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button LoginButton,
      @NonNull EditText OTPEditText, @NonNull Button ResendOTPButton,
      @NonNull ImageView usernameIcon) {
    this.rootView = rootView;
    this.LoginButton = LoginButton;
    this.OTPEditText = OTPEditText;
    this.ResendOTPButton = ResendOTPButton;
    this.usernameIcon = usernameIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects; a given parent only supplies
    // layout params. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.otp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, a missing Resend_OTP_Button
    // means username_icon is never searched and the message names Resend_OTP_Button.
    missingId: {
      id = R.id.Login_Button;
      Button LoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton == null) {
        break missingId;
      }

      id = R.id.OTP_Edit_Text;
      EditText OTPEditText = ViewBindings.findChildViewById(rootView, id);
      if (OTPEditText == null) {
        break missingId;
      }

      id = R.id.Resend_OTP_Button;
      Button ResendOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (ResendOTPButton == null) {
        break missingId;
      }

      id = R.id.username_icon;
      ImageView usernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a RelativeLayout.
      return new OtpActivityBinding((RelativeLayout) rootView, LoginButton, OTPEditText,
          ResendOTPButton, usernameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
