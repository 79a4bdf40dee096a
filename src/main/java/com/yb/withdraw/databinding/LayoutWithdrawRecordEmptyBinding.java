/*
 * Binds layout_withdraw_record_empty, whose root is itself a TextView with no child views to look
 * up; bind simply wraps the given root.
 */
package com.yb.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yb.withdraw.R;

/**
 * View binding for layout_withdraw_record_empty.
 */
public final class LayoutWithdrawRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutWithdrawRecordEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the attachToParent check.
    View root = inflater.inflate(R.layout.layout_withdraw_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawRecordEmptyBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a TextView.
    return new LayoutWithdrawRecordEmptyBinding((TextView) rootView);
  }
}
