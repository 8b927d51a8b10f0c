/*
 * Binds the loading layout, whose root RelativeLayout is itself the exposed LoadingLayout, so no
 * child lookups are needed. The inflate overloads build the tree from loading_layout and pass its
 * root to bind, which wraps it after a null check.
 */
package com.cydeza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeza.user.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LoadingLayout;

  private LoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LoadingLayout) {
    this.rootView = rootView;
    this.LoadingLayout = LoadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  

  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the returned view is the layout root, and parent is still used
    // for layout params; the optional attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with message rootView
    // before the cast is reached. A non-null view that is not a RelativeLayout throws
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // LoadingLayout and getRoot() return the same object, held in two fields.
    RelativeLayout LoadingLayout = (RelativeLayout) rootView;

    return new LoadingLayoutBinding((RelativeLayout) rootView, LoadingLayout);
  }
}
