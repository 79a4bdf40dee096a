/*
 * Binds eight views of the dialog_we_chat_auth_confirm layout to final fields: two
 * ImageFilterViews, three XMAutoHeightImageViews and three TextViews. Both inflate methods create
 * the layout and pass its root to bind, which can also take a root inflated elsewhere. bind checks
 * each view in order and constructs the binding only after all eight are found. If any id is
 * missing, it throws NullPointerException naming that id's resource, so a caller never receives a
 * partly filled binding.
 */
package com.yb.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.common.R;
import com.misano.library.view.XMAutoHeightImageView;

/**
 * Instances come only from bind through the private constructor, and every field is final and
 * non-null once built.
 */
public final class DialogWeChatAuthConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These two fields are typed ImageFilterView, so the matching views in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAuthOperation;

  @NonNull
  public final ImageFilterView ivAuthSelector;

  @NonNull
  public final XMAutoHeightImageView ivClose;

  @NonNull
  public final XMAutoHeightImageView ivDialogBg;

  @NonNull
  public final XMAutoHeightImageView ivTipBoard;

  @NonNull
  public final TextView tvAuthDescPrefix;

  @NonNull
  public final TextView tvAuthDescSuffix;

  @NonNull
  public final TextView tvAuthProtocol;

  /**
   * Stores the given views without checking them; bind has already confirmed that none is null.
   */
  private DialogWeChatAuthConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAuthOperation, @NonNull ImageFilterView ivAuthSelector,
      @NonNull XMAutoHeightImageView ivClose, @NonNull XMAutoHeightImageView ivDialogBg,
      @NonNull XMAutoHeightImageView ivTipBoard, @NonNull TextView tvAuthDescPrefix,
      @NonNull TextView tvAuthDescSuffix, @NonNull TextView tvAuthProtocol) {
    this.rootView = rootView;
    this.ivAuthOperation = ivAuthOperation;
    this.ivAuthSelector = ivAuthSelector;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivTipBoard = ivTipBoard;
    this.tvAuthDescPrefix = tvAuthDescPrefix;
    this.tvAuthDescSuffix = tvAuthDescSuffix;
    this.tvAuthProtocol = tvAuthProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is detached and has no LayoutParams from a container until one
   * adds it.
   */
  @NonNull
  public static DialogWeChatAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies LayoutParams while inflating; the root is added to it by
   * hand when attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static DialogWeChatAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_we_chat_auth_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported, because the block exits at the first null lookup.
   */
  @NonNull
  public static DialogWeChatAuthConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Example: if ivAuthOperation and ivAuthSelector are found but ivClose is not, the break
      // leaves id equal to R.id.ivClose, and the message ends with that id's resource name.
      id = R.id.ivAuthOperation;
      ImageFilterView ivAuthOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthOperation == null) {
        break missingId;
      }

      id = R.id.ivAuthSelector;
      ImageFilterView ivAuthSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthSelector == null) {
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

      id = R.id.ivTipBoard;
      XMAutoHeightImageView ivTipBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivTipBoard == null) {
        break missingId;
      }

      id = R.id.tvAuthDescPrefix;
      TextView tvAuthDescPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDescPrefix == null) {
        break missingId;
      }

      id = R.id.tvAuthDescSuffix;
      TextView tvAuthDescSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDescSuffix == null) {
        break missingId;
      }

      id = R.id.tvAuthProtocol;
      TextView tvAuthProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthProtocol == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogWeChatAuthConfirmBinding((ConstraintLayout) rootView, ivAuthOperation,
          ivAuthSelector, ivClose, ivDialogBg, ivTipBoard, tvAuthDescPrefix, tvAuthDescSuffix,
          tvAuthProtocol);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message; an id
    // unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
