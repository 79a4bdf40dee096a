/*
 * Holds typed references to the views of the dialog_newbie_welfare layout: two images and two text
 * views under a ConstraintLayout root. Both inflate overloads delegate to bind, which looks up
 * each child by ID in field order. A missing child makes bind throw a NullPointerException naming
 * it, so a returned binding always has all four views.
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
 * View binding for dialog_newbie_welfare.
 */
public final class DialogNewbieWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This image is distinct from ivClose. Both are plain ImageViews, so bind tells them apart only
   * by their IDs.
   */
  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTimer;

  private DialogNewbieWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull TextView tvAmount, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvAmount = tvAmount;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewbieWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewbieWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned root as the layout's own top view. Attaching, when asked,
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newbie_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewbieWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and break out of this block at the first null. For example, a
    // layout lacking both tvAmount and tvTimer reports only tvAmount.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDialogBg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogNewbieWelfareBinding((ConstraintLayout) rootView, ivClose, ivDialogBg, tvAmount, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
