/*
 * Binds the test screen layout: inflate builds the tree and passes its root to bind. bind looks up
 * all eighteen child views by id under the root, in the order the fields are declared, and throws
 * on the first one missing. Every field is final and set once, so a binding always holds the
 * complete set of views.
 */
package com.prinotro.dtllz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.dtllz.R;

/**
 * View binding for activity_app_test.
 */
public final class ActivityAppTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the view fields are public so callers reach
   * each view directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAlipayAuthLogin;

  @NonNull
  public final Button btnCongratulationAnim;

  @NonNull
  public final Button btnCongratulationReward;

  @NonNull
  public final Button btnLimitedTimeWithdrawDialog;

  @NonNull
  public final Button btnLoadingDialog;

  /**
   * The tab buttons are declared and looked up alphabetically, as First, Fourth, Second, Third,
   * rather than by number.
   */
  @NonNull
  public final Button btnMainTabFirst;

  @NonNull
  public final Button btnMainTabFourth;

  @NonNull
  public final Button btnMainTabSecond;

  @NonNull
  public final Button btnMainTabThird;

  @NonNull
  public final Button btnVideoAdLoadingDialog;

  @NonNull
  public final Button btnWithdrawNotification;

  @NonNull
  public final Button btnWithdrawResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAdSwitch;

  @NonNull
  public final TextView tvChangeProductHttp;

  @NonNull
  public final TextView tvComplianceInfo;

  @NonNull
  public final TextView tvNoOperationAdSwitch;

  @NonNull
  public final TextView tvVerifySuperRed;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAppTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAlipayAuthLogin, @NonNull Button btnCongratulationAnim, @NonNull Button btnCongratulationReward, @NonNull Button btnLimitedTimeWithdrawDialog, @NonNull Button btnLoadingDialog, @NonNull Button btnMainTabFirst, @NonNull Button btnMainTabFourth, @NonNull Button btnMainTabSecond, @NonNull Button btnMainTabThird, @NonNull Button btnVideoAdLoadingDialog, @NonNull Button btnWithdrawNotification, @NonNull Button btnWithdrawResult, @NonNull ImageView ivBack, @NonNull TextView tvAdSwitch, @NonNull TextView tvChangeProductHttp, @NonNull TextView tvComplianceInfo, @NonNull TextView tvNoOperationAdSwitch, @NonNull TextView tvVerifySuperRed) {
    this.rootView = rootView;
    this.btnAlipayAuthLogin = btnAlipayAuthLogin;
    this.btnCongratulationAnim = btnCongratulationAnim;
    this.btnCongratulationReward = btnCongratulationReward;
    this.btnLimitedTimeWithdrawDialog = btnLimitedTimeWithdrawDialog;
    this.btnLoadingDialog = btnLoadingDialog;
    this.btnMainTabFirst = btnMainTabFirst;
    this.btnMainTabFourth = btnMainTabFourth;
    this.btnMainTabSecond = btnMainTabSecond;
    this.btnMainTabThird = btnMainTabThird;
    this.btnVideoAdLoadingDialog = btnVideoAdLoadingDialog;
    this.btnWithdrawNotification = btnWithdrawNotification;
    this.btnWithdrawResult = btnWithdrawResult;
    this.ivBack = ivBack;
    this.tvAdSwitch = tvAdSwitch;
    this.tvChangeProductHttp = tvChangeProductHttp;
    this.tvComplianceInfo = tvComplianceInfo;
    this.tvNoOperationAdSwitch = tvNoOperationAdSwitch;
    this.tvVerifySuperRed = tvVerifySuperRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so its layout params apply, but not attached by the inflater;
    // addView below does that when asked.
    View root = inflater.inflate(R.layout.activity_app_test, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the returned binding already refers to views inside the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppTestBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it names the view that was not found.
    int id;
    // A labeled block: any failed lookup jumps past the constructor call to the exception below,
    // so a partly filled binding is never built.
    missingId: {
      id = R.id.btnAlipayAuthLogin;
      // findChildViewById infers its return type from the variable; if the view with this id is
      // not a Button, the assignment throws ClassCastException instead of yielding null.
      Button btnAlipayAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipayAuthLogin == null) {
        break missingId;
      }

      id = R.id.btnCongratulationAnim;
      Button btnCongratulationAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnCongratulationAnim == null) {
        break missingId;
      }

      id = R.id.btnCongratulationReward;
      Button btnCongratulationReward = ViewBindings.findChildViewById(rootView, id);
      if (btnCongratulationReward == null) {
        break missingId;
      }

      id = R.id.btnLimitedTimeWithdrawDialog;
      Button btnLimitedTimeWithdrawDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitedTimeWithdrawDialog == null) {
        break missingId;
      }

      id = R.id.btnLoadingDialog;
      Button btnLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingDialog == null) {
        break missingId;
      }

      id = R.id.btnMainTabFirst;
      Button btnMainTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnMainTabFirst == null) {
        break missingId;
      }

      id = R.id.btnMainTabFourth;
      Button btnMainTabFourth = ViewBindings.findChildViewById(rootView, id);
      if (btnMainTabFourth == null) {
        break missingId;
      }

      id = R.id.btnMainTabSecond;
      Button btnMainTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnMainTabSecond == null) {
        break missingId;
      }

      id = R.id.btnMainTabThird;
      Button btnMainTabThird = ViewBindings.findChildViewById(rootView, id);
      if (btnMainTabThird == null) {
        break missingId;
      }

      id = R.id.btnVideoAdLoadingDialog;
      Button btnVideoAdLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdLoadingDialog == null) {
        break missingId;
      }

      id = R.id.btnWithdrawNotification;
      Button btnWithdrawNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawNotification == null) {
        break missingId;
      }

      id = R.id.btnWithdrawResult;
      Button btnWithdrawResult = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawResult == null) {
        break missingId;
      }

      // Each lookup searches the tree under the root afresh and does not depend on the results
      // before it.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The text views come after the buttons and the image, so if both tvAdSwitch and
      // tvVerifySuperRed were absent, only tvAdSwitch would be named, since the search stops
      // there.
      id = R.id.tvAdSwitch;
      TextView tvAdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSwitch == null) {
        break missingId;
      }

      id = R.id.tvChangeProductHttp;
      TextView tvChangeProductHttp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProductHttp == null) {
        break missingId;
      }

      id = R.id.tvComplianceInfo;
      TextView tvComplianceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvComplianceInfo == null) {
        break missingId;
      }

      id = R.id.tvNoOperationAdSwitch;
      TextView tvNoOperationAdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOperationAdSwitch == null) {
        break missingId;
      }

      id = R.id.tvVerifySuperRed;
      TextView tvVerifySuperRed = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySuperRed == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityAppTestBinding((ConstraintLayout) rootView, btnAlipayAuthLogin, btnCongratulationAnim, btnCongratulationReward, btnLimitedTimeWithdrawDialog, btnLoadingDialog, btnMainTabFirst, btnMainTabFourth, btnMainTabSecond, btnMainTabThird, btnVideoAdLoadingDialog, btnWithdrawNotification, btnWithdrawResult, ivBack, tvAdSwitch, tvChangeProductHttp, tvComplianceInfo, tvNoOperationAdSwitch, tvVerifySuperRed);
    }
    // getResourceName turns the stored id into its full resource name, which the
    // NullPointerException below carries as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
