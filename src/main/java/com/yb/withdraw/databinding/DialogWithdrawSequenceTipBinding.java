/*
 * Binds the dialog_withdraw_sequence_tip layout: an ImageView ivClose and a TextView ivOperation
 * under a ConstraintLayout root. inflate creates the views and calls bind, which finds both by id
 * and throws, naming the missing id, if either is absent.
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
 * View binding for dialog_withdraw_sequence_tip.
 */
public final class DialogWithdrawSequenceTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivOperation;

  private DialogWithdrawSequenceTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView ivOperation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOperation = ivOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSequenceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSequenceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is a separate step controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.dialog_withdraw_sequence_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSequenceTipBinding bind(@NonNull View rootView) {
    int id;
    // ivClose is looked up before ivOperation, and id is updated first each time, so the reported
    // id is the first missing one.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      TextView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogWithdrawSequenceTipBinding((ConstraintLayout) rootView, ivClose, ivOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
