/*
 * Gives typed access to the views of the select_on_map_activity layout, whose root must be a
 * RelativeLayout. inflate inflates the layout and forwards its root to bind. bind requires ten
 * child views by id, checked in a fixed order, and throws naming the first missing one, so a
 * binding exists only when all ten were found.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class SelectOnMapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ButtonsContainer;

  @NonNull
  public final Button ConformLocationButton;

  @NonNull
  public final LinearLayout FromElementsContainer;

  @NonNull
  public final TextView FromTextView;

  @NonNull
  public final LinearLayout FromToEditTextContainer;

  /**
   * MainLayout is a RelativeLayout found below the root, not the root itself, which is reached
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout MainLayout;

  @NonNull
  public final LinearLayout ToElementsContainer;

  @NonNull
  public final TextView ToTextView;

  @NonNull
  public final Toolbar ToolbarClose;

  /**
   * Field names follow the ids with underscores removed and the next letter upper-cased, e.g.
   * select_from_map_bottom_sheet becomes selectFromMapBottomSheet and Conform_Location_Button
   * becomes ConformLocationButton.
   */
  @NonNull
  public final LinearLayout selectFromMapBottomSheet;

  /**
   * Private and fed only by bind once all ten views are present; the many LinearLayout parameters
   * must keep the same order as the call in bind or the containers get swapped silently.
   */
  private SelectOnMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ButtonsContainer, @NonNull Button ConformLocationButton,
      @NonNull LinearLayout FromElementsContainer, @NonNull TextView FromTextView,
      @NonNull LinearLayout FromToEditTextContainer, @NonNull RelativeLayout MainLayout,
      @NonNull LinearLayout ToElementsContainer, @NonNull TextView ToTextView,
      @NonNull Toolbar ToolbarClose, @NonNull LinearLayout selectFromMapBottomSheet) {
    this.rootView = rootView;
    this.ButtonsContainer = ButtonsContainer;
    this.ConformLocationButton = ConformLocationButton;
    this.FromElementsContainer = FromElementsContainer;
    this.FromTextView = FromTextView;
    this.FromToEditTextContainer = FromToEditTextContainer;
    this.MainLayout = MainLayout;
    this.ToElementsContainer = ToElementsContainer;
    this.ToTextView = ToTextView;
    this.ToolbarClose = ToolbarClose;
    this.selectFromMapBottomSheet = selectFromMapBottomSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOnMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and its layout_ attributes get no
    // LayoutParams from this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOnMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.select_on_map_activity, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOnMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null skips the remaining lookups and leaves id at
    // the failed one for the message below.
    missingId: {
      id = R.id.Buttons_Container;
      // A view under this id but of another class throws ClassCastException here instead of being
      // reported as missing.
      LinearLayout ButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ButtonsContainer == null) {
        break missingId;
      }

      id = R.id.Conform_Location_Button;
      Button ConformLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (ConformLocationButton == null) {
        break missingId;
      }

      id = R.id.From_Elements_Container;
      LinearLayout FromElementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (FromElementsContainer == null) {
        break missingId;
      }

      id = R.id.From_Text_View;
      TextView FromTextView = ViewBindings.findChildViewById(rootView, id);
      if (FromTextView == null) {
        break missingId;
      }

      id = R.id.From_To_Edit_Text_Container;
      LinearLayout FromToEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (FromToEditTextContainer == null) {
        break missingId;
      }

      id = R.id.Main_Layout;
      RelativeLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.To_Elements_Container;
      LinearLayout ToElementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ToElementsContainer == null) {
        break missingId;
      }

      id = R.id.To_Text_View;
      TextView ToTextView = ViewBindings.findChildViewById(rootView, id);
      if (ToTextView == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      id = R.id.select_from_map_bottom_sheet;
      LinearLayout selectFromMapBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (selectFromMapBottomSheet == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a RelativeLayout throws ClassCastException
      // even though all children were found.
      return new SelectOnMapActivityBinding((RelativeLayout) rootView, ButtonsContainer,
          ConformLocationButton, FromElementsContainer, FromTextView, FromToEditTextContainer,
          MainLayout, ToElementsContainer, ToTextView, ToolbarClose, selectFromMapBottomSheet);
    }
    // Resolves the numeric id to a package:id/entry name, e.g. one ending in id/To_Text_View when
    // that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
