/*
 * Binds the layout of a single answer option: a text view for the option, a board image, a result
 * mark, and a Group for the video-reward hint. QuestionOptionView takes this binding as its type
 * parameter and changes the selected, activated and visibility state of these views. bind requires
 * all four children to be present and throws otherwise. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, then bind.
 */
package com.yb.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.answer.R;

/**
 * View binding for view_question_option.
 */
public final class ViewQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references together. QuestionOptionView drives it from the question's forced-video flag.
   */
  @NonNull
  public final Group groupForceAdReward;

  /**
   * QuestionOptionView hides this mark until the option is clicked, then uses its selected state
   * to carry whether the option is correct.
   */
  @NonNull
  public final ImageView ivChosenResult;

  /**
   * Its selected state marks the chosen option, and its activated state carries whether that
   * choice is correct.
   */
  @NonNull
  public final ImageView ivOptionBoard;

  @NonNull
  public final TextView tvOptionContent;

  private ViewQuestionOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupForceAdReward, @NonNull ImageView ivChosenResult, @NonNull ImageView ivOptionBoard, @NonNull TextView tvOptionContent) {
    this.rootView = rootView;
    this.groupForceAdReward = groupForceAdReward;
    this.ivChosenResult = ivChosenResult;
    this.ivOptionBoard = ivOptionBoard;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the option's own root is returned and bound. A non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.view_question_option, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup breaks out with id set to that ID. Later views are then not
      // checked.
      id = R.id.groupForceAdReward;
      Group groupForceAdReward = ViewBindings.findChildViewById(rootView, id);
      if (groupForceAdReward == null) {
        break missingId;
      }

      id = R.id.ivChosenResult;
      ImageView ivChosenResult = ViewBindings.findChildViewById(rootView, id);
      if (ivChosenResult == null) {
        break missingId;
      }

      id = R.id.ivOptionBoard;
      ImageView ivOptionBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionBoard == null) {
        break missingId;
      }

      id = R.id.tvOptionContent;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewQuestionOptionBinding((ConstraintLayout) rootView, groupForceAdReward, ivChosenResult, ivOptionBoard, tvOptionContent);
    }
    // Names the first missing view in the exception message, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
