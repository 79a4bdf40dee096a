/*
 * Binds the two text views of the item_my_friend_list layout to final fields under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind resolves
 * each child by id in declaration order and either returns a complete binding or throws, so a
 * returned instance has no null field.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;

/**
 * View binding for item_my_friend_list.
 */
public final class ItemMyFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvFriendReward;

  private ItemMyFriendListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNickname, @NonNull TextView tvFriendReward) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvFriendReward = tvFriendReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params. The explicit addView below attaches
    // the root only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendListBinding bind(@NonNull View rootView) {
    int id;
    // tvNickname is checked before tvFriendReward. When both are missing, the break carries the
    // tvNickname id and the message names only that view.
    missingId: {
      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvFriendReward;
      TextView tvFriendReward = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendReward == null) {
        break missingId;
      }

      return new ItemMyFriendListBinding((ConstraintLayout) rootView, tvNickname, tvFriendReward);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
