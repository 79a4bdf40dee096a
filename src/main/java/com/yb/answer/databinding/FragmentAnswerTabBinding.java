/*
 * Gives typed, non-null references to 23 views of the fragment_answer_tab layout plus its
 * ConstraintLayout root. inflate inflates the layout detached, adds it to the given parent if
 * asked, and passes the root to bind. bind fetches each id in a fixed order inside a labeled
 * block. The first lookup that returns null breaks out with the id variable still holding that
 * view's id, which becomes the resource name in the thrown NullPointerException; when every lookup
 * succeeds, the block returns the finished binding.
 */
package com.yb.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.yb.answer.R;
import com.yb.answer.view.QuestionOptionView;

/**
 * View binding for fragment_answer_tab.
 */
public final class FragmentAnswerTabBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to this type, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout's view with this id must be a TextView or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivBalanceCoinWithdraw;

  @NonNull
  public final TextView ivBalanceMoneyWithdraw;

  @NonNull
  public final TextView ivCashTaskEntrance;

  @NonNull
  public final TextView ivReceiveCashEntrance;

  @NonNull
  public final TextView ivSuperRedEntrance;

  @NonNull
  public final TextView ivUnfreezeEntrance;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of every view it references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupBalanceCoinTip;

  @NonNull
  public final Group groupBalanceMoneyTip;

  /**
   * Like the other three groups, this one toggles all of its referenced views at once.
   */
  @NonNull
  public final Group groupCashTask;

  @NonNull
  public final Group groupSuperRed;

  /**
   * Typed as LottieAnimationView, so bind throws ClassCastException if the layout uses a plain
   * ImageView under this id.
   */
  @NonNull
  public final LottieAnimationView ivAnswerTipAnim;

  /**
   * optionFirst and optionSecond share the custom QuestionOptionView type and differ only by id.
   */
  @NonNull
  public final QuestionOptionView optionFirst;

  @NonNull
  public final QuestionOptionView optionSecond;

  @NonNull
  public final ProgressBar pbCashTask;

  /**
   * A Space takes up room in the layout without drawing, so other views can be constrained to it.
   */
  @NonNull
  public final Space spaceTipAnim;

  @NonNull
  public final TextView tvBalanceCoinNum;

  @NonNull
  public final TextView tvBalanceCoinTip;

  @NonNull
  public final TextView tvBalanceMoneyNum;

  @NonNull
  public final TextView tvBalanceMoneyTip;

  @NonNull
  public final TextView tvCashTaskEntranceTip;

  @NonNull
  public final TextView tvCashTaskProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvUnfreezeAmount;

  /**
   * Private; only bind calls it, after all 23 lookups have succeeded, so no field is ever null.
   */
  private FragmentAnswerTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBalanceCoinWithdraw, @NonNull TextView ivBalanceMoneyWithdraw, @NonNull TextView ivCashTaskEntrance, @NonNull TextView ivReceiveCashEntrance, @NonNull TextView ivSuperRedEntrance, @NonNull TextView ivUnfreezeEntrance, @NonNull Group groupBalanceCoinTip, @NonNull Group groupBalanceMoneyTip, @NonNull Group groupCashTask, @NonNull Group groupSuperRed, @NonNull LottieAnimationView ivAnswerTipAnim, @NonNull QuestionOptionView optionFirst, @NonNull QuestionOptionView optionSecond, @NonNull ProgressBar pbCashTask, @NonNull Space spaceTipAnim, @NonNull TextView tvBalanceCoinNum, @NonNull TextView tvBalanceCoinTip, @NonNull TextView tvBalanceMoneyNum, @NonNull TextView tvBalanceMoneyTip, @NonNull TextView tvCashTaskEntranceTip, @NonNull TextView tvCashTaskProgress, @NonNull TextView tvQuestion, @NonNull TextView tvUnfreezeAmount) {
    this.rootView = rootView;
    this.ivBalanceCoinWithdraw = ivBalanceCoinWithdraw;
    this.ivBalanceMoneyWithdraw = ivBalanceMoneyWithdraw;
    this.ivCashTaskEntrance = ivCashTaskEntrance;
    this.ivReceiveCashEntrance = ivReceiveCashEntrance;
    this.ivSuperRedEntrance = ivSuperRedEntrance;
    this.ivUnfreezeEntrance = ivUnfreezeEntrance;
    this.groupBalanceCoinTip = groupBalanceCoinTip;
    this.groupBalanceMoneyTip = groupBalanceMoneyTip;
    this.groupCashTask = groupCashTask;
    this.groupSuperRed = groupSuperRed;
    this.ivAnswerTipAnim = ivAnswerTipAnim;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.pbCashTask = pbCashTask;
    this.spaceTipAnim = spaceTipAnim;
    this.tvBalanceCoinNum = tvBalanceCoinNum;
    this.tvBalanceCoinTip = tvBalanceCoinTip;
    this.tvBalanceMoneyNum = tvBalanceMoneyNum;
    this.tvBalanceMoneyTip = tvBalanceMoneyTip;
    this.tvCashTaskEntranceTip = tvCashTaskEntranceTip;
    this.tvCashTaskProgress = tvCashTaskProgress;
    this.tvQuestion = tvQuestion;
    this.tvUnfreezeAmount = tvUnfreezeAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and its XML layout params are
    // not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the layout root, and bind would search from the wrong view and fail the root
    // cast.
    View root = inflater.inflate(R.layout.fragment_answer_tab, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails the same way whether the layout was
    // inflated here or an existing view is being bound.
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerTabBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the last id tried.
    int id;
    // break missingId leaves this block early, and the only normal exit is the return at its end,
    // so reaching the lines after the block always means a lookup failed.
    missingId: {
      // Lookups run in this order, so if both ivBalanceCoinWithdraw and tvQuestion are missing,
      // the message names ivBalanceCoinWithdraw.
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

      id = R.id.ivCashTaskEntrance;
      TextView ivCashTaskEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivCashTaskEntrance == null) {
        break missingId;
      }

      id = R.id.ivReceiveCashEntrance;
      TextView ivReceiveCashEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveCashEntrance == null) {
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

      // A Group is a real view in the hierarchy with its own id, so it is found like any other
      // child.
      id = R.id.groupBalanceCoinTip;
      Group groupBalanceCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (groupBalanceCoinTip == null) {
        break missingId;
      }

      id = R.id.groupBalanceMoneyTip;
      Group groupBalanceMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (groupBalanceMoneyTip == null) {
        break missingId;
      }

      id = R.id.groupCashTask;
      Group groupCashTask = ViewBindings.findChildViewById(rootView, id);
      if (groupCashTask == null) {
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

      id = R.id.optionFirst;
      QuestionOptionView optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.optionSecond;
      QuestionOptionView optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.pbCashTask;
      ProgressBar pbCashTask = ViewBindings.findChildViewById(rootView, id);
      if (pbCashTask == null) {
        break missingId;
      }

      id = R.id.spaceTipAnim;
      Space spaceTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (spaceTipAnim == null) {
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

      id = R.id.tvCashTaskEntranceTip;
      TextView tvCashTaskEntranceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTaskEntranceTip == null) {
        break missingId;
      }

      id = R.id.tvCashTaskProgress;
      TextView tvCashTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvUnfreezeAmount;
      TextView tvUnfreezeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfreezeAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAnswerTabBinding((ConstraintLayout) rootView, ivBalanceCoinWithdraw, ivBalanceMoneyWithdraw, ivCashTaskEntrance, ivReceiveCashEntrance, ivSuperRedEntrance, ivUnfreezeEntrance, groupBalanceCoinTip, groupBalanceMoneyTip, groupCashTask, groupSuperRed, ivAnswerTipAnim, optionFirst, optionSecond, pbCashTask, spaceTipAnim, tvBalanceCoinNum, tvBalanceCoinTip, tvBalanceMoneyNum, tvBalanceMoneyTip, tvCashTaskEntranceTip, tvCashTaskProgress, tvQuestion, tvUnfreezeAmount);
    }
    // Converts the numeric id to its full resource name, for example one ending in id/tvQuestion,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
