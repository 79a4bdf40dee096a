/*
 * Binds an image view and two text views of the view_limited_time_withdraw_step layout under a
 * ConstraintLayout root. Both inflate overloads lead to bind. bind checks the children in the
 * order ivStepStatus, tvBindWeChat, tvStepTitle and throws a NullPointerException naming the first
 * one missing, so a returned binding has every field set.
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
 * View binding for view_limited_time_withdraw_step.
 */
public final class ViewLimitedTimeWithdrawStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStepStatus;

  @NonNull
  public final TextView tvBindWeChat;

  @NonNull
  public final TextView tvStepTitle;

  private ViewLimitedTimeWithdrawStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStepStatus, @NonNull TextView tvBindWeChat, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivStepStatus = ivStepStatus;
    this.tvBindWeChat = tvBindWeChat;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitedTimeWithdrawStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitedTimeWithdrawStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the step layout itself. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_limited_time_withdraw_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitedTimeWithdrawStepBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still names the view that came back
    // null.
    missingId: {
      id = R.id.ivStepStatus;
      ImageView ivStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepStatus == null) {
        break missingId;
      }

      id = R.id.tvBindWeChat;
      TextView tvBindWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWeChat == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The root is passed on as a ConstraintLayout; a different root element type throws
      // ClassCastException here.
      return new ViewLimitedTimeWithdrawStepBinding((ConstraintLayout) rootView, ivStepStatus, tvBindWeChat, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
