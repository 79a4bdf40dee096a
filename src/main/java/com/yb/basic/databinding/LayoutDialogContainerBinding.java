/*
 * Binds the wrapper layout that BaseAppDialog places around its content: a background view, a
 * frame for the dialog content and a frame for an ad. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, then call bind. bind requires all three
 * children under the root and throws naming the first one it cannot find. The fields are final, so
 * the same view references hold for the binding's lifetime.
 */
package com.yb.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.basic.R;

/**
 * Binds BaseAppDialog's wrapper: the clickable background, the content frame and the ad frame.
 */
public final class LayoutDialogContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, so whatever is added here stacks inside one frame, separate from the content
   * frame.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flContentContainer;

  /**
   * Typed as plain View. Only View methods such as click handling and visibility are reachable
   * through it.
   */
  @NonNull
  public final View viewBackground;

  private LayoutDialogContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flContentContainer,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flContentContainer = flContentContainer;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the container itself. A non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_dialog_container, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null stops the rest and leads to
      // the exception.
      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.flContentContainer;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the container's root is not a ConstraintLayout, even when all
      // three children were found.
      return new LayoutDialogContainerBinding((ConstraintLayout) rootView, flAdContainer,
          flContentContainer, viewBackground);
    }
    // Resolves the failed ID to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
