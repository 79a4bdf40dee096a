/*
 * Binds a task row layout that has two animation views, an icon, an operation area, and title,
 * progress, reward and operation texts. The inflate overloads inflate without attaching and may
 * then add the root to a parent. Both then pass the root to bind. bind finds each of the eight
 * children by ID in declaration order and returns a holder whose final fields never change. If any
 * lookup fails, it throws naming the first missing ID.
 */
package com.yb.answer.databinding;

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
import com.airbnb.lottie.LottieAnimationView;

import com.yb.answer.R;

/**
 * View binding for item_task_list.
 */
public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both animation fields use LottieAnimationView, so callers can set, play and stop animations
   * through them directly.
   */
  @NonNull
  public final LottieAnimationView ivFingerAnim;

  @NonNull
  public final LottieAnimationView ivLottieAnim;

  /**
   * An ImageView, unlike the TextView operation label further down, so it takes drawables rather
   * than text.
   */
  @NonNull
  public final ImageView ivTaskIcon;

  /**
   * Typed as plain View. Only View methods like visibility and click handling are reachable
   * through it.
   */
  @NonNull
  public final View ivTaskOperation;

  @NonNull
  public final TextView tvTaskOperation;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskRewardNum;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private. Callers must go through bind or inflate, which guarantee all eight views were found.
   */
  private ItemTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivFingerAnim, @NonNull LottieAnimationView ivLottieAnim, @NonNull ImageView ivTaskIcon, @NonNull View ivTaskOperation, @NonNull TextView tvTaskOperation, @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskRewardNum, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivFingerAnim = ivFingerAnim;
    this.ivLottieAnim = ivLottieAnim;
    this.ivTaskIcon = ivTaskIcon;
    this.ivTaskOperation = ivTaskOperation;
    this.tvTaskOperation = tvTaskOperation;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskRewardNum = tvTaskRewardNum;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the row itself. The parent is still used to give
    // the root its layout params.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null stops the sequence. Later IDs are
      // never checked in that case.
      id = R.id.ivFingerAnim;
      LottieAnimationView ivFingerAnim = ViewBindings.findChildViewById(rootView, id);
      // The break skips the constructor and leads to the exception below, with id equal to this
      // ID.
      if (ivFingerAnim == null) {
        break missingId;
      }

      id = R.id.ivLottieAnim;
      LottieAnimationView ivLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieAnim == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.ivTaskOperation;
      View ivTaskOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskOperation == null) {
        break missingId;
      }

      id = R.id.tvTaskOperation;
      TextView tvTaskOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOperation == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvTaskRewardNum;
      TextView tvTaskRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRewardNum == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here
      // even when every child exists.
      return new ItemTaskListBinding((ConstraintLayout) rootView, ivFingerAnim, ivLottieAnim, ivTaskIcon, ivTaskOperation, tvTaskOperation, tvTaskProgress, tvTaskRewardNum, tvTaskTitle);
    }
    // Converts the failed ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
