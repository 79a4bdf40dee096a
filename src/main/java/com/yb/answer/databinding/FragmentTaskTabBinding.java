/*
 * Holds direct references to the 18 child views of the task-tab layout, plus its root, so callers
 * can read and update them without repeated lookups. Both inflate overloads end in bind, and a
 * caller can also pass an already inflated root to bind itself. bind looks up every child by ID in
 * a fixed order and builds the holder only when all of them are found. Otherwise it throws with
 * the name of the first missing ID. Every field is final and set once in the private constructor,
 * so the instance holds no state that changes later.
 */
package com.yb.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.answer.R;

/**
 * View binding for fragment_task_tab.
 */
public final class FragmentTaskTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type holds because bind
   * casts the root before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group fields are ConstraintLayout helpers. Setting a group's visibility applies to every view
   * the group references, so these three show or hide whole clusters of views together.
   */
  @NonNull
  public final Group groupBalanceCoinTip;

  @NonNull
  public final Group groupBalanceMoneyTip;

  @NonNull
  public final Group groupSuperRed;

  /**
   * Despite the iv prefix, this field and the five after it are typed TextView. Callers get the
   * type the layout declares for each ID, not the type the name suggests.
   */
  @NonNull
  public final TextView ivBalanceCoinWithdraw;

  @NonNull
  public final TextView ivBalanceMoneyWithdraw;

  @NonNull
  public final TextView ivReceiveCashEntrance;

  @NonNull
  public final TextView ivReceiveCoinOperation;

  @NonNull
  public final TextView ivSuperRedEntrance;

  @NonNull
  public final TextView ivUnfreezeEntrance;

  @NonNull
  public final ProgressBar pbReceiveCoinProgress;

  /**
   * Only the reference is held here. The adapter and layout manager must be set by whoever uses
   * this binding.
   */
  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvBalanceCoinNum;

  @NonNull
  public final TextView tvBalanceCoinTip;

  @NonNull
  public final TextView tvBalanceMoneyNum;

  @NonNull
  public final TextView tvBalanceMoneyTip;

  @NonNull
  public final TextView tvReceiveCoinWithdrawProgress;

  @NonNull
  public final TextView tvReceiveCoinWithdrawTip;

  @NonNull
  public final TextView tvUnfreezeAmount;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentTaskTabBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBalanceCoinTip, @NonNull Group groupBalanceMoneyTip, @NonNull Group groupSuperRed, @NonNull TextView ivBalanceCoinWithdraw, @NonNull TextView ivBalanceMoneyWithdraw, @NonNull TextView ivReceiveCashEntrance, @NonNull TextView ivReceiveCoinOperation, @NonNull TextView ivSuperRedEntrance, @NonNull TextView ivUnfreezeEntrance, @NonNull ProgressBar pbReceiveCoinProgress, @NonNull RecyclerView rvTaskList, @NonNull TextView tvBalanceCoinNum, @NonNull TextView tvBalanceCoinTip, @NonNull TextView tvBalanceMoneyNum, @NonNull TextView tvBalanceMoneyTip, @NonNull TextView tvReceiveCoinWithdrawProgress, @NonNull TextView tvReceiveCoinWithdrawTip, @NonNull TextView tvUnfreezeAmount) {
    this.rootView = rootView;
    this.groupBalanceCoinTip = groupBalanceCoinTip;
    this.groupBalanceMoneyTip = groupBalanceMoneyTip;
    this.groupSuperRed = groupSuperRed;
    this.ivBalanceCoinWithdraw = ivBalanceCoinWithdraw;
    this.ivBalanceMoneyWithdraw = ivBalanceMoneyWithdraw;
    this.ivReceiveCashEntrance = ivReceiveCashEntrance;
    this.ivReceiveCoinOperation = ivReceiveCoinOperation;
    this.ivSuperRedEntrance = ivSuperRedEntrance;
    this.ivUnfreezeEntrance = ivUnfreezeEntrance;
    this.pbReceiveCoinProgress = pbReceiveCoinProgress;
    this.rvTaskList = rvTaskList;
    this.tvBalanceCoinNum = tvBalanceCoinNum;
    this.tvBalanceCoinTip = tvBalanceCoinTip;
    this.tvBalanceMoneyNum = tvBalanceMoneyNum;
    this.tvBalanceMoneyTip = tvBalanceMoneyTip;
    this.tvReceiveCoinWithdrawProgress = tvReceiveCoinWithdrawProgress;
    this.tvReceiveCoinWithdrawTip = tvReceiveCoinWithdrawTip;
    this.tvUnfreezeAmount = tvUnfreezeAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, so it can be added to a container or returned from a
    // fragment's view creation.
    return rootView;
  }

  @NonNull
  public static FragmentTaskTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from. They
    // take effect only once the root is added to a container that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here. The parent, if any, only supplies layout params,
    // and inflate then returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_task_tab, parent, false);
    // Passing true requires a non-null parent. With a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskTabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID whose
    // lookup failed.
    int id;
    // Any break leaves this block and skips the return, so only a lookup failure reaches the code
    // after it.
    missingId: {
      id = R.id.groupBalanceCoinTip;
      // Searches the root's children and their descendants, not the root itself. It yields null
      // when the ID is absent or the root is not a ViewGroup.
      Group groupBalanceCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (groupBalanceCoinTip == null) {
        break missingId;
      }

      id = R.id.groupBalanceMoneyTip;
      Group groupBalanceMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (groupBalanceMoneyTip == null) {
        break missingId;
      }

      id = R.id.groupSuperRed;
      Group groupSuperRed = ViewBindings.findChildViewById(rootView, id);
      if (groupSuperRed == null) {
        break missingId;
      }

      id = R.id.ivBalanceCoinWithdraw;
      TextView ivBalanceCoinWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceCoinWithdraw == null) {
        break missingId;
      }

      id = R.id.ivBalanceMoneyWithdraw;
      TextView ivBalanceMoneyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceMoneyWithdraw == null) {
        break missingId;
      }

      id = R.id.ivReceiveCashEntrance;
      TextView ivReceiveCashEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveCashEntrance == null) {
        break missingId;
      }

      id = R.id.ivReceiveCoinOperation;
      TextView ivReceiveCoinOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveCoinOperation == null) {
        break missingId;
      }

      id = R.id.ivSuperRedEntrance;
      TextView ivSuperRedEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperRedEntrance == null) {
        break missingId;
      }

      id = R.id.ivUnfreezeEntrance;
      TextView ivUnfreezeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfreezeEntrance == null) {
        break missingId;
      }

      id = R.id.pbReceiveCoinProgress;
      ProgressBar pbReceiveCoinProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbReceiveCoinProgress == null) {
        break missingId;
      }

      // Worked case: if every earlier lookup succeeds but this one returns null, the break leaves
      // id set to R.id.rvTaskList. The exception message then names that resource.
      id = R.id.rvTaskList;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoinNum;
      TextView tvBalanceCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoinNum == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoinTip;
      TextView tvBalanceCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoinTip == null) {
        break missingId;
      }

      id = R.id.tvBalanceMoneyNum;
      TextView tvBalanceMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMoneyNum == null) {
        break missingId;
      }

      id = R.id.tvBalanceMoneyTip;
      TextView tvBalanceMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMoneyTip == null) {
        break missingId;
      }

      id = R.id.tvReceiveCoinWithdrawProgress;
      TextView tvReceiveCoinWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoinWithdrawProgress == null) {
        break missingId;
      }

      id = R.id.tvReceiveCoinWithdrawTip;
      TextView tvReceiveCoinWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoinWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tvUnfreezeAmount;
      TextView tvUnfreezeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfreezeAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new FragmentTaskTabBinding((ConstraintLayout) rootView, groupBalanceCoinTip, groupBalanceMoneyTip, groupSuperRed, ivBalanceCoinWithdraw, ivBalanceMoneyWithdraw, ivReceiveCashEntrance, ivReceiveCoinOperation, ivSuperRedEntrance, ivUnfreezeEntrance, pbReceiveCoinProgress, rvTaskList, tvBalanceCoinNum, tvBalanceCoinTip, tvBalanceMoneyNum, tvBalanceMoneyTip, tvReceiveCoinWithdrawProgress, tvReceiveCoinWithdrawTip, tvUnfreezeAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
