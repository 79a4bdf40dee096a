/*
 * Binds the dialog_withdraw_condition_tip layout: two ImageViews, ivClose and ivOperation, and
 * four TextViews for the condition content, the progress, the dialog title and tvOperation.
 * inflate creates the views and passes the root to bind. bind resolves the six children by id in a
 * fixed order and builds the binding only when all of them exist.
 */
package com.yb.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.withdraw.R;

/**
 * View binding for dialog_withdraw_condition_tip.
 */
public final class DialogWithdrawConditionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvConditionContent;

  @NonNull
  public final TextView tvConditionProgress;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOperation;

  /**
   * Private; bind is the only caller, once all six views have been found.
   */
  private DialogWithdrawConditionTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivOperation, @NonNull TextView tvConditionContent, @NonNull TextView tvConditionProgress, @NonNull TextView tvDialogTitle, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOperation = ivOperation;
    this.tvConditionContent = tvConditionContent;
    this.tvConditionProgress = tvConditionProgress;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawConditionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawConditionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching is done separately below, so the
    // view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_withdraw_condition_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawConditionTipBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the first missing one; with only
    // tvDialogTitle absent, the message names tvDialogTitle.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tvConditionContent;
      TextView tvConditionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionContent == null) {
        break missingId;
      }

      id = R.id.tvConditionProgress;
      TextView tvConditionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionProgress == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout root
      // has another type.
      return new DialogWithdrawConditionTipBinding((ConstraintLayout) rootView, ivClose, ivOperation, tvConditionContent, tvConditionProgress, tvDialogTitle, tvOperation);
    }
    // Resolves the numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
