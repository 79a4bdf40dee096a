/*
 * Binds the six child views of the popup_withdraw_notification layout under a ConstraintLayout
 * root: an avatar image, four text views for amount, description, nickname and time, and a plain
 * view named viewShadow. inflate creates the tree and delegates to bind, which resolves the
 * children one by one. The instance is built only when all six are present. Every field is final,
 * so each binding reflects the views of a single root.
 */
package com.prinotro.dtllz.databinding;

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

import com.prinotro.dtllz.R;

/**
 * View binding for popup_withdraw_notification.
 */
public final class PopupWithdrawNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewShadow;

  private PopupWithdrawNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeadAvatar, @NonNull TextView tvAmount, @NonNull TextView tvDesc, @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivHeadAvatar = ivHeadAvatar;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWithdrawNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWithdrawNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching waits for the check below, where
    // a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.popup_withdraw_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWithdrawNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from ivHeadAvatar to viewShadow, and the first one that comes
    // back null breaks out with id set to it. For example, when tvDesc and tvTime are both
    // missing, the message names tvDesc only.
    missingId: {
      id = R.id.ivHeadAvatar;
      ImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new PopupWithdrawNotificationBinding((ConstraintLayout) rootView, ivHeadAvatar, tvAmount, tvDesc, tvNickname, tvTime, viewShadow);
    }
    // Resolves the id to its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
