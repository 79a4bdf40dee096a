/*
 * Holds typed references to the LinearLayout root of activity_advert_test and its six required
 * children: five buttons and a FrameLayout ad container. Both inflate overloads inflate the layout
 * unattached, add it to the parent if asked, and finish in bind. bind fetches the children by id
 * in declaration order and either returns the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.yb.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.adx.R;

/**
 * View binding for activity_advert_test; every field is a required view from that layout.
 */
public final class ActivityAdvertTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInterstitialAd;

  @NonNull
  public final Button btnNativeAd;

  @NonNull
  public final Button btnRewardVideoAd;

  @NonNull
  public final Button btnSplashAd;

  @NonNull
  public final Button btnSuperRedAd;

  /**
   * Typed as FrameLayout, so bind throws ClassCastException if the layout puts another view class
   * under this id.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Private, so a binding only comes from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityAdvertTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnInterstitialAd, @NonNull Button btnNativeAd, @NonNull Button btnRewardVideoAd, @NonNull Button btnSplashAd, @NonNull Button btnSuperRedAd, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.btnInterstitialAd = btnInterstitialAd;
    this.btnNativeAd = btnNativeAd;
    this.btnRewardVideoAd = btnRewardVideoAd;
    this.btnSplashAd = btnSplashAd;
    this.btnSuperRedAd = btnSuperRedAd;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_advert_test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertTestBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the first missing view.
    missingId: {
      id = R.id.btnInterstitialAd;
      // findChildViewById searches only the views below rootView, not rootView itself.
      Button btnInterstitialAd = ViewBindings.findChildViewById(rootView, id);
      if (btnInterstitialAd == null) {
        break missingId;
      }

      id = R.id.btnNativeAd;
      Button btnNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (btnNativeAd == null) {
        break missingId;
      }

      id = R.id.btnRewardVideoAd;
      Button btnRewardVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardVideoAd == null) {
        break missingId;
      }

      id = R.id.btnSplashAd;
      Button btnSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashAd == null) {
        break missingId;
      }

      id = R.id.btnSuperRedAd;
      Button btnSuperRedAd = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperRedAd == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAdvertTestBinding((LinearLayout) rootView, btnInterstitialAd, btnNativeAd, btnRewardVideoAd, btnSplashAd, btnSuperRedAd, flAdContainer);
    }
    // Turns the int id into its full resource name, for example one ending in id/btnNativeAd, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
