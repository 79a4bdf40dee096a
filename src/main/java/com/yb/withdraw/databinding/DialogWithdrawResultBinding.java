/*
 * Binds the dialog_withdraw_result layout, exposing eight children of a ConstraintLayout root:
 * ImageViews ivClose, ivHeadAvatar and ivIcon, a TextView ivOperation, a plain View ivTopBoard,
 * and TextViews for amount, channel and nickname. Either inflate builds the tree and hands its
 * root to bind. bind looks the children up by id in declaration order and throws on the first one
 * it cannot find, so a returned binding always has every field set.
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
 * View binding for dialog_withdraw_result.
 */
public final class DialogWithdrawResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivOperation;

  @NonNull
  public final View ivTopBoard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvNickname;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private DialogWithdrawResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivHeadAvatar, @NonNull ImageView ivIcon, @NonNull TextView ivOperation, @NonNull View ivTopBoard, @NonNull TextView tvAmount, @NonNull TextView tvChannel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivIcon = ivIcon;
    this.ivOperation = ivOperation;
    this.ivTopBoard = ivTopBoard;
    this.tvAmount = tvAmount;
    this.tvChannel = tvChannel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so parent only contributes layout params; the root is added to
    // parent in the following step when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawResultBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before calling findChildViewById, so a break leaves id pointing at the
    // missing view; with ivIcon and tvNickname both absent, ivIcon is reported because it is
    // checked first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeadAvatar;
      ImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      TextView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivTopBoard;
      View ivTopBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBoard == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new DialogWithdrawResultBinding((ConstraintLayout) rootView, ivClose, ivHeadAvatar, ivIcon, ivOperation, ivTopBoard, tvAmount, tvChannel, tvNickname);
    }
    // The id's resource name is put into the exception message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
