/*
 * FrameLayout that keeps the left, top and right system-window insets and adds the status bar
 * height to the top padding of children that request it through the fitsSystemStyle attribute.
 * Both inset callbacks store the three consumed values in the public insets array and forward only
 * the bottom inset to the base class. Children get this class's LayoutParams from the
 * generateLayoutParams overrides. onViewAdded reads the style from those params each time a child
 * is added.
 */
package com.misano.library.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misano.library.utils.DebugLog;
import com.misano.library.view.R;

import appcontext.AppContextInit;
import screen.ScreenUtil;
import ui.ViewPaddingUtils;

public class XMFitsSystemFrameLayout extends FrameLayout {
    public XMFitsSystemFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public XMFitsSystemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMFitsSystemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // AppContextInit receives the application context only in the layout editor preview.
        if (isInEditMode()) {
            AppContextInit.init(context.getApplicationContext());
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Public, and written by both inset callbacks. Indexes 0, 1 and 2 hold left, top and right
     * from whichever callback ran last.
     */
    public final int[] insets = new int[4];

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The this prefix is required because the Rect parameter named insets hides the field.
        this.insets[0] = insets.left;
        this.insets[1] = insets.top;
        this.insets[2] = insets.right;
        // Clearing these after they are stored leaves only the bottom value for the base
        // implementation.
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The log tags still use the mInsets label. For example, a left inset of 24 stores 24 in
        // insets[0], while children see a left inset of 0.
        this.insets[0] = insets.getSystemWindowInsetLeft();
        DebugLog.d("XMFitsSystemFrameLayout", "mInsets[0]=" + this.insets[0]);
        this.insets[1] = insets.getSystemWindowInsetTop();
        DebugLog.d("XMFitsSystemFrameLayout", "mInsets[1]" + this.insets[1]);
        this.insets[2] = insets.getSystemWindowInsetRight();
        DebugLog.d("XMFitsSystemFrameLayout", "mInsets[2]" + this.insets[2]);

        // Consume the left, top and right insets and pass only the bottom one on.
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Null children and children with other param types are skipped. Because this runs on
        // every addition, re-adding a view adds the status bar height again.
        if (child != null && child.getLayoutParams() instanceof LayoutParams) {
            LayoutParams fitsSystemParams = (LayoutParams) child.getLayoutParams();
            switch (fitsSystemParams.fitsSystemStyle) {
                case 0:
                    break;
                case 1:
                    // Style 1 changes only the top padding, and only when the child's
                    // fitsSystemWindows is false. For example, a top padding of 0 with a 63 px
                    // status bar becomes 63.
                    if (!child.getFitsSystemWindows()) {
                        int pT = child.getPaddingTop() + ScreenUtil.getStatusBarHeight();
                        child.setPadding(child.getPaddingLeft(), pT, child.getPaddingRight(), child.getPaddingBottom());
                    }
                    break;
                case 2:
                    // Style 2 applies whatever the child's fitsSystemWindows flag is. It reads and
                    // writes the padding through ViewPaddingUtils with index 2.
                    ViewPaddingUtils.setPadding(child,
                            ViewPaddingUtils.getPadding(child, 2) + ScreenUtil.getStatusBarHeight(), 2);
                    break;
                // Values other than 1 and 2 leave the child unchanged.
                default:
                    break;
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        /**
         * Public, so it can also be set in code before the child is added. It is 0 unless read
         * from XML.
         */
        public int fitsSystemStyle = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // A missing attribute gives 0, and the TypedArray is recycled after the read.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.XMFitsSystemFrameLayout);
            fitsSystemStyle = a.getInteger(R.styleable.XMFitsSystemFrameLayout_fitsSystemStyle, 0);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * No constructor takes this class itself, so converted params start with style 0 even when
         * the source is an XMFitsSystemFrameLayout.LayoutParams.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams() {
            this(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
