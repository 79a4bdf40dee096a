/*
 * Turns the activity_feedback layout into one object holding its ConstraintLayout root and six
 * typed child views. Both inflate overloads end in bind, which looks up the required ids in a
 * fixed order and either builds the instance or throws naming the first id not found. The private
 * constructor sets every reference once, so an instance keeps pointing at the tree it was bound
 * from.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as TextView despite the iv prefix, so callers get TextView methods.
   */
  @NonNull
  public final TextView ivSubmitOperation;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvCustomServiceQQ;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContact, @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull TextView ivSubmitOperation, @NonNull RecyclerView rvPicture, @NonNull TextView tvCustomServiceQQ) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivSubmitOperation = ivSubmitOperation;
    this.rvPicture = rvPicture;
    this.tvCustomServiceQQ = tvCustomServiceQQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the root gets layout params from parent
   * without being added yet; parent must be non-null when attachToParent is true, since addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSubmitOperation;
      TextView ivSubmitOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitOperation == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tvCustomServiceQQ;
      TextView tvCustomServiceQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomServiceQQ == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, etContact, etContent, ivBack, ivSubmitOperation, rvPicture, tvCustomServiceQQ);
    }
    // Example: if etContact and etContent are found but ivBack is not, id still equals R.id.ivBack
    // here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
