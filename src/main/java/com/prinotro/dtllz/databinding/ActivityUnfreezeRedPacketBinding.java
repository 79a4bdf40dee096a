/*
 * Binds the activity_unfreeze_red_packet layout to seventeen typed child views plus its
 * ConstraintLayout root. They are two ConstraintLayout Groups, two LottieAnimationViews, an
 * ImageFilterView, a ProgressBar, a MarqueeRecyclerView, one ImageView and nine TextViews. inflate
 * creates the tree and calls bind, which looks every id up in declaration order and returns only
 * when all are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. Because construction happens only after every lookup, each field of a live
 * instance is non-null.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;
import com.airbnb.lottie.LottieAnimationView;
import com.prinotro.dtllz.widget.MarqueeRecyclerView;

/**
 * View binding for activity_unfreeze_red_packet.
 */
public final class ActivityUnfreezeRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Groups from ConstraintLayout: setting the visibility of groupPopupContent or groupSuperRed
   * applies it to the views each one references in the layout.
   */
  @NonNull
  public final Group groupPopupContent;

  @NonNull
  public final Group groupSuperRed;

  /**
   * ivAnswerTipAnim and ivProgressAnim are separate LottieAnimationView instances with their own
   * ids.
   */
  @NonNull
  public final LottieAnimationView ivAnswerTipAnim;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ImageFilterView, a ConstraintLayout ImageView subclass, while the similarly named
   * tvOperation is a separate TextView.
   */
  @NonNull
  public final ImageFilterView ivOperation;

  @NonNull
  public final LottieAnimationView ivProgressAnim;

  /**
   * A TextView despite the iv prefix.
   */
  @NonNull
  public final TextView ivSuperRedEntrance;

  /**
   * pbProgress is a ProgressBar; tvProgress, tvIncreaseProgress and tvUnfreezeProgress are
   * TextViews bound separately.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final MarqueeRecyclerView rvMarquee;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIncreaseProgress;

  @NonNull
  public final TextView tvLeftDays;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPopupContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvUnfreezeProgress;

  /**
   * Receives views in the same order as bind looks them up; nine of the parameters are TextViews,
   * so a swapped argument would still compile.
   */
  private ActivityUnfreezeRedPacketBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPopupContent, @NonNull Group groupSuperRed, @NonNull LottieAnimationView ivAnswerTipAnim, @NonNull ImageView ivBack, @NonNull ImageFilterView ivOperation, @NonNull LottieAnimationView ivProgressAnim, @NonNull TextView ivSuperRedEntrance, @NonNull ProgressBar pbProgress, @NonNull MarqueeRecyclerView rvMarquee, @NonNull TextView tvAmount, @NonNull TextView tvIncreaseProgress, @NonNull TextView tvLeftDays, @NonNull TextView tvOperation, @NonNull TextView tvPopupContent, @NonNull TextView tvProgress, @NonNull TextView tvRule, @NonNull TextView tvUnfreezeProgress) {
    this.rootView = rootView;
    this.groupPopupContent = groupPopupContent;
    this.groupSuperRed = groupSuperRed;
    this.ivAnswerTipAnim = ivAnswerTipAnim;
    this.ivBack = ivBack;
    this.ivOperation = ivOperation;
    this.ivProgressAnim = ivProgressAnim;
    this.ivSuperRedEntrance = ivSuperRedEntrance;
    this.pbProgress = pbProgress;
    this.rvMarquee = rvMarquee;
    this.tvAmount = tvAmount;
    this.tvIncreaseProgress = tvIncreaseProgress;
    this.tvLeftDays = tvLeftDays;
    this.tvOperation = tvOperation;
    this.tvPopupContent = tvPopupContent;
    this.tvProgress = tvProgress;
    this.tvRule = tvRule;
    this.tvUnfreezeProgress = tvUnfreezeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnfreezeRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnfreezeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment, when asked for, is done by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unfreeze_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnfreezeRedPacketBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; it is the only value carried from the lookups to the error path.
    int id;
    // Each break jumps past the constructor to the throw; seventeen consecutive checks must pass
    // for the method to return.
    missingId: {
      id = R.id.groupPopupContent;
      Group groupPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupPopupContent == null) {
        break missingId;
      }

      id = R.id.groupSuperRed;
      Group groupSuperRed = ViewBindings.findChildViewById(rootView, id);
      if (groupSuperRed == null) {
        break missingId;
      }

      id = R.id.ivAnswerTipAnim;
      LottieAnimationView ivAnswerTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTipAnim == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageFilterView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivProgressAnim;
      LottieAnimationView ivProgressAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressAnim == null) {
        break missingId;
      }

      id = R.id.ivSuperRedEntrance;
      TextView ivSuperRedEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperRedEntrance == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvMarquee;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // would throw ClassCastException at this assignment instead of breaking out.
      MarqueeRecyclerView rvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (rvMarquee == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvIncreaseProgress;
      TextView tvIncreaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseProgress == null) {
        break missingId;
      }

      id = R.id.tvLeftDays;
      TextView tvLeftDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDays == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvPopupContent;
      TextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvUnfreezeProgress;
      TextView tvUnfreezeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfreezeProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUnfreezeRedPacketBinding((ConstraintLayout) rootView, groupPopupContent, groupSuperRed, ivAnswerTipAnim, ivBack, ivOperation, ivProgressAnim, ivSuperRedEntrance, pbProgress, rvMarquee, tvAmount, tvIncreaseProgress, tvLeftDays, tvOperation, tvPopupContent, tvProgress, tvRule, tvUnfreezeProgress);
    }
    // E.g. with every view up to rvMarquee found and tvAmount missing, id equals R.id.tvAmount,
    // the remaining seven lookups are skipped, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
