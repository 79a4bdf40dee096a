/*
 * Binds the activity_invite_friend layout: its root ConstraintLayout plus ivBack,
 * ivInviteOperation and tvMyFriend. inflate builds the view tree and hands it to bind, which
 * resolves the three ids in declaration order and throws on the first one absent.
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
 * View binding for activity_invite_friend.
 */
public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, not ImageView, whatever its prefix suggests.
   */
  @NonNull
  public final TextView ivInviteOperation;

  @NonNull
  public final TextView tvMyFriend;

  private ActivityInviteFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView ivInviteOperation, @NonNull TextView tvMyFriend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInviteOperation = ivInviteOperation;
    this.tvMyFriend = tvMyFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached; when attachToParent is true it is added afterwards with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Left set to the last id tried, so on failure it identifies the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInviteOperation;
      TextView ivInviteOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteOperation == null) {
        break missingId;
      }

      id = R.id.tvMyFriend;
      TextView tvMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriend == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityInviteFriendBinding((ConstraintLayout) rootView, ivBack, ivInviteOperation, tvMyFriend);
    }
    // Reached only by a break; e.g. with ivBack present and ivInviteOperation absent, the message
    // names ivInviteOperation and tvMyFriend is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
