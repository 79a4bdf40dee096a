/*
 * Holds typed references to the views of the dialog_super_red_exit_confirm layout: a close image,
 * a text view and a RecyclerView under a ConstraintLayout root. Both inflate overloads delegate to
 * bind, which resolves the three children in order and throws a NullPointerException naming the
 * first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;

/**
 * View binding for dialog_super_red_exit_confirm.
 */
public final class DialogSuperRedExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field is typed as TextView despite its prefix, so it takes text calls, not image ones.
   */
  @NonNull
  public final TextView ivOperation;

  /**
   * A RecyclerView lays out and shows nothing until a LayoutManager and an adapter are set on it.
   * This binding sets neither.
   */
  @NonNull
  public final RecyclerView rvContent;

  private DialogSuperRedExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView ivOperation, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOperation = ivOperation;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperRedExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperRedExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned root is this layout's own top view. Attaching
    // happens below only when asked for.
    View root = inflater.inflate(R.layout.dialog_super_red_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperRedExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id still set to its ID. With all three absent, the
    // message names ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      TextView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The constructor is reached only after every lookup succeeds. The unchecked cast requires
      // the layout's root to be a ConstraintLayout.
      return new DialogSuperRedExitConfirmBinding((ConstraintLayout) rootView, ivClose, ivOperation, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
