/*
 * Binds the register_login layout, rooted in a RelativeLayout, to a Button, an EditText and an
 * ImageView. inflate builds the tree, and bind requires all three ids, throwing on the first one
 * absent.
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

public final class RegisterLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button GetOTPButton;

  @NonNull
  public final EditText PhoneEditText;

  @NonNull
  public final ImageView usernameIcon;

  private RegisterLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button GetOTPButton,
      @NonNull EditText PhoneEditText, @NonNull ImageView usernameIcon) {
    this.rootView = rootView;
    this.GetOTPButton = GetOTPButton;
    this.PhoneEditText = PhoneEditText;
    this.usernameIcon = usernameIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment happens below and only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id that was not found.
    int id;
    // The checks run Get_OTP_Button, then Phone_Edit_Text, then username_icon. id keeps the last
    // one tried, so the exception names the first missing view.
    missingId: {
      id = R.id.Get_OTP_Button;
      Button GetOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (GetOTPButton == null) {
        break missingId;
      }

      id = R.id.Phone_Edit_Text;
      EditText PhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (PhoneEditText == null) {
        break missingId;
      }

      id = R.id.username_icon;
      ImageView usernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new RegisterLoginBinding((RelativeLayout) rootView, GetOTPButton, PhoneEditText,
          usernameIcon);
    }
    // Example: if only username_icon is absent, both earlier lookups succeed and the message ends
    // in id/username_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
