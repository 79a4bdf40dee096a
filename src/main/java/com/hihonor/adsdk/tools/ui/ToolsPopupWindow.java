/*
 * Shows a bottom-anchored popup that lists PopupItem choices in a RecyclerView and dims the host
 * Activity while it is open. The constructor builds the view once. Each showPopupWindowAtBottom
 * call preselects the first checked item, then sets the title, a new adapter and the button
 * listeners, starts the dim animation and shows the window. Item clicks overwrite the shared
 * mSelItem, which the save button passes to OnSaveClickListener in edit mode. On dismiss,
 * onDismiss undims the window.
 */
package com.hihonor.adsdk.tools.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.common.utils.ToastUtils;
import com.hihonor.adsdk.tools.R;

import java.util.List;

public class ToolsPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Side margin in raw pixels, taken off both sides: on a 1080-pixel-wide screen the popup is
     * 1080 - 48 = 1032 pixels wide.
     */
    private final int marginSize = 24;

    private Context mContext;

    private RecyclerView recyclerView;

    private View view;

    private boolean isEditMode;

    private PopupItem mSelItem;

    private OnSaveClickListener mSaveClickListener;

    private TextView mPopupTitle;
    private TextView mPopupCancel;
    private TextView mPopupSave;
    public ToolsPopupWindow(Context context) {
        super();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = mContext.getResources().getDisplayMetrics().widthPixels - marginSize * 2;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(false);
        setElevation(24f);
        setBackgroundDrawable(new ColorDrawable());
        view = LayoutInflater.from(mContext).inflate(R.layout.tools_popupwindow_layout, null, false);
        recyclerView = view.findViewById(R.id.popup_recycler_view);
        mPopupTitle = view.findViewById(R.id.popup_title);
        mPopupCancel = view.findViewById(R.id.popup_cancel);
        mPopupSave = view.findViewById(R.id.popup_save);
        setContentView(view);
    }

    private void initData(String displayPurpose, List<PopupItem> selectItems, boolean editMode, OnSaveClickListener saveClickListener) {
        Context context = HnAds.get().getContext();

        mPopupTitle.setText(displayPurpose);

        mSaveClickListener = saveClickListener;
        isEditMode = editMode;

        // Each call builds a fresh adapter, so a click listener from an earlier show is not
        // carried over.
        ToolsPopupListAdapter adapter = new ToolsPopupListAdapter(editMode, selectItems);
        adapter.setItemClickListener(item -> mSelItem = item);
        recyclerView.setAdapter(adapter);
        // The layout manager takes the SDK's global context rather than mContext.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        initListener();
    }

    private void initListener() {
        setOnDismissListener(this);

        mPopupCancel.setOnClickListener(view-> dismiss());

        if (isEditMode) {
            mPopupSave.setVisibility(View.VISIBLE);
            mPopupSave.setOnClickListener(view-> {
                // When nothing is selected, a toast asks for a choice and the popup stays open.
                if (mSelItem == null) {
                    ToastUtils.showToast("请选择后再保存");
                    return;
                }
                // Without a listener the click does nothing and the popup is not dismissed.
                if (null != mSaveClickListener) {
                    mSaveClickListener.onSaveClick(mSelItem);
                    dismiss();
                }
            });
        } else {
            mPopupSave.setVisibility(View.GONE);
        }
    }

    /**
     * 此方法用来设置背景颜色透明度，从而让背景暗淡
     */
    private void setBackgroundAlpha(float alpha, boolean isDismiss) {
        // mContext must be an Activity, or the cast fails. This is called on every animation
        // frame: it sets the window's alpha, adds FLAG_DIM_BEHIND while showing and clears it
        // while dismissing.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        if (isDismiss) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    private void show() {
        // Fades the Activity window from alpha 1 to 0.5 over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.5f).setDuration(500);
        valueAnimator.addUpdateListener(animation -> setBackgroundAlpha((float)animation.getAnimatedValue(),false));
        valueAnimator.start();
    }

    @Override
    public void onDismiss() {
        // Reverses the show fade from 0.5 back to 1 and clears the dim flag on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.5f, 1).setDuration(500);
        valueAnimator.addUpdateListener(animation -> setBackgroundAlpha((float)animation.getAnimatedValue(),true));
        valueAnimator.start();
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    public void showPopupWindowAtBottom(View view, String displayPurpose, List<PopupItem> selectItems, boolean editMode, OnSaveClickListener saveClickListener) {
        // Preselects the first checked item so save works without a click; this gives null for an
        // empty list or when nothing is checked, and selectItems itself must not be null.
        mSelItem = selectItems.stream().filter(PopupItem::isCheck).findFirst().orElse(null);
        initData(displayPurpose, selectItems, editMode, saveClickListener);
        show();
        // Anchors at the bottom of the window that holds view, with zero offsets.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the chosen item when save is pressed in edit mode.
     */
    public interface OnSaveClickListener {
        void onSaveClick(PopupItem selectItem);
    }
}
