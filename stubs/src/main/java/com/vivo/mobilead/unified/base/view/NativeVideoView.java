package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ads SDK's video view; the stand-in's ads carry no video. */
public class NativeVideoView extends FrameLayout {
    public NativeVideoView(Context context) {
        super(context);
    }

    public void setMediaListener(MediaListener listener) { }
    public void start() { }
    public void pause() { }
    public void release() { }
}
