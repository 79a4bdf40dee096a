/*
 * Holds direct references to eighteen views of the dialog_congratulation_reward layout: two reward
 * views, an animation, several images, a progress bar, three spacers and four texts. The fields
 * are set once, so callers can reach these views without repeated lookups. A caller either
 * inflates the layout through one of the inflate methods, which hand the new root to bind, or
 * passes an already inflated root straight to bind. bind resolves every view in a fixed order and
 * builds the object only after all lookups succeed, so a returned binding never holds a null
 * field. If any id is absent, bind throws and names that id.
 */
package com.yb.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yb.common.R;
import com.yb.common.view.CongratulationRewardView;
import com.misano.library.view.XMAutoHeightImageView;

/**
 * All fields are final and are set only by the private constructor, which is called only from bind
 * after every lookup has returned a view.
 */
public final class DialogCongratulationRewardBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * layout with a different root type fails with ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CongratulationRewardView crvCoin;

  @NonNull
  public final CongratulationRewardView crvMoney;

  @NonNull
  public final LottieAnimationView ivAnswerTipAnim;

  @NonNull
  public final XMAutoHeightImageView ivClose;

  @NonNull
  public final XMAutoHeightImageView ivDialogBg;

  @NonNull
  public final XMAutoHeightImageView ivProgressIcon;

  @NonNull
  public final XMAutoHeightImageView ivTitleBoard;

  @NonNull
  public final XMAutoHeightImageView ivVideoAdOperation;

  /**
   * Unlike most of the image fields, this one is typed ImageFilterView; the lookup in bind assigns
   * to this type, so the view in the layout must be this class or a subclass or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivWithdrawProgressBoard;

  @NonNull
  public final XMAutoHeightImageView ivWithdrawProgressBubble;

  @NonNull
  public final ProgressBar pbWithdrawProgress;

  /**
   * Space draws nothing, so these three fields carry layout position and size only, not content.
   */
  @NonNull
  public final Space spaceProgressIcon;

  @NonNull
  public final Space spaceRewardTop;

  @NonNull
  public final Space spaceTipAnim;

  @NonNull
  public final TextView tvDirectReceive;

  @NonNull
  public final TextView tvWithdrawLabelBubble;

  @NonNull
  public final AppCompatTextView tvWithdrawProgress;

  @NonNull
  public final TextView tvWithdrawTip;

  /**
   * Stores each argument as given with no checks of its own, so the non-null guarantee on the
   * fields rests entirely on bind.
   */
  private DialogCongratulationRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CongratulationRewardView crvCoin, @NonNull CongratulationRewardView crvMoney,
      @NonNull LottieAnimationView ivAnswerTipAnim, @NonNull XMAutoHeightImageView ivClose,
      @NonNull XMAutoHeightImageView ivDialogBg, @NonNull XMAutoHeightImageView ivProgressIcon,
      @NonNull XMAutoHeightImageView ivTitleBoard,
      @NonNull XMAutoHeightImageView ivVideoAdOperation,
      @NonNull ImageFilterView ivWithdrawProgressBoard,
      @NonNull XMAutoHeightImageView ivWithdrawProgressBubble, @NonNull ProgressBar pbWithdrawProgress,
      @NonNull Space spaceProgressIcon, @NonNull Space spaceRewardTop, @NonNull Space spaceTipAnim,
      @NonNull TextView tvDirectReceive, @NonNull TextView tvWithdrawLabelBubble,
      @NonNull AppCompatTextView tvWithdrawProgress, @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.crvCoin = crvCoin;
    this.crvMoney = crvMoney;
    this.ivAnswerTipAnim = ivAnswerTipAnim;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivProgressIcon = ivProgressIcon;
    this.ivTitleBoard = ivTitleBoard;
    this.ivVideoAdOperation = ivVideoAdOperation;
    this.ivWithdrawProgressBoard = ivWithdrawProgressBoard;
    this.ivWithdrawProgressBubble = ivWithdrawProgressBubble;
    this.pbWithdrawProgress = pbWithdrawProgress;
    this.spaceProgressIcon = spaceProgressIcon;
    this.spaceRewardTop = spaceRewardTop;
    this.spaceTipAnim = spaceTipAnim;
    this.tvDirectReceive = tvDirectReceive;
    this.tvWithdrawLabelBubble = tvWithdrawLabelBubble;
    this.tvWithdrawProgress = tvWithdrawProgress;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  /**
   * Returns the same view that was passed to bind, typed as the ConstraintLayout it was cast to
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere, and LayoutInflater creates no
   * LayoutParams for it until some container adds it.
   */
  @NonNull
  public static DialogCongratulationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root and parent only
   * supplies LayoutParams; attaching is done by hand when attachToParent is true, and in that case
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCongratulationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_congratulation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one that is missing, so when several
   * are missing only the earliest in this sequence is reported; a view that is found but has the
   * wrong class throws ClassCastException at its assignment instead of reaching the error below.
   */
  @NonNull
  public static DialogCongratulationRewardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Example: if crvCoin and crvMoney are found but ivAnswerTipAnim is not, the break leaves id
      // equal to R.id.ivAnswerTipAnim, and the thrown message ends with that id's resource name.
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

      id = R.id.ivAnswerTipAnim;
      LottieAnimationView ivAnswerTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTipAnim == null) {
        break missingId;
      }

      id = R.id.ivClose;
      XMAutoHeightImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDialogBg;
      XMAutoHeightImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.ivProgressIcon;
      XMAutoHeightImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleBoard;
      XMAutoHeightImageView ivTitleBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBoard == null) {
        break missingId;
      }

      id = R.id.ivVideoAdOperation;
      XMAutoHeightImageView ivVideoAdOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdOperation == null) {
        break missingId;
      }

      id = R.id.ivWithdrawProgressBoard;
      ImageFilterView ivWithdrawProgressBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawProgressBoard == null) {
        break missingId;
      }

      id = R.id.ivWithdrawProgressBubble;
      XMAutoHeightImageView ivWithdrawProgressBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawProgressBubble == null) {
        break missingId;
      }

      id = R.id.pbWithdrawProgress;
      ProgressBar pbWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbWithdrawProgress == null) {
        break missingId;
      }

      id = R.id.spaceProgressIcon;
      Space spaceProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceProgressIcon == null) {
        break missingId;
      }

      id = R.id.spaceRewardTop;
      Space spaceRewardTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceRewardTop == null) {
        break missingId;
      }

      id = R.id.spaceTipAnim;
      Space spaceTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (spaceTipAnim == null) {
        break missingId;
      }

      id = R.id.tvDirectReceive;
      TextView tvDirectReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectReceive == null) {
        break missingId;
      }

      id = R.id.tvWithdrawLabelBubble;
      TextView tvWithdrawLabelBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLabelBubble == null) {
        break missingId;
      }

      id = R.id.tvWithdrawProgress;
      AppCompatTextView tvWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawProgress == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new DialogCongratulationRewardBinding((ConstraintLayout) rootView, crvCoin, crvMoney,
          ivAnswerTipAnim, ivClose, ivDialogBg, ivProgressIcon, ivTitleBoard, ivVideoAdOperation,
          ivWithdrawProgressBoard, ivWithdrawProgressBubble, pbWithdrawProgress, spaceProgressIcon,
          spaceRewardTop, spaceTipAnim, tvDirectReceive, tvWithdrawLabelBubble, tvWithdrawProgress,
          tvWithdrawTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
