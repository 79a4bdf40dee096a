/*
 * Holds typed references to the views of the dialog_limited_time_withdraw_video layout: three
 * ConstraintLayout groups, five LimitedTimeWithdrawStepView instances, and assorted image and text
 * views. Callers inflate through either inflate overload, which both delegate to bind, or call
 * bind on an existing root. bind resolves the eighteen children one by one in the order of the
 * fields, and the first absent ID aborts with a NullPointerException naming that ID. On success it
 * wraps the root, which must be a ConstraintLayout, together with every found view in one
 * immutable binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;
import com.prinotro.dtllz.widget.LimitedTimeWithdrawStepView;

/**
 * View binding for dialog_limited_time_withdraw_video.
 */
public final class DialogLimitedTimeWithdrawVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group only references other views by ID. Setting its visibility or elevation changes every
   * view it references, so hiding a group also hides the views listed in the layout.
   */
  @NonNull
  public final Group groupBindOperation;

  @NonNull
  public final Group groupDoubt;

  @NonNull
  public final Group groupOperation;

  /**
   * This field is typed as TextView despite its prefix, and so is ivDoubt. ImageView calls such as
   * setImageResource cannot be made on either of them.
   */
  @NonNull
  public final TextView ivBindOperation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivDoubt;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivStepProgress;

  /**
   * The five step views all share the LimitedTimeWithdrawStepView type and are told apart only by
   * their IDs. Swapping two IDs in the layout would still bind without error.
   */
  @NonNull
  public final LimitedTimeWithdrawStepView stepAccountInfo;

  @NonNull
  public final LimitedTimeWithdrawStepView stepLaunch;

  @NonNull
  public final LimitedTimeWithdrawStepView stepPayoutAccount;

  @NonNull
  public final LimitedTimeWithdrawStepView stepReceiveMoney;

  @NonNull
  public final LimitedTimeWithdrawStepView stepWatchAd;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAutoVideoSeconds;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWatchAdProgress;

  private DialogLimitedTimeWithdrawVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBindOperation, @NonNull Group groupDoubt, @NonNull Group groupOperation, @NonNull TextView ivBindOperation, @NonNull ImageView ivClose, @NonNull TextView ivDoubt, @NonNull ImageView ivOperation, @NonNull ImageView ivStepProgress, @NonNull LimitedTimeWithdrawStepView stepAccountInfo, @NonNull LimitedTimeWithdrawStepView stepLaunch, @NonNull LimitedTimeWithdrawStepView stepPayoutAccount, @NonNull LimitedTimeWithdrawStepView stepReceiveMoney, @NonNull LimitedTimeWithdrawStepView stepWatchAd, @NonNull TextView tvAmount, @NonNull TextView tvAutoVideoSeconds, @NonNull TextView tvOperation, @NonNull TextView tvTimer, @NonNull TextView tvWatchAdProgress) {
    this.rootView = rootView;
    this.groupBindOperation = groupBindOperation;
    this.groupDoubt = groupDoubt;
    this.groupOperation = groupOperation;
    this.ivBindOperation = ivBindOperation;
    this.ivClose = ivClose;
    this.ivDoubt = ivDoubt;
    this.ivOperation = ivOperation;
    this.ivStepProgress = ivStepProgress;
    this.stepAccountInfo = stepAccountInfo;
    this.stepLaunch = stepLaunch;
    this.stepPayoutAccount = stepPayoutAccount;
    this.stepReceiveMoney = stepReceiveMoney;
    this.stepWatchAd = stepWatchAd;
    this.tvAmount = tvAmount;
    this.tvAutoVideoSeconds = tvAutoVideoSeconds;
    this.tvOperation = tvOperation;
    this.tvTimer = tvTimer;
    this.tvWatchAdProgress = tvWatchAdProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedTimeWithdrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedTimeWithdrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root as
    // this layout's ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_limited_time_withdraw_video, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedTimeWithdrawVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups either assigns a local or breaks out of this block, so the
    // constructor below runs only when all of them succeeded. The id variable records the last ID
    // tried, which the error below reports.
    missingId: {
      id = R.id.groupBindOperation;
      Group groupBindOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupBindOperation == null) {
        break missingId;
      }

      id = R.id.groupDoubt;
      Group groupDoubt = ViewBindings.findChildViewById(rootView, id);
      if (groupDoubt == null) {
        break missingId;
      }

      id = R.id.groupOperation;
      Group groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      id = R.id.ivBindOperation;
      TextView ivBindOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivBindOperation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDoubt;
      TextView ivDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubt == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivStepProgress;
      ImageView ivStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivStepProgress == null) {
        break missingId;
      }

      id = R.id.stepAccountInfo;
      // findChildViewById is generic, so the type comes from this assignment. If the view found
      // under this ID is some other class, a ClassCastException is thrown here rather than the
      // missing-view error.
      LimitedTimeWithdrawStepView stepAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepAccountInfo == null) {
        break missingId;
      }

      id = R.id.stepLaunch;
      LimitedTimeWithdrawStepView stepLaunch = ViewBindings.findChildViewById(rootView, id);
      if (stepLaunch == null) {
        break missingId;
      }

      id = R.id.stepPayoutAccount;
      LimitedTimeWithdrawStepView stepPayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (stepPayoutAccount == null) {
        break missingId;
      }

      id = R.id.stepReceiveMoney;
      LimitedTimeWithdrawStepView stepReceiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (stepReceiveMoney == null) {
        break missingId;
      }

      id = R.id.stepWatchAd;
      LimitedTimeWithdrawStepView stepWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (stepWatchAd == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAutoVideoSeconds;
      TextView tvAutoVideoSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoVideoSeconds == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWatchAdProgress;
      TextView tvWatchAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdProgress == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many parameters share the
      // types TextView, ImageView or the step view, so a swap here would still compile.
      return new DialogLimitedTimeWithdrawVideoBinding((ConstraintLayout) rootView, groupBindOperation, groupDoubt, groupOperation, ivBindOperation, ivClose, ivDoubt, ivOperation, ivStepProgress, stepAccountInfo, stepLaunch, stepPayoutAccount, stepReceiveMoney, stepWatchAd, tvAmount, tvAutoVideoSeconds, tvOperation, tvTimer, tvWatchAdProgress);
    }
    // getResourceName turns the int ID into its package:type/entry form. The message therefore
    // ends with, for example, id/tvTimer when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
