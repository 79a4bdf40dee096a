/*
 * Binds the four text views of the dialog_launcher_protocol layout (title, content, and the cancel
 * and confirm texts) to final fields. inflate creates the layout and hands its root to bind. bind
 * finds each view and builds the object only when all four exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.yb.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.common.R;

public final class DialogLauncherProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOperationCancel;

  @NonNull
  public final TextView tvOperationConfirm;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private DialogLauncherProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvOperationCancel, @NonNull TextView tvOperationConfirm) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOperationCancel = tvOperationCancel;
    this.tvOperationConfirm = tvOperationConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLauncherProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added to parent by hand only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static DialogLauncherProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_launcher_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLauncherProtocolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order; a missing view ends the block at once, with id left holding the
    // id that failed.
    missingId: {
      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOperationCancel;
      TextView tvOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCancel == null) {
        break missingId;
      }

      // Example: if only tvOperationConfirm is absent, the first three lookups succeed and the
      // break leaves id at R.id.tvOperationConfirm, which the throw below reports by name.
      id = R.id.tvOperationConfirm;
      TextView tvOperationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLauncherProtocolBinding((ConstraintLayout) rootView, tvDialogContent,
          tvDialogTitle, tvOperationCancel, tvOperationConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
