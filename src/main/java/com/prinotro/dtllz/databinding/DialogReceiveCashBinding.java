/*
 * Holds typed references to the views of the dialog_receive_cash layout: two
 * CongratulationRewardView instances, a close image, a second image, a ProgressBar, a Space and
 * three text views. Callers get an instance through either inflate overload, both of which end in
 * bind, or by calling bind on an existing root. bind looks up the nine children in field order and
 * throws on the first one missing, naming its resource. Once built, the binding's references never
 * change and none is null.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;
import com.yb.common.view.CongratulationRewardView;

/**
 * View binding for dialog_receive_cash.
 */
public final class DialogReceiveCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * crvCoin and crvMoney share one type from another package and differ only by ID. bind resolves
   * crvCoin first, so if both are missing the error names crvCoin.
   */
  @NonNull
  public final CongratulationRewardView crvCoin;

  @NonNull
  public final CongratulationRewardView crvMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoAdOperation;

  /**
   * A ProgressBar clamps values passed to setProgress into the range from 0 to its max. A progress
   * above the max therefore shows as full instead of failing.
   */
  @NonNull
  public final ProgressBar pbWithdrawProgress;

  /**
   * A Space draws nothing, so this reference is useful only for the space's size, position or
   * visibility.
   */
  @NonNull
  public final Space spaceProgressIcon;

  @NonNull
  public final TextView tvReceiveMultiple;

  @NonNull
  public final TextView tvWithdrawProgress;

  @NonNull
  public final TextView tvWithdrawTip;

  private DialogReceiveCashBinding(@NonNull ConstraintLayout rootView, @NonNull CongratulationRewardView crvCoin, @NonNull CongratulationRewardView crvMoney, @NonNull ImageView ivClose, @NonNull ImageView ivVideoAdOperation, @NonNull ProgressBar pbWithdrawProgress, @NonNull Space spaceProgressIcon, @NonNull TextView tvReceiveMultiple, @NonNull TextView tvWithdrawProgress, @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.crvCoin = crvCoin;
    this.crvMoney = crvMoney;
    this.ivClose = ivClose;
    this.ivVideoAdOperation = ivVideoAdOperation;
    this.pbWithdrawProgress = pbWithdrawProgress;
    this.spaceProgressIcon = spaceProgressIcon;
    this.tvReceiveMultiple = tvReceiveMultiple;
    this.tvWithdrawProgress = tvWithdrawProgress;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below, so the returned root is this layout's
    // ConstraintLayout even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_receive_cash, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. id holds the ID being searched at
    // the moment of the break, which is the one the error below reports.
    missingId: {
      id = R.id.crvCoin;
      CongratulationRewardView crvCoin = ViewBindings.findChildViewById(rootView, id);
      if (crvCoin == null) {
        break missingId;
      }

      id = R.id.crvMoney;
      CongratulationRewardView crvMoney = ViewBindings.findChildViewById(rootView, id);
      if (crvMoney == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVideoAdOperation;
      ImageView ivVideoAdOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdOperation == null) {
        break missingId;
      }

      id = R.id.pbWithdrawProgress;
      // The generic lookup takes its type from this assignment. A view of another class under this
      // ID would throw ClassCastException here.
      ProgressBar pbWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbWithdrawProgress == null) {
        break missingId;
      }

      id = R.id.spaceProgressIcon;
      Space spaceProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceProgressIcon == null) {
        break missingId;
      }

      id = R.id.tvReceiveMultiple;
      TextView tvReceiveMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveMultiple == null) {
        break missingId;
      }

      id = R.id.tvWithdrawProgress;
      TextView tvWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawProgress == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      // This line runs only when all nine views were found. It then casts the root, which fails
      // with ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogReceiveCashBinding((ConstraintLayout) rootView, crvCoin, crvMoney, ivClose, ivVideoAdOperation, pbWithdrawProgress, spaceProgressIcon, tvReceiveMultiple, tvWithdrawProgress, tvWithdrawTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
