/*
 * Binds the location picker bottom sheet layout. It exposes the two map-selection ImageViews, the
 * sheet and its CoordinatorLayout container, ToFragmentContainer, editTextContainer and the close
 * toolbar. The inflate overloads build the tree from location_picker_bottom_sheet and pass its
 * root to bind. bind resolves seven ids in a fixed order and returns a populated instance, or
 * throws naming the first id it could not find.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class LocationPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView FromSelectFromMapButton;

  @NonNull
  public final LinearLayout LocationPickerBottomSheet;

  @NonNull
  public final CoordinatorLayout LocationPickerBottomSheetContainer;

  /**
   * bind checks only that a view with this id exists. The assignment to a LinearLayout variable
   * throws ClassCastException if the layout declares the id on a different view type.
   */
  @NonNull
  public final LinearLayout ToFragmentContainer;

  @NonNull
  public final ImageView ToSelectFromMapButton;

  @NonNull
  public final Toolbar ToolbarClose;

  @NonNull
  public final LinearLayout editTextContainer;

  /**
   * Order matches bind's lookups. The two ImageViews and three LinearLayouts share types, so
   * swapping same-typed arguments compiles but binds the wrong views.
   */
  private LocationPickerBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView FromSelectFromMapButton,
      @NonNull LinearLayout LocationPickerBottomSheet,
      @NonNull CoordinatorLayout LocationPickerBottomSheetContainer,
      @NonNull LinearLayout ToFragmentContainer, @NonNull ImageView ToSelectFromMapButton,
      @NonNull Toolbar ToolbarClose, @NonNull LinearLayout editTextContainer) {
    this.rootView = rootView;
    this.FromSelectFromMapButton = FromSelectFromMapButton;
    this.LocationPickerBottomSheet = LocationPickerBottomSheet;
    this.LocationPickerBottomSheetContainer = LocationPickerBottomSheetContainer;
    this.ToFragmentContainer = ToFragmentContainer;
    this.ToSelectFromMapButton = ToSelectFromMapButton;
    this.ToolbarClose = ToolbarClose;
    this.editTextContainer = editTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  

  public static LocationPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root, which bind needs; attaching,
    // when asked for, happens through addView afterwards.
    View root = inflater.inflate(R.layout.location_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the from-map button to editTextContainer. Because id is reassigned before
    // each search, a break reports whichever required view was missing first in that order.
    missingId: {
      id = R.id.From_Select_From_Map_Button;
      ImageView FromSelectFromMapButton = ViewBindings.findChildViewById(rootView, id);
      if (FromSelectFromMapButton == null) {
        break missingId;
      }

      id = R.id.Location_Picker_Bottom_Sheet;
      LinearLayout LocationPickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (LocationPickerBottomSheet == null) {
        break missingId;
      }

      id = R.id.Location_Picker_Bottom_Sheet_Container;
      CoordinatorLayout LocationPickerBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (LocationPickerBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.To_Fragment_Container;
      LinearLayout ToFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ToFragmentContainer == null) {
        break missingId;
      }

      id = R.id.To_Select_From_Map_Button;
      ImageView ToSelectFromMapButton = ViewBindings.findChildViewById(rootView, id);
      if (ToSelectFromMapButton == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      id = R.id.editTextContainer;
      LinearLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even though all
      // seven children were found.
      return new LocationPickerBottomSheetBinding((RelativeLayout) rootView,
          FromSelectFromMapButton, LocationPickerBottomSheet, LocationPickerBottomSheetContainer,
          ToFragmentContainer, ToSelectFromMapButton, ToolbarClose, editTextContainer);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
