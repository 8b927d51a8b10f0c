/*
 * Binds the my_rides_activity layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up five required child views by id, then either wraps them with the
 * root in an instance whose fields never change, or throws. Callers use getRoot() for the whole
 * tree and reach the list, the two message text views, the refresh layout and the toolbar through
 * the public final fields, which bind never leaves null.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeza.user.R;

public final class MyRidesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView BookingsMasterDataRecyclerView;

  @NonNull
  public final TextView NoBookingsTextView;

  @NonNull
  public final TextView NoInternetTextView;

  /**
   * The field name matches its type name, so inside this class a qualified name such as
   * SwipeRefreshLayout.X is read as the field rather than the class, and nested types there need
   * their full package name.
   */
  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final Toolbar ToolbarClose;

  private MyRidesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView BookingsMasterDataRecyclerView, @NonNull TextView NoBookingsTextView,
      @NonNull TextView NoInternetTextView,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull Toolbar ToolbarClose) {
    this.rootView = rootView;
    this.BookingsMasterDataRecyclerView = BookingsMasterDataRecyclerView;
    this.NoBookingsTextView = NoBookingsTextView;
    this.NoInternetTextView = NoInternetTextView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.ToolbarClose = ToolbarClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRidesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRidesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, and bind needs
    // that root; a given parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.my_rides_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRidesActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it holding the
    // first missing view's id, and the lookups after that one never run.
    missingId: {
      id = R.id.Bookings_Master_Data_Recycler_View;
      RecyclerView BookingsMasterDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BookingsMasterDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.No_Bookings_Text_View;
      TextView NoBookingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoBookingsTextView == null) {
        break missingId;
      }

      id = R.id.No_Internet_Text_View;
      TextView NoInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetTextView == null) {
        break missingId;
      }

      id = R.id.Swipe_Refresh_Layout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.Toolbar_Close;
      Toolbar ToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new MyRidesActivityBinding((RelativeLayout) rootView, BookingsMasterDataRecyclerView,
          NoBookingsTextView, NoInternetTextView, SwipeRefreshLayout, ToolbarClose);
    }
    // Example: if No_Bookings_Text_View is absent, id still holds that id here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
