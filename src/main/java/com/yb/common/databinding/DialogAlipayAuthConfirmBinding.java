/*
 * Holds typed references to the views of the dialog_alipay_auth_confirm layout, so dialog code can
 * reach them without doing its own lookups. Callers get an instance from inflate, which inflates
 * the layout and passes its root to bind, or from bind on a view inflated elsewhere. bind finds
 * each of the ten required child views by id and fails fast if any is absent, so every view field
 * is non-null once construction succeeds.
 */
package com.yb.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.common.R;
import com.misano.library.view.XMAutoFitStatusHeightView;
import com.misano.library.view.XMAutoHeightImageView;

public final class DialogAlipayAuthConfirmBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which returns the same ConstraintLayout that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XMAutoHeightImageView ivAlipayIcon;

  @NonNull
  public final XMAutoHeightImageView ivAlipayTitle;

  @NonNull
  public final XMAutoHeightImageView ivAuthSelector;

  @NonNull
  public final XMAutoHeightImageView ivClose;

  @NonNull
  public final XMAutoHeightImageView ivDialogBg;

  @NonNull
  public final ImageFilterView ivOperation;

  @NonNull
  public final TextView tvAlipayDesc;

  @NonNull
  public final TextView tvAuthProtocol;

  @NonNull
  public final AppCompatTextView tvOperation;

  @NonNull
  public final XMAutoFitStatusHeightView viewAutoFitStatus;

  /**
   * Private: only bind constructs instances, after it has checked that every view exists.
   */
  private DialogAlipayAuthConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull XMAutoHeightImageView ivAlipayIcon, @NonNull XMAutoHeightImageView ivAlipayTitle,
      @NonNull XMAutoHeightImageView ivAuthSelector, @NonNull XMAutoHeightImageView ivClose,
      @NonNull XMAutoHeightImageView ivDialogBg, @NonNull ImageFilterView ivOperation,
      @NonNull TextView tvAlipayDesc, @NonNull TextView tvAuthProtocol,
      @NonNull AppCompatTextView tvOperation, @NonNull XMAutoFitStatusHeightView viewAutoFitStatus) {
    this.rootView = rootView;
    this.ivAlipayIcon = ivAlipayIcon;
    this.ivAlipayTitle = ivAlipayTitle;
    this.ivAuthSelector = ivAuthSelector;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivOperation = ivOperation;
    this.tvAlipayDesc = tvAlipayDesc;
    this.tvAuthProtocol = tvAuthProtocol;
    this.tvOperation = tvOperation;
    this.viewAutoFitStatus = viewAutoFitStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlipayAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlipayAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when asked to attach, then adds the root by hand. A
    // true attachToParent therefore needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alipay_auth_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlipayAuthConfirmBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still names the missing view
    // after control leaves the labeled block.
    int id;
    missingId: {
      id = R.id.ivAlipayIcon;
      XMAutoHeightImageView ivAlipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayIcon == null) {
        // Breaking out of the labeled block skips the constructor and falls through to the
        // exception below.
        break missingId;
      }

      id = R.id.ivAlipayTitle;
      XMAutoHeightImageView ivAlipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayTitle == null) {
        break missingId;
      }

      id = R.id.ivAuthSelector;
      XMAutoHeightImageView ivAuthSelector = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivOperation;
      // Each lookup returns the type of its declared variable; ivOperation is the one
      // ImageFilterView among the image views.
      ImageFilterView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tvAlipayDesc;
      TextView tvAlipayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayDesc == null) {
        break missingId;
      }

      id = R.id.tvAuthProtocol;
      TextView tvAuthProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthProtocol == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      AppCompatTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.viewAutoFitStatus;
      XMAutoFitStatusHeightView viewAutoFitStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoFitStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new DialogAlipayAuthConfirmBinding((ConstraintLayout) rootView, ivAlipayIcon,
          ivAlipayTitle, ivAuthSelector, ivClose, ivDialogBg, ivOperation, tvAlipayDesc,
          tvAuthProtocol, tvOperation, viewAutoFitStatus);
    }
    // For example, if tvOperation is missing, id holds R.id.tvOperation and the message ends with
    // its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
