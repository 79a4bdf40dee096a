/*
 * Wraps the fragment_mine_tab layout, whose only bound view is its ConstraintLayout root. bind
 * looks up no children, so it can fail only on a null root or a root of the wrong type.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotro.dtllz.R;

/**
 * View binding for fragment_mine_tab.
 */
public final class FragmentMineTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMineTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTabBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for child lookups, since there are none to fail. A null
    // root is reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting is the only check on the view's shape, so a non-ConstraintLayout root throws
    // ClassCastException here.
    return new FragmentMineTabBinding((ConstraintLayout) rootView);
  }
}
