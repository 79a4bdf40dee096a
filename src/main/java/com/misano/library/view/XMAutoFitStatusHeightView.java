/*
 * A view that takes whatever width its layout gives it, but whose height is always
 * ScreenUtil.getStatusBarHeight(), whatever the height spec says.
 */
package com.misano.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import screen.ScreenUtil;

/**
 * A blank view as tall as the status bar, keeping content below it in full-screen layouts.
 */
public class XMAutoFitStatusHeightView extends View {
    public XMAutoFitStatusHeightView(Context context) {
        this(context, null);
    }

    public XMAutoFitStatusHeightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMAutoFitStatusHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the width from its spec first, and only the height is then replaced, so
        // even an exact or match_parent height in the layout gives the status bar height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), ScreenUtil.getStatusBarHeight());
    }
}
