/*
 * Binds the bottom_sheet_booking_for layout, a LinearLayout root, to a radio group with two radio
 * buttons, an EditText and a confirm button. inflate builds the tree and passes it to bind, which
 * looks up the five views by ID in a fixed order and either returns the binding or throws, naming
 * the first one not found. Callers read and wire the public fields after binding.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class BottomSheetBookingForBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * The radio buttons are found from the root, not through this group, so bind does not check that
   * they sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroupBookingFor;

  @NonNull
  public final RadioButton radioMyself;

  @NonNull
  public final RadioButton radioSelectContact;

  @NonNull
  public final EditText textSelectedContact;

  /**
   * Only bind calls this, after all five views are known to be non-null.
   */
  private BottomSheetBookingForBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull RadioGroup radioGroupBookingFor,
      @NonNull RadioButton radioMyself, @NonNull RadioButton radioSelectContact,
      @NonNull EditText textSelectedContact) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.radioGroupBookingFor = radioGroupBookingFor;
    this.radioMyself = radioMyself;
    this.radioSelectContact = radioSelectContact;
    this.textSelectedContact = textSelectedContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookingForBinding inflate(@NonNull LayoutInflater inflater) {
    // The sheet's root is inflated detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.bottom_sheet_booking_for, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookingForBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Lookup starts with button_confirm; if that view and a radio button are both missing, the
    // message names button_confirm.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.radio_group_booking_for;
      RadioGroup radioGroupBookingFor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBookingFor == null) {
        break missingId;
      }

      id = R.id.radio_myself;
      RadioButton radioMyself = ViewBindings.findChildViewById(rootView, id);
      if (radioMyself == null) {
        break missingId;
      }

      id = R.id.radio_select_contact;
      RadioButton radioSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectContact == null) {
        break missingId;
      }

      id = R.id.text_selected_contact;
      EditText textSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedContact == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new BottomSheetBookingForBinding((LinearLayout) rootView, buttonConfirm,
          radioGroupBookingFor, radioMyself, radioSelectContact, textSelectedContact);
    }
    // For example, with text_selected_contact absent, the message ends in
    // ":id/text_selected_contact".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
