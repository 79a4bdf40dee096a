/*
 * Binds the share dialog layout: a cancel button and three share-method text views under a
 * LinearLayout root. inflate loads the layout and delegates to bind, which resolves each view by
 * id and throws on the first one absent, so the private constructor only receives non-null views.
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

import com.yb.common.R;

/**
 * View binding for dialog_common_share.
 */
public final class DialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMethodQQ;

  @NonNull
  public final TextView tvMethodSavePicture;

  @NonNull
  public final TextView tvMethodWeChat;

  /**
   * Private; bind is the only caller, after every lookup succeeds.
   */
  private DialogCommonShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvMethodQQ, @NonNull TextView tvMethodSavePicture, @NonNull TextView tvMethodWeChat) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMethodQQ = tvMethodQQ;
    this.tvMethodSavePicture = tvMethodSavePicture;
    this.tvMethodWeChat = tvMethodWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root tag's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, when given, only shapes the root's layout params before the
    // optional addView below.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first. On a null result, break skips the return, and the id left
    // in place goes into the exception message.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMethodQQ;
      TextView tvMethodQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodQQ == null) {
        break missingId;
      }

      id = R.id.tvMethodSavePicture;
      TextView tvMethodSavePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodSavePicture == null) {
        break missingId;
      }

      id = R.id.tvMethodWeChat;
      TextView tvMethodWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodWeChat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogCommonShareBinding((LinearLayout) rootView, tvCancel, tvMethodQQ, tvMethodSavePicture, tvMethodWeChat);
    }
    // The id is converted to its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
