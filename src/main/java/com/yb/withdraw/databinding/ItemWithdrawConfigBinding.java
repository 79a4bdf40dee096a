/*
 * Holds typed references to the five required child views of the item_withdraw_config layout,
 * whose root is a ConstraintLayout. Each inflate overload creates the tree and passes its root to
 * bind. bind checks the ids in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.yb.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.withdraw.R;

public final class ItemWithdrawConfigBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivConfigBoard;

    @NonNull
    public final TextView tvAmountUnit;

    @NonNull
    public final TextView tvConfigAmount;

    @NonNull
    public final TextView tvConfigLabel;

    @NonNull
    public final TextView tvLimited;

    /**
     * Private so that bind, after checking every reference for null, is the only caller.
     */
    private ItemWithdrawConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivConfigBoard, @NonNull TextView tvAmountUnit,
            @NonNull TextView tvConfigAmount, @NonNull TextView tvConfigLabel,
            @NonNull TextView tvLimited) {
        this.rootView = rootView;
        this.ivConfigBoard = ivConfigBoard;
        this.tvAmountUnit = tvAmountUnit;
        this.tvConfigAmount = tvConfigAmount;
        this.tvConfigLabel = tvConfigLabel;
        this.tvLimited = tvLimited;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the result is the item's own ConstraintLayout; attaching
        // afterwards needs a non-null parent, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_withdraw_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawConfigBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before searching, so a break leaves the missing view's id for the
        // message below.
        missingId: {
            id = R.id.ivConfigBoard;
            ImageFilterView ivConfigBoard = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigBoard == null) {
                break missingId;
            }

            id = R.id.tvAmountUnit;
            TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUnit == null) {
                break missingId;
            }

            id = R.id.tvConfigAmount;
            TextView tvConfigAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigAmount == null) {
                break missingId;
            }

            id = R.id.tvConfigLabel;
            TextView tvConfigLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigLabel == null) {
                break missingId;
            }

            id = R.id.tvLimited;
            TextView tvLimited = ViewBindings.findChildViewById(rootView, id);
            if (tvLimited == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a root that is not a
            // ConstraintLayout, even when all five children were found.
            return new ItemWithdrawConfigBinding((ConstraintLayout) rootView, ivConfigBoard,
                    tvAmountUnit, tvConfigAmount, tvConfigLabel, tvLimited);
        }
        // Resolves the failed id to its resource name so the message names the view, following the
        // same failure path as FragmentWithdrawTabBinding.bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
