/*
 * ConstraintLayout that keeps the left, top and right system-window insets for itself and lets
 * each child ask for status-bar spacing through a fitsSystemStyle attribute. The legacy
 * fitSystemWindows callback and onApplyWindowInsets both record those three insets in one array
 * and pass only the bottom inset on, so children never receive the top inset. The
 * generateLayoutParams overrides give children this class's LayoutParams, which carry the style
 * read from XML. onViewAdded then applies the padding rule for that style.
 */
package com.misano.library.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.misano.library.utils.DebugLog;
import com.misano.library.view.R;

import appcontext.AppContextInit;
import screen.ScreenUtil;
import ui.ViewPaddingUtils;

public class XMFitsSystemConstraintLayout extends ConstraintLayout {

    private static final String TAG = "XMFitsSystemConstraintLayout";

    public XMFitsSystemConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public XMFitsSystemConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMFitsSystemConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The application context is handed to AppContextInit only in the layout editor preview.
        if (isInEditMode()) {
            AppContextInit.init(context.getApplicationContext());
        }
    }

    /**
     * Indexes 0, 1 and 2 hold left, top and right, as written by whichever inset callback ran
     * last.
     */
    private final int[] mInsets = new int[4];

    @Override
    public boolean fitSystemWindows(Rect insets) {
        mInsets[0] = insets.left;
        mInsets[1] = insets.top;
        mInsets[2] = insets.right;
        // Clearing these after recording them means the base implementation sees only the bottom
        // value of the caller's Rect.
        insets.top = 0;
        insets.left = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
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

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Values come from the incoming insets. For example, a 63 px status bar stores 63 in
        // mInsets[1], while children receive a top inset of 0.
        mInsets[0] = insets.getSystemWindowInsetLeft();
        DebugLog.d(TAG, "mInsets[0]=" + mInsets[0]);
        mInsets[1] = insets.getSystemWindowInsetTop();
        DebugLog.d(TAG, "mInsets[1]" + mInsets[1]);
        mInsets[2] = insets.getSystemWindowInsetRight();
        DebugLog.d(TAG, "mInsets[2]" + mInsets[2]);
        // Consume the left, top and right insets and pass only the bottom one on.
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Null children and children whose params are another type are left untouched. This runs
        // on every addition, so removing and re-adding a view adds the status bar height again.
        if (child != null && child.getLayoutParams() instanceof LayoutParams) {
            XMFitsSystemConstraintLayout.LayoutParams fitsSystemParams = (XMFitsSystemConstraintLayout.LayoutParams) child.getLayoutParams();
            switch (fitsSystemParams.fitsSystemStyle) {
                case 0:
                    break;
                case 1:
                    // Only the top padding changes, and only when the child's fitsSystemWindows is
                    // false. For example, a top padding of 10 with a 63 px status bar becomes 73.
                    if (!child.getFitsSystemWindows()) {
                        int pT = child.getPaddingTop() + ScreenUtil.getStatusBarHeight();
                        child.setPadding(child.getPaddingLeft(), pT, child.getPaddingRight(), child.getPaddingBottom());
                    }
                    break;
                case 2:
                    // Unlike style 1, this ignores the child's fitsSystemWindows flag. It reads
                    // and writes the padding through ViewPaddingUtils with index 2, adding the
                    // status bar height.
                    ViewPaddingUtils.setPadding(child,
                            ViewPaddingUtils.getPadding(child, 2) + ScreenUtil.getStatusBarHeight(), 2);
                    break;
                // Any value other than 1 or 2 does nothing, just like 0.
                default:
                    break;
            }
        }
    }

    public static class LayoutParams extends ConstraintLayout.LayoutParams {

        /**
         * Stays 0 unless it is read from XML or copied from another instance of this class; 1 and
         * 2 select the rules in onViewAdded.
         */
        private int fitsSystemStyle = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // The TypedArray is recycled right after the single read, and a missing attribute
            // yields 0.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.XMFitsSystemConstraintLayout);
            fitsSystemStyle = a.getInteger(R.styleable.XMFitsSystemConstraintLayout_fitsSystemStyle, 0);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * This is the only constructor that carries fitsSystemStyle over.
         */
        public LayoutParams(LayoutParams source) {
            super(source);
            fitsSystemStyle = source.fitsSystemStyle;
        }

        /**
         * Params passed through a ViewGroup.LayoutParams reference, such as from
         * generateLayoutParams, use this constructor and start with style 0.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams() {
            this(WRAP_CONTENT, WRAP_CONTENT);
        }
    }
}
