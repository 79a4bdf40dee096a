/*
 * Gives typed access to the check icon and option text of the item_super_red_exit_confirm_option
 * layout, alongside the ConstraintLayout root returned by getRoot. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind an existing root. Both paths end in bind,
 * which looks up ivCheckIcon and then tvOptionContent, and calls the private constructor only when
 * both are found.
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
 * View binding for item_super_red_exit_confirm_option.
 */
public final class ItemSuperRedExitConfirmOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckIcon;

  @NonNull
  public final TextView tvOptionContent;

  private ItemSuperRedExitConfirmOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckIcon, @NonNull TextView tvOptionContent) {
    this.rootView = rootView;
    this.ivCheckIcon = ivCheckIcon;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperRedExitConfirmOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperRedExitConfirmOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned root the item itself rather
    // than the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_super_red_exit_confirm_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperRedExitConfirmOptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view just searched for, so the thrown
    // message names that exact view; ivCheckIcon is checked first.
    missingId: {
      id = R.id.ivCheckIcon;
      ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionContent;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout.
      return new ItemSuperRedExitConfirmOptionBinding((ConstraintLayout) rootView, ivCheckIcon, tvOptionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
