/*
 * Holds direct references to the views of the activity_teenager_password layout: a password
 * EditText, four ivPassword views and three TextViews. Either inflate creates the layout and hands
 * its root to bind. bind looks up each child by id, stops at the first one it cannot find, and
 * otherwise builds the binding around the ConstraintLayout root. A caller keeps the returned
 * object and reads its public fields instead of searching the view tree again.
 */
package com.yb.teenager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.teenager.R;

/**
 * View binding for activity_teenager_password.
 */
public final class ActivityTeenagerPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final View ivPassword1;

  @NonNull
  public final View ivPassword2;

  @NonNull
  public final View ivPassword3;

  @NonNull
  public final View ivPassword4;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityTeenagerPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPasswordInput, @NonNull View ivPassword1, @NonNull View ivPassword2, @NonNull View ivPassword3, @NonNull View ivPassword4, @NonNull TextView tvForgetPassword, @NonNull TextView tvPasswordMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPasswordInput = etPasswordInput;
    this.ivPassword1 = ivPassword1;
    this.ivPassword2 = ivPassword2;
    this.ivPassword3 = ivPassword3;
    this.ivPassword4 = ivPassword4;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordMode = tvPasswordMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent, when given, only supplies layout params;
    // the root is added to parent in the next step only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teenager_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id naming
    // the first missing view, checked in the order listed below.
    missingId: {
      id = R.id.etPasswordInput;
      EditText etPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.ivPassword1;
      View ivPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword1 == null) {
        break missingId;
      }

      id = R.id.ivPassword2;
      View ivPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword2 == null) {
        break missingId;
      }

      id = R.id.ivPassword3;
      View ivPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword3 == null) {
        break missingId;
      }

      id = R.id.ivPassword4;
      View ivPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword4 == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordMode;
      TextView tvPasswordMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTeenagerPasswordBinding((ConstraintLayout) rootView, etPasswordInput, ivPassword1, ivPassword2, ivPassword3, ivPassword4, tvForgetPassword, tvPasswordMode, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception names
    // the missing view; with only tvTitle absent, the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
