/*
 * Holds direct, typed references to the views of the dialog_limited_time_withdraw_guide layout: a
 * close image and four text views under a ConstraintLayout root. Both inflate overloads finish by
 * calling bind, and bind can also be called on a root inflated some other way. bind looks up each
 * child by ID in a fixed order and throws at the first one it cannot find. When it succeeds, every
 * field is non-null and stays fixed for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;

/**
 * View binding for dialog_limited_time_withdraw_guide.
 */
public final class DialogLimitedTimeWithdrawGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvStepFirst;

  @NonNull
  public final TextView tvStepSecond;

  @NonNull
  public final TextView tvStepThird;

  private DialogLimitedTimeWithdrawGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvOperation, @NonNull TextView tvStepFirst, @NonNull TextView tvStepSecond, @NonNull TextView tvStepThird) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOperation = tvOperation;
    this.tvStepFirst = tvStepFirst;
    this.tvStepSecond = tvStepSecond;
    this.tvStepThird = tvStepThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedTimeWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedTimeWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added below, so the value returned is
    // the layout's own top view. A parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_limited_time_withdraw_guide, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedTimeWithdrawGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just searched.
    // The message thrown below therefore names only the first missing view in this order, such as
    // tvStepFirst when both it and tvStepThird are absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvStepFirst;
      TextView tvStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFirst == null) {
        break missingId;
      }

      id = R.id.tvStepSecond;
      TextView tvStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSecond == null) {
        break missingId;
      }

      id = R.id.tvStepThird;
      TextView tvStepThird = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThird == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. If the root is not a
      // ConstraintLayout, it fails here with ClassCastException instead of the missing-view error.
      return new DialogLimitedTimeWithdrawGuideBinding((ConstraintLayout) rootView, ivClose, tvOperation, tvStepFirst, tvStepSecond, tvStepThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
