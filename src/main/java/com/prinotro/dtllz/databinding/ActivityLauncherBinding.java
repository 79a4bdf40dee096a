/*
 * Holds typed references into the activity_launcher layout: the ConstraintLayout root, the
 * groupAuthLogin Group and two TextViews. bind checks the three ids in order and throws a
 * NullPointerException naming the first missing one; inflate only creates the tree and delegates
 * to bind.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;

/**
 * View binding for activity_launcher.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupAuthLogin;

  /**
   * Typed as TextView regardless of the iv prefix.
   */
  @NonNull
  public final TextView ivAuthOperation;

  @NonNull
  public final TextView tvAuthDesc;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAuthLogin, @NonNull TextView ivAuthOperation, @NonNull TextView tvAuthDesc) {
    this.rootView = rootView;
    this.groupAuthLogin = groupAuthLogin;
    this.ivAuthOperation = ivAuthOperation;
    this.tvAuthDesc = tvAuthDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early, so no partly filled binding is ever constructed.
    missingId: {
      id = R.id.groupAuthLogin;
      Group groupAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupAuthLogin == null) {
        break missingId;
      }

      id = R.id.ivAuthOperation;
      TextView ivAuthOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthOperation == null) {
        break missingId;
      }

      id = R.id.tvAuthDesc;
      TextView tvAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDesc == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((ConstraintLayout) rootView, groupAuthLogin, ivAuthOperation, tvAuthDesc);
    }
    // id still holds the last id tried, e.g. R.id.tvAuthDesc if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
