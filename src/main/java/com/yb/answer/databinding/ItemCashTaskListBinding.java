/*
 * Binds a list row layout with a title, a reward number, a progress bar with its text, and an
 * operation area. The instance is built only when all six children exist under the root. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, then
 * delegate to bind. bind checks each ID in turn and throws on the first one it cannot find.
 */
package com.yb.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.answer.R;

/**
 * View binding for item_cash_task_list.
 */
public final class ItemCashTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * through this field.
   */
  @NonNull
  public final View ivOperation;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind is the only caller, and it passes only non-null lookup results.
   */
  private ItemCashTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull View ivOperation, @NonNull ProgressBar pbProgress, @NonNull TextView tvOperation, @NonNull TextView tvProgress, @NonNull TextView tvRewardNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOperation = ivOperation;
    this.pbProgress = pbProgress;
    this.tvOperation = tvOperation;
    this.tvProgress = tvProgress;
    this.tvRewardNum = tvRewardNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root is done separately so the row
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_cash_task_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashTaskListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below skips the return and jumps to the exception, with id still
    // holding the failed ID.
    missingId: {
      id = R.id.ivOperation;
      View ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRewardNum;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemCashTaskListBinding((ConstraintLayout) rootView, ivOperation, pbProgress, tvOperation, tvProgress, tvRewardNum, tvTitle);
    }
    // Builds the resource name of the failed ID for the exception message. Only the first missing
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
