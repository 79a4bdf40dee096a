package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the OPPO union ads SDK's video view. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
