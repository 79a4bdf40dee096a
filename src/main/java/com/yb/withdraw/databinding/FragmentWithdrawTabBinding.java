/*
 * Wraps the inflated fragment_withdraw_tab layout and exposes each of its required child views as
 * a typed final field, so callers skip repeated findViewById lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every child by resource id,
 * stops at the first one that is absent, and only then calls the private constructor with all of
 * the references. The root must be a SmartRefreshLayout, and that one object is returned by
 * getRoot() and also stored as srlRefresh. The fields are final and never refreshed, so each new
 * inflation of the layout needs its own binding.
 */
package com.yb.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yb.withdraw.R;
import com.misano.library.view.XMAutoFitStatusHeightView;
import com.misano.library.view.XMAutoHeightImageView;

/**
 * Instances come only from bind, so every field is non-null once a binding exists; the fields are
 * public and final, which lets holders read views directly but not replace them.
 */
public final class FragmentWithdrawTabBinding implements ViewBinding {

    /**
     * Outermost view of the inflated tree, returned by getRoot(); bind casts the view it is given
     * to this type, so the layout's top element has to be a SmartRefreshLayout.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
     * setting it shows or hides that whole set at once instead of each view separately.
     */
    @NonNull
    public final Group groupCondition;

    @NonNull
    public final Group groupSuperRed;

    @NonNull
    public final XMAutoHeightImageView ivBalanceBoard;

    @NonNull
    public final ImageFilterView ivBalanceHeaderBoard;

    @NonNull
    public final XMAutoHeightImageView ivFeedback;

    @NonNull
    public final ImageFilterView ivHeadAvatar;

    @NonNull
    public final ImageFilterView ivHeadAvatarBorder;

    /**
     * bind only stores the reference; it neither starts nor stops Lottie playback, so any
     * animation beyond what the layout attributes set must be driven by the caller.
     */
    @NonNull
    public final LottieAnimationView ivReceiveCashEntrance;

    @NonNull
    public final XMAutoHeightImageView ivSetting;

    @NonNull
    public final LottieAnimationView ivSuperRedEntrance;

    @NonNull
    public final ImageFilterView ivSuperRedLabel;

    @NonNull
    public final ImageFilterView ivTopBoard;

    @NonNull
    public final XMAutoHeightImageView ivTypeCoin;

    @NonNull
    public final XMAutoHeightImageView ivTypeMoney;

    @NonNull
    public final LottieAnimationView ivUnfreezeEntrance;

    @NonNull
    public final XMAutoHeightImageView ivWithdrawOperation;

    @NonNull
    public final XMAutoHeightImageView ivWithdrawRecord;

    @NonNull
    public final XMAutoHeightImageView ivWithdrawSubtitle;

    @NonNull
    public final ProgressBar pbConditionProgress;

    /**
     * Only the reference is kept here; neither an adapter nor a layout manager is set by this
     * class, so those have to come from the caller or the layout XML before items appear.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Declared as androidx.legacy.widget.Space while spaceUnfreezeTop uses android.widget.Space;
     * each field type must match the class the layout creates for that id, or the typed lookup in
     * bind throws ClassCastException.
     */
    @NonNull
    public final Space spaceReceiveCashTop;

    @NonNull
    public final android.widget.Space spaceUnfreezeTop;

    /**
     * Same object as rootView, because bind fills it by casting the root instead of searching for
     * it; refresh handling and getRoot() therefore act on one view.
     */
    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvAccountCode;

    @NonNull
    public final TextView tvBalanceConversionAmount;

    @NonNull
    public final TextView tvBalanceLabel;

    @NonNull
    public final TextView tvBalanceNum;

    @NonNull
    public final TextView tvClockCondition;

    @NonNull
    public final TextView tvConditionProgress;

    @NonNull
    public final TextView tvSuperRedEntrance;

    @NonNull
    public final TextView tvTypeCoin;

    @NonNull
    public final TextView tvTypeMoney;

    @NonNull
    public final TextView tvUnfreezeAmount;

    /**
     * Typed as AppCompatTextView unlike most text fields here, so the view found for this id must
     * be that class or a subclass, otherwise bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvUserLevel;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWithdrawCondition;

    @NonNull
    public final AppCompatTextView tvWithdrawRule;

    @NonNull
    public final XMAutoFitStatusHeightView viewAutoFitStatus;

    /**
     * Typed as plain View, so only base View operations are available on it without a cast.
     */
    @NonNull
    public final View viewConfigBoard;

    /**
     * Private so that bind, which has already checked every reference for null, is the only
     * caller; it only stores the arguments, with rootView and srlRefresh receiving the same
     * object.
     */
    private FragmentWithdrawTabBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull Group groupCondition, @NonNull Group groupSuperRed,
            @NonNull XMAutoHeightImageView ivBalanceBoard,
            @NonNull ImageFilterView ivBalanceHeaderBoard,
            @NonNull XMAutoHeightImageView ivFeedback, @NonNull ImageFilterView ivHeadAvatar,
            @NonNull ImageFilterView ivHeadAvatarBorder,
            @NonNull LottieAnimationView ivReceiveCashEntrance,
            @NonNull XMAutoHeightImageView ivSetting,
            @NonNull LottieAnimationView ivSuperRedEntrance,
            @NonNull ImageFilterView ivSuperRedLabel, @NonNull ImageFilterView ivTopBoard,
            @NonNull XMAutoHeightImageView ivTypeCoin, @NonNull XMAutoHeightImageView ivTypeMoney,
            @NonNull LottieAnimationView ivUnfreezeEntrance,
            @NonNull XMAutoHeightImageView ivWithdrawOperation,
            @NonNull XMAutoHeightImageView ivWithdrawRecord,
            @NonNull XMAutoHeightImageView ivWithdrawSubtitle,
            @NonNull ProgressBar pbConditionProgress, @NonNull RecyclerView rvContent,
            @NonNull Space spaceReceiveCashTop, @NonNull android.widget.Space spaceUnfreezeTop,
            @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAccountCode,
            @NonNull TextView tvBalanceConversionAmount, @NonNull TextView tvBalanceLabel,
            @NonNull TextView tvBalanceNum, @NonNull TextView tvClockCondition,
            @NonNull TextView tvConditionProgress, @NonNull TextView tvSuperRedEntrance,
            @NonNull TextView tvTypeCoin, @NonNull TextView tvTypeMoney,
            @NonNull TextView tvUnfreezeAmount, @NonNull AppCompatTextView tvUserLevel,
            @NonNull TextView tvUserName, @NonNull TextView tvWithdrawCondition,
            @NonNull AppCompatTextView tvWithdrawRule,
            @NonNull XMAutoFitStatusHeightView viewAutoFitStatus, @NonNull View viewConfigBoard) {
        this.rootView = rootView;
        this.groupCondition = groupCondition;
        this.groupSuperRed = groupSuperRed;
        this.ivBalanceBoard = ivBalanceBoard;
        this.ivBalanceHeaderBoard = ivBalanceHeaderBoard;
        this.ivFeedback = ivFeedback;
        this.ivHeadAvatar = ivHeadAvatar;
        this.ivHeadAvatarBorder = ivHeadAvatarBorder;
        this.ivReceiveCashEntrance = ivReceiveCashEntrance;
        this.ivSetting = ivSetting;
        this.ivSuperRedEntrance = ivSuperRedEntrance;
        this.ivSuperRedLabel = ivSuperRedLabel;
        this.ivTopBoard = ivTopBoard;
        this.ivTypeCoin = ivTypeCoin;
        this.ivTypeMoney = ivTypeMoney;
        this.ivUnfreezeEntrance = ivUnfreezeEntrance;
        this.ivWithdrawOperation = ivWithdrawOperation;
        this.ivWithdrawRecord = ivWithdrawRecord;
        this.ivWithdrawSubtitle = ivWithdrawSubtitle;
        this.pbConditionProgress = pbConditionProgress;
        this.rvContent = rvContent;
        this.spaceReceiveCashTop = spaceReceiveCashTop;
        this.spaceUnfreezeTop = spaceUnfreezeTop;
        this.srlRefresh = srlRefresh;
        this.tvAccountCode = tvAccountCode;
        this.tvBalanceConversionAmount = tvBalanceConversionAmount;
        this.tvBalanceLabel = tvBalanceLabel;
        this.tvBalanceNum = tvBalanceNum;
        this.tvClockCondition = tvClockCondition;
        this.tvConditionProgress = tvConditionProgress;
        this.tvSuperRedEntrance = tvSuperRedEntrance;
        this.tvTypeCoin = tvTypeCoin;
        this.tvTypeMoney = tvTypeMoney;
        this.tvUnfreezeAmount = tvUnfreezeAmount;
        this.tvUserLevel = tvUserLevel;
        this.tvUserName = tvUserName;
        this.tvWithdrawCondition = tvWithdrawCondition;
        this.tvWithdrawRule = tvWithdrawRule;
        this.viewAutoFitStatus = viewAutoFitStatus;
        this.viewConfigBoard = viewConfigBoard;
    }

    /**
     * The narrowed return type lets callers use SmartRefreshLayout methods on the root without
     * casting.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent, layout_ attributes on the
     * layout's root element get no parent to build layout params from, so they are not applied.
     */
    @NonNull
    public static FragmentWithdrawTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static FragmentWithdrawTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout's own root rather
        // than parent, while passing parent still lets the root's layout params be built for it.
        View root = inflater.inflate(R.layout.fragment_withdraw_tab, parent, false);
        // Attaching by hand after inflation adds the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing id throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawTabBinding bind(@NonNull View rootView) {
        // Set before each search so that, after a break, it holds exactly the id that was not
        // found.
        int id;
        // Labeled block used as a single failure exit: any missing view breaks out to the throw
        // below, and only a complete set of views reaches the return inside it.
        missingId: {
            id = R.id.groupCondition;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the id; the inferred type is cast on assignment. Lookups run
            // in field order, so if two views are missing only the earlier one is reported.
            Group groupCondition = ViewBindings.findChildViewById(rootView, id);
            if (groupCondition == null) {
                break missingId;
            }

            id = R.id.groupSuperRed;
            Group groupSuperRed = ViewBindings.findChildViewById(rootView, id);
            if (groupSuperRed == null) {
                break missingId;
            }

            id = R.id.ivBalanceBoard;
            XMAutoHeightImageView ivBalanceBoard = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceBoard == null) {
                break missingId;
            }

            id = R.id.ivBalanceHeaderBoard;
            ImageFilterView ivBalanceHeaderBoard = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceHeaderBoard == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            XMAutoHeightImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.ivHeadAvatar;
            ImageFilterView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadAvatar == null) {
                break missingId;
            }

            id = R.id.ivHeadAvatarBorder;
            ImageFilterView ivHeadAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadAvatarBorder == null) {
                break missingId;
            }

            id = R.id.ivReceiveCashEntrance;
            LottieAnimationView ivReceiveCashEntrance = ViewBindings.findChildViewById(rootView, id);
            if (ivReceiveCashEntrance == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            XMAutoHeightImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivSuperRedEntrance;
            LottieAnimationView ivSuperRedEntrance = ViewBindings.findChildViewById(rootView, id);
            if (ivSuperRedEntrance == null) {
                break missingId;
            }

            id = R.id.ivSuperRedLabel;
            ImageFilterView ivSuperRedLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivSuperRedLabel == null) {
                break missingId;
            }

            id = R.id.ivTopBoard;
            ImageFilterView ivTopBoard = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBoard == null) {
                break missingId;
            }

            id = R.id.ivTypeCoin;
            XMAutoHeightImageView ivTypeCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeCoin == null) {
                break missingId;
            }

            id = R.id.ivTypeMoney;
            XMAutoHeightImageView ivTypeMoney = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeMoney == null) {
                break missingId;
            }

            id = R.id.ivUnfreezeEntrance;
            LottieAnimationView ivUnfreezeEntrance = ViewBindings.findChildViewById(rootView, id);
            if (ivUnfreezeEntrance == null) {
                break missingId;
            }

            id = R.id.ivWithdrawOperation;
            XMAutoHeightImageView ivWithdrawOperation = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawOperation == null) {
                break missingId;
            }

            id = R.id.ivWithdrawRecord;
            XMAutoHeightImageView ivWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawRecord == null) {
                break missingId;
            }

            id = R.id.ivWithdrawSubtitle;
            XMAutoHeightImageView ivWithdrawSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawSubtitle == null) {
                break missingId;
            }

            id = R.id.pbConditionProgress;
            ProgressBar pbConditionProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbConditionProgress == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.spaceReceiveCashTop;
            Space spaceReceiveCashTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceReceiveCashTop == null) {
                break missingId;
            }

            id = R.id.spaceUnfreezeTop;
            android.widget.Space spaceUnfreezeTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceUnfreezeTop == null) {
                break missingId;
            }

            // Not searched: the root itself fills this field by a cast, which throws
            // ClassCastException if bind is handed a root of another type, before any of the later
            // lookups run.
            SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

            id = R.id.tvAccountCode;
            TextView tvAccountCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCode == null) {
                break missingId;
            }

            id = R.id.tvBalanceConversionAmount;
            TextView tvBalanceConversionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceConversionAmount == null) {
                break missingId;
            }

            id = R.id.tvBalanceLabel;
            TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceLabel == null) {
                break missingId;
            }

            id = R.id.tvBalanceNum;
            TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceNum == null) {
                break missingId;
            }

            id = R.id.tvClockCondition;
            TextView tvClockCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvClockCondition == null) {
                break missingId;
            }

            id = R.id.tvConditionProgress;
            TextView tvConditionProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionProgress == null) {
                break missingId;
            }

            id = R.id.tvSuperRedEntrance;
            TextView tvSuperRedEntrance = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperRedEntrance == null) {
                break missingId;
            }

            id = R.id.tvTypeCoin;
            TextView tvTypeCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeCoin == null) {
                break missingId;
            }

            id = R.id.tvTypeMoney;
            TextView tvTypeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeMoney == null) {
                break missingId;
            }

            id = R.id.tvUnfreezeAmount;
            TextView tvUnfreezeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfreezeAmount == null) {
                break missingId;
            }

            id = R.id.tvUserLevel;
            AppCompatTextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvWithdrawCondition;
            TextView tvWithdrawCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawCondition == null) {
                break missingId;
            }

            id = R.id.tvWithdrawRule;
            AppCompatTextView tvWithdrawRule = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawRule == null) {
                break missingId;
            }

            id = R.id.viewAutoFitStatus;
            XMAutoFitStatusHeightView viewAutoFitStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewAutoFitStatus == null) {
                break missingId;
            }

            id = R.id.viewConfigBoard;
            View viewConfigBoard = ViewBindings.findChildViewById(rootView, id);
            if (viewConfigBoard == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the rootView
            // argument, so rootView and srlRefresh hold the same SmartRefreshLayout.
            return new FragmentWithdrawTabBinding((SmartRefreshLayout) rootView, groupCondition,
                    groupSuperRed, ivBalanceBoard, ivBalanceHeaderBoard, ivFeedback, ivHeadAvatar,
                    ivHeadAvatarBorder, ivReceiveCashEntrance, ivSetting, ivSuperRedEntrance,
                    ivSuperRedLabel, ivTopBoard, ivTypeCoin, ivTypeMoney, ivUnfreezeEntrance,
                    ivWithdrawOperation, ivWithdrawRecord, ivWithdrawSubtitle, pbConditionProgress,
                    rvContent, spaceReceiveCashTop, spaceUnfreezeTop, srlRefresh, tvAccountCode,
                    tvBalanceConversionAmount, tvBalanceLabel, tvBalanceNum, tvClockCondition,
                    tvConditionProgress, tvSuperRedEntrance, tvTypeCoin, tvTypeMoney,
                    tvUnfreezeAmount, tvUserLevel, tvUserName, tvWithdrawCondition, tvWithdrawRule,
                    viewAutoFitStatus, viewConfigBoard);
        }
        // Turns the numeric id left by the failed step into its full resource name, in the form
        // package:type/entry, so the message names the view; getResourceName throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view raises this same exception type, so only the message tells callers
        // which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
