/*
 * Holds typed references to the view_congratulation_reward layout: a ConstraintLayout root with a
 * required reward icon and two text views. inflate builds the layout and hands its root to bind,
 * which checks the three ids in order and either builds the binding or throws naming the first
 * missing one.
 */
package com.yb.common.databinding;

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

import com.yb.common.R;

/**
 * View binding for view_congratulation_reward.
 */
public final class ViewCongratulationRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardHighest;

  @NonNull
  public final TextView tvRewardNum;

  private ViewCongratulationRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRewardIcon, @NonNull TextView tvRewardHighest, @NonNull TextView tvRewardNum) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardHighest = tvRewardHighest;
    this.tvRewardNum = tvRewardNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCongratulationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCongratulationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_congratulation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCongratulationRewardBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: if tvRewardHighest and tvRewardNum are both missing, the
    // break happens after the second lookup, so the message names tvRewardHighest.
    missingId: {
      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tvRewardHighest;
      TextView tvRewardHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardHighest == null) {
        break missingId;
      }

      id = R.id.tvRewardNum;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCongratulationRewardBinding((ConstraintLayout) rootView, ivRewardIcon, tvRewardHighest, tvRewardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
