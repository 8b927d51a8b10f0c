/*
 * Same shape as the plain loading binding, but it inflates loading_layout_white; the root
 * RelativeLayout is exposed both through getRoot and through LoadingLayout. The inflate overloads
 * feed the new root to bind, which only checks for null and casts.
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

public final class LoadingLayoutWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LoadingLayout;

  private LoadingLayoutWhiteBinding(@NonNull RelativeLayout rootView,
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
  

  public static LoadingLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so parent's layout params apply while the returned view is still the
    // layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_layout_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked, so bind wraps any RelativeLayout passed to it, including one inflated from
    // a different layout file.
    RelativeLayout LoadingLayout = (RelativeLayout) rootView;

    return new LoadingLayoutWhiteBinding((RelativeLayout) rootView, LoadingLayout);
  }
}
