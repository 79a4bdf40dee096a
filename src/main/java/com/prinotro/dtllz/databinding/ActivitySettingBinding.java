/*
 * Collects the views of the activity_setting layout into one binding: the ConstraintLayout root,
 * three ImageViews and eight TextViews. inflate creates the tree and hands it to bind, which
 * resolves all eleven ids in declaration order and stops at the first missing one with a
 * NullPointerException naming it. No instance exists unless every view was found, so each public
 * field is non-null for the life of the object.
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
 * View binding for activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBgmSwitch and tvBgmSwitch are separate views with separate ids; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final ImageView ivBgmSwitch;

  @NonNull
  public final ImageView ivVoiceSwitch;

  /**
   * tvAccountLogout and tvLogOut are distinct views bound under different ids.
   */
  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvBgmSwitch;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvIcpRecord;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVoiceSwitch;

  /**
   * bind passes the views in the same order as the fields; swapping two of the TextView arguments
   * would still compile yet attach the wrong views to these fields.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBgmSwitch, @NonNull ImageView ivVoiceSwitch, @NonNull TextView tvAccountLogout, @NonNull TextView tvBgmSwitch, @NonNull TextView tvFeedback, @NonNull TextView tvIcpRecord, @NonNull TextView tvLogOut, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement, @NonNull TextView tvVoiceSwitch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBgmSwitch = ivBgmSwitch;
    this.ivVoiceSwitch = ivVoiceSwitch;
    this.tvAccountLogout = tvAccountLogout;
    this.tvBgmSwitch = tvBgmSwitch;
    this.tvFeedback = tvFeedback;
    this.tvIcpRecord = tvIcpRecord;
    this.tvLogOut = tvLogOut;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVoiceSwitch = tvVoiceSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached separately below,
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgmSwitch;
      ImageView ivBgmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBgmSwitch == null) {
        break missingId;
      }

      id = R.id.ivVoiceSwitch;
      ImageView ivVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.tvAccountLogout;
      TextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tvBgmSwitch;
      TextView tvBgmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmSwitch == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvIcpRecord;
      TextView tvIcpRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpRecord == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVoiceSwitch;
      TextView tvVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSwitch == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ivBack, ivBgmSwitch, ivVoiceSwitch, tvAccountLogout, tvBgmSwitch, tvFeedback, tvIcpRecord, tvLogOut, tvPrivacyAgreement, tvUserAgreement, tvVoiceSwitch);
    }
    // E.g. if the first seven views resolve and tvLogOut does not, id is R.id.tvLogOut, the last
    // three lookups never run, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
