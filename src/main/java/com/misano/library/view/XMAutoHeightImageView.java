/*
 * An image view that measures its width normally and then derives its height from the drawable's
 * intrinsic proportions, ignoring the height spec.
 */
package com.misano.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height follows its width by the drawable's aspect ratio.
 */
public class XMAutoHeightImageView extends AppCompatImageView {
    public XMAutoHeightImageView(Context context) {
        this(context, null);
    }

    public XMAutoHeightImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMAutoHeightImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // With no drawable, or one without a positive intrinsic size such as a plain color,
        // super's measurement stands.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;
        int width = getMeasuredWidth();
        // Height is width × intrinsic height / intrinsic width, rounded: width 300 with a 400×200
        // drawable gives 150. The float cast keeps the fraction, so 300 × 333 / 400 = 249.75
        // rounds to 250 rather than truncating to 249.
        int height = Math.round(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
