/*
 * Holds typed references to the views of the dialog_welcome_banner layout: a ConstraintLayout
 * group, a Lottie animation view and three text views under a ConstraintLayout root. Callers
 * inflate through either overload, which both end in bind, or pass an existing root to bind. bind
 * resolves the five children in field order and throws a NullPointerException naming the first ID
 * it cannot find. The root itself must be a ConstraintLayout because bind casts it.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for dialog_welcome_banner.
 */
public final class DialogWelcomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Visibility set on this Group is applied to each view it references. The text views it covers
   * can therefore be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupTv;

  /**
   * A LottieAnimationView from the Airbnb Lottie library, declared under an iv name. It plays an
   * animation only once a composition has been set and playback started.
   */
  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final TextView tvDescProbability;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvWithdrawAmount;

  private DialogWelcomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupTv, @NonNull LottieAnimationView ivAnim, @NonNull TextView tvDescProbability, @NonNull TextView tvJoinCount, @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.groupTv = groupTv;
    this.ivAnim = ivAnim;
    this.tvDescProbability = tvDescProbability;
    this.tvJoinCount = tvJoinCount;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the returned root is always this layout's top
    // view, never the parent.
    View root = inflater.inflate(R.layout.dialog_welcome_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupTv;
      Group groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      // The generic lookup takes its type from this assignment. If a different view class has this
      // ID, a ClassCastException is thrown here rather than the missing-view error.
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tvDescProbability;
      TextView tvDescProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvDescProbability == null) {
        break missingId;
      }

      id = R.id.tvJoinCount;
      TextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. This line fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogWelcomeBannerBinding((ConstraintLayout) rootView, groupTv, ivAnim, tvDescProbability, tvJoinCount, tvWithdrawAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
