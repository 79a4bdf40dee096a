/*
 * Binds activity_splash_adx, whose FrameLayout root holds a single required FrameLayout ad
 * container. inflate creates the root unattached and passes it to bind, which looks up the
 * container and throws a NullPointerException carrying its resource name if the container is
 * absent.
 */
package com.yb.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.adx.R;

/**
 * View binding for activity_splash_adx; every field is a required view from that layout.
 */
public final class ActivitySplashAdxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private ActivitySplashAdxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects;
    // the view is added to parent afterwards, and only on request.
    View root = inflater.inflate(R.layout.activity_splash_adx, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdxBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the first missing view.
    missingId: {
      id = R.id.flAdContainer;
      // The container must be a descendant of rootView; the root itself is not matched against
      // this id.
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new ActivitySplashAdxBinding((FrameLayout) rootView, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
