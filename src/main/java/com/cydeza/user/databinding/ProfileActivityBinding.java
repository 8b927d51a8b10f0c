/*
 * Binds the profile_activity layout, rooted in a RelativeLayout, to thirteen typed fields. inflate
 * builds the tree and forwards it to bind. bind looks up each id in a fixed order and throws on
 * the first one missing. Every field is final and non-null once construction succeeds. The radio
 * group and its buttons are held as independent references, and the layout decides how they nest.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText DOBEditText;

  @NonNull
  public final EditText EmailEditText;

  @NonNull
  public final RadioButton FemaleRadioButton;

  /**
   * GenderRadioGroup and the three RadioButton fields come from separate lookups; bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup GenderRadioGroup;

  /**
   * Here Main_Layout resolves to a ScrollView, so the view under that id in this layout must be a
   * ScrollView or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ScrollView MainLayout;

  @NonNull
  public final RadioButton MaleRadioButton;

  @NonNull
  public final EditText NameEditText;

  @NonNull
  public final TextView NoInternetTextView;

  @NonNull
  public final RadioButton OthersRadioButton;

  @NonNull
  public final ImageView ProfileImageView;

  @NonNull
  public final Button SaveButton;

  @NonNull
  public final Toolbar ToolbarClose;

  /**
   * A RelativeLayout found by the main_content id, and a separate field from the private rootView,
   * which comes from casting the root itself.
   */
  @NonNull
  public final RelativeLayout mainContent;

  /**
   * Private, so only bind can create instances, and only after its null checks.
   */
  private ProfileActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText DOBEditText,
      @NonNull EditText EmailEditText, @NonNull RadioButton FemaleRadioButton,
      @NonNull RadioGroup GenderRadioGroup, @NonNull ScrollView MainLayout,
      @NonNull RadioButton MaleRadioButton, @NonNull EditText NameEditText,
      @NonNull TextView NoInternetTextView, @NonNull RadioButton OthersRadioButton,
      @NonNull ImageView ProfileImageView, @NonNull Button SaveButton,
      @NonNull Toolbar ToolbarClose, @NonNull RelativeLayout mainContent) {
    this.rootView = rootView;
    this.DOBEditText = DOBEditText;
    this.EmailEditText = EmailEditText;
    this.FemaleRadioButton = FemaleRadioButton;
    this.GenderRadioGroup = GenderRadioGroup;
    this.MainLayout = MainLayout;
    this.MaleRadioButton = MaleRadioButton;
    this.NameEditText = NameEditText;
    this.NoInternetTextView = NoInternetTextView;
    this.OthersRadioButton = OthersRadioButton;
    this.ProfileImageView = ProfileImageView;
    this.SaveButton = SaveButton;
    this.ToolbarClose = ToolbarClose;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id that was not found.
    int id;
    // Lookups run in declaration order, from DOB_Edit_Text to main_content. A break leaves id set
    // to the failing view, so a single call reports at most one missing id even when several are
    // absent.
    missingId: {
      id = R.id.DOB_Edit_Text;
      EditText DOBEditText = ViewBindings.findChildViewById(rootView, id);
      if (DOBEditText == null) {
        break missingId;
      }

      id = R.id.Email_Edit_Text;
      EditText EmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (EmailEditText == null) {
        break missingId;
      }

      id = R.id.Female_Radio_Button;
      RadioButton FemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.Gender_Radio_Group;
      RadioGroup GenderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (GenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.Main_Layout;
      ScrollView MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.Male_Radio_Button;
      RadioButton MaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (MaleRadioButton == null) {
        break missingId;
      }

      id = R.id.Name_Edit_Text;
      EditText NameEditText = ViewBindings.findChildViewById(rootView, id);
      if (NameEditText == null) {
        break missingId;
      }

      id = R.id.No_Internet_Text_View;
      TextView NoInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetTextView == null) {
        break missingId;
      }

      id = R.id.Others_Radio_Button;
      RadioButton OthersRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (OthersRadioButton == null) {
        break missingId;
      }

      id = R.id.Profile_Image_View;
      ImageView ProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (ProfileImageView == null) {
        break missingId;
      }

      id = R.id.Save_Button;
      Button SaveButton = ViewBindings.findChildViewById(rootView, id);
      if (SaveButton == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Reached only if all thirteen views were found; the cast makes a root that is not a
      // RelativeLayout fail with ClassCastException.
      return new ProfileActivityBinding((RelativeLayout) rootView, DOBEditText, EmailEditText,
          FemaleRadioButton, GenderRadioGroup, MainLayout, MaleRadioButton, NameEditText,
          NoInternetTextView, OthersRadioButton, ProfileImageView, SaveButton, ToolbarClose,
          mainContent);
    }
    // Example: a layout lacking Save_Button passes the first ten lookups and produces a message
    // ending in id/Save_Button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
