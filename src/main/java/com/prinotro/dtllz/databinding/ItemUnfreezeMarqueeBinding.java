/*
 * Wraps the item_unfreeze_marquee layout, whose root is a single TextView, so the binding holds
 * nothing but that root. inflate creates the view and passes it to bind, which checks for null and
 * casts.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotro.dtllz.R;

/**
 * View binding for item_unfreeze_marquee.
 */
public final class ItemUnfreezeMarqueeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemUnfreezeMarqueeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfreezeMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfreezeMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_unfreeze_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfreezeMarqueeBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemUnfreezeMarqueeBinding((TextView) rootView);
  }
}
