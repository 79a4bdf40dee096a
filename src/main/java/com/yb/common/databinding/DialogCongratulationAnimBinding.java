/*
 * Binds the reward animation dialog: a Lottie animation view and an amount text for both coin and
 * money, under a LinearLayout root. Either inflate overload finishes in bind, which looks each
 * child up by id and builds the binding only when all four are present.
 */
package com.yb.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yb.common.R;

/**
 * View binding for dialog_congratulation_anim.
 */
public final class DialogCongratulationAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivAnimCoin;

  @NonNull
  public final LottieAnimationView ivAnimMoney;

  @NonNull
  public final TextView tvRewardNumCoin;

  @NonNull
  public final TextView tvRewardNumMoney;

  /**
   * Private constructor, reached only from bind once every view is found.
   */
  private DialogCongratulationAnimBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivAnimCoin, @NonNull LottieAnimationView ivAnimMoney, @NonNull TextView tvRewardNumCoin, @NonNull TextView tvRewardNumMoney) {
    this.rootView = rootView;
    this.ivAnimCoin = ivAnimCoin;
    this.ivAnimMoney = ivAnimMoney;
    this.tvRewardNumCoin = tvRewardNumCoin;
    this.tvRewardNumMoney = tvRewardNumMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; parent only provides layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.dialog_congratulation_anim, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationAnimBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivAnimCoin, ivAnimMoney, tvRewardNumCoin, tvRewardNumMoney; a break
    // on the first null leaves id pointing at that view.
    missingId: {
      id = R.id.ivAnimCoin;
      // The view under this id must be a LottieAnimationView, or the assignment throws
      // ClassCastException.
      LottieAnimationView ivAnimCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimCoin == null) {
        break missingId;
      }

      id = R.id.ivAnimMoney;
      LottieAnimationView ivAnimMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimMoney == null) {
        break missingId;
      }

      id = R.id.tvRewardNumCoin;
      TextView tvRewardNumCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNumCoin == null) {
        break missingId;
      }

      id = R.id.tvRewardNumMoney;
      TextView tvRewardNumMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNumMoney == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new DialogCongratulationAnimBinding((LinearLayout) rootView, ivAnimCoin, ivAnimMoney, tvRewardNumCoin, tvRewardNumMoney);
    }
    // Turns the missing id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
