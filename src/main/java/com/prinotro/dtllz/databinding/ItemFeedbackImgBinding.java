/*
 * Holds typed references to the three child views of the item_feedback_img layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the root to bind. bind looks up
 * each child by id and builds the instance. Callers can also use bind on a root that was inflated
 * elsewhere.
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
 * View binding for item_feedback_img.
 */
public final class ItemFeedbackImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView ivPictureAdd;

  @NonNull
  public final ImageView ivPictureDelete;

  private ItemFeedbackImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture, @NonNull TextView ivPictureAdd, @NonNull ImageView ivPictureDelete) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPictureAdd = ivPictureAdd;
    this.ivPictureDelete = ivPictureDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. Attaching happens below,
    // and a true attachToParent with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_feedback_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing view, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_picture_add;
      TextView ivPictureAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureAdd == null) {
        break missingId;
      }

      id = R.id.iv_picture_delete;
      ImageView ivPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureDelete == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ItemFeedbackImgBinding((ConstraintLayout) rootView, ivPicture, ivPictureAdd, ivPictureDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
