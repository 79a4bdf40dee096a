/*
 * Binds the six child views of the dialog_common_tip layout to public final fields. inflate
 * creates the layout and delegates to bind, which looks up each view by id and throws if one is
 * missing, so none of the six view fields of a returned binding is null.
 */
package com.yb.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.common.R;
import com.misano.library.view.XMAutoHeightImageView;

public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XMAutoHeightImageView ivDialogBg;

  @NonNull
  public final XMAutoHeightImageView ivTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOperationCancel;

  @NonNull
  public final TextView tvOperationConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, passing views it has already checked to be non-null.
   */
  private DialogCommonTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull XMAutoHeightImageView ivDialogBg, @NonNull XMAutoHeightImageView ivTitle,
      @NonNull TextView tvContent, @NonNull TextView tvOperationCancel,
      @NonNull TextView tvOperationConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogBg = ivDialogBg;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
    this.tvOperationCancel = tvOperationCancel;
    this.tvOperationConfirm = tvOperationConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added explicitly when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view; id then still holds that
    // view's resource id for the error message.
    missingId: {
      id = R.id.ivDialogBg;
      XMAutoHeightImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      XMAutoHeightImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOperationCancel;
      TextView tvOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCancel == null) {
        break missingId;
      }

      id = R.id.tvOperationConfirm;
      TextView tvOperationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new DialogCommonTipBinding((ConstraintLayout) rootView, ivDialogBg, ivTitle, tvContent,
          tvOperationCancel, tvOperationConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, for example
    // one ending in tvTitle when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
