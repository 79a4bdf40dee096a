package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Stand-in for BackgroundLibrary (com.github.JavaNoober.BackgroundLibrary, served only by JitPack).
 * The real inject installs a LayoutInflater factory that turns bl_* layout attributes into
 * drawables; this one installs nothing, so views keep the backgrounds their layouts give them.
 */
public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
