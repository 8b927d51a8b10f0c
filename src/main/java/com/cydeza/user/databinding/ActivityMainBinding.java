/*
 * Binds the activity_main layout to typed references for the nine views it needs: a drawer layout,
 * navigation view, bottom navigation bar, toolbar, card view, main content area and bottom sheet
 * views. inflate produces the tree and delegates to bind. bind resolves each view by ID below the
 * RelativeLayout root and returns them as public final fields, or throws with the name of the
 * first absent one. Callers then use the fields directly; nothing is looked up again later.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.cydeza.user.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout, a different object from mainContent, which bind finds by ID
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView BottomNavigation;

  @NonNull
  public final TextView BottomSheetToolbarHeading;

  @NonNull
  public final LinearLayout MainBottomSheet;

  @NonNull
  public final CoordinatorLayout MainBottomSheetContainer;

  @NonNull
  public final CardView ToolbarCardView;

  @NonNull
  public final Toolbar ToolbarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * findChildViewById searches only below the root, so this is never the root itself, even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final NavigationView navView;

  /**
   * All ten references are fixed here and never reassigned, so the binding is valid only for the
   * one tree passed to bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView BottomNavigation, @NonNull TextView BottomSheetToolbarHeading,
      @NonNull LinearLayout MainBottomSheet,
      @NonNull CoordinatorLayout MainBottomSheetContainer, @NonNull CardView ToolbarCardView,
      @NonNull Toolbar ToolbarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout mainContent, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.BottomNavigation = BottomNavigation;
    this.BottomSheetToolbarHeading = BottomSheetToolbarHeading;
    this.MainBottomSheet = MainBottomSheet;
    this.MainBottomSheetContainer = MainBottomSheetContainer;
    this.ToolbarCardView = ToolbarCardView;
    this.ToolbarMain = ToolbarMain;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers with no container: the tree is inflated detached, with no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the layout root, which bind must cast to
    // RelativeLayout; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A caller asking for attachment must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // The nine lookups run in field order, starting with Bottom_Navigation; when several views are
    // missing, only the earliest one in this sequence appears in the exception.
    missingId: {
      id = R.id.Bottom_Navigation;
      BottomNavigationView BottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (BottomNavigation == null) {
        break missingId;
      }

      id = R.id.Bottom_Sheet_Toolbar_Heading;
      TextView BottomSheetToolbarHeading = ViewBindings.findChildViewById(rootView, id);
      if (BottomSheetToolbarHeading == null) {
        break missingId;
      }

      id = R.id.Main_Bottom_Sheet;
      LinearLayout MainBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (MainBottomSheet == null) {
        break missingId;
      }

      id = R.id.Main_Bottom_Sheet_Container;
      CoordinatorLayout MainBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (MainBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.Toolbar_Card_View;
      CardView ToolbarCardView = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarCardView == null) {
        break missingId;
      }

      id = R.id.Toolbar_Main;
      Toolbar ToolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarMain == null) {
        break missingId;
      }

      // The drawer layout is found like any other descendant, so the layout must place it beneath
      // the RelativeLayout root.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast still needs the layout's root
      // element to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, BottomNavigation,
          BottomSheetToolbarHeading, MainBottomSheet, MainBottomSheetContainer, ToolbarCardView,
          ToolbarMain, drawerLayout, mainContent, navView);
    }
    // For example, if only nav_view is absent, id still holds R.id.nav_view and the message ends
    // in ":id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
