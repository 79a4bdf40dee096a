/*
 * Holds typed references to the views of the dialog_unfreeze_tip layout: a close image and two
 * text views under a ConstraintLayout root. The inflate overloads both finish in bind. bind looks
 * up the children in field order and throws on the first one missing, so any binding it returns
 * has every view present.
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
 * View binding for dialog_unfreeze_tip.
 */
public final class DialogUnfreezeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvOperation and tvTipContent share the TextView type and are told apart only by their IDs.
   */
  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTipContent;

  private DialogUnfreezeTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvOperation, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOperation = tvOperation;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnfreezeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnfreezeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the layout's own top view. The parent only supplies layout
    // params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.dialog_unfreeze_tip, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnfreezeTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes each failed lookup jump straight to the error path below. That error
    // names the single ID being searched when the lookup failed.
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

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new DialogUnfreezeTipBinding((ConstraintLayout) rootView, ivClose, tvOperation, tvTipContent);
    }
    // getResourceName gives the package:type/entry form of the failing ID. The message then ends
    // with, for example, id/tvTipContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
