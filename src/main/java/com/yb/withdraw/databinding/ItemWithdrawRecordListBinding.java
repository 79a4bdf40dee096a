/*
 * Binds one row of the item_withdraw_record_list layout, exposing TextViews for the record's
 * amount, time and title under a ConstraintLayout root. inflate creates the row and passes it to
 * bind. bind looks up the three TextViews by id and either returns the binding or throws, naming
 * the first missing id.
 */
package com.yb.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.withdraw.R;

/**
 * View binding for item_withdraw_record_list.
 */
public final class ItemWithdrawRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecordAmount;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  private ItemWithdrawRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRecordAmount, @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.tvRecordAmount = tvRecordAmount;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row the parent's layout params without
    // adding it; adding is done below only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amount, time, title; id is set before each so a break reports the
    // first missing one.
    missingId: {
      id = R.id.tvRecordAmount;
      TextView tvRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAmount == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root view is not a ConstraintLayout.
      return new ItemWithdrawRecordListBinding((ConstraintLayout) rootView, tvRecordAmount, tvRecordTime, tvRecordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
