/*
 * Holds typed references to the views of the environment-switch layout. Both inflate overloads
 * load the layout and end in bind, which looks up each required child by id and hands them to the
 * private constructor. An instance therefore never exists with a view missing. bind casts the root
 * to ConstraintLayout.
 */
package com.yb.common.databinding;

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

import com.yb.common.R;

/**
 * View binding for activity_change_product_environment.
 */
public final class ActivityChangeProductEnvironmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivOperationConfirm;

  @NonNull
  public final TextView ivOperationReset;

  @NonNull
  public final TextView tvHttpDebug;

  @NonNull
  public final TextView tvHttpRelease;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityChangeProductEnvironmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView ivOperationConfirm, @NonNull TextView ivOperationReset, @NonNull TextView tvHttpDebug, @NonNull TextView tvHttpRelease) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOperationConfirm = ivOperationConfirm;
    this.ivOperationReset = ivOperationReset;
    this.tvHttpDebug = tvHttpDebug;
    this.tvHttpRelease = tvHttpRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProductEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProductEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. Passing parent still gives the root layout params built
    // from it, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_change_product_environment, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProductEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A null result breaks out of this block past the
    // return, leaving id set to the first missing view in check order.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOperationConfirm;
      TextView ivOperationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationConfirm == null) {
        break missingId;
      }

      id = R.id.ivOperationReset;
      TextView ivOperationReset = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationReset == null) {
        break missingId;
      }

      id = R.id.tvHttpDebug;
      TextView tvHttpDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpDebug == null) {
        break missingId;
      }

      id = R.id.tvHttpRelease;
      TextView tvHttpRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpRelease == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityChangeProductEnvironmentBinding((ConstraintLayout) rootView, ivBack, ivOperationConfirm, ivOperationReset, tvHttpDebug, tvHttpRelease);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
