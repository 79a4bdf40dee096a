package com.czhj.sdk.common.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the Sigmob common library's image loader. Nothing is fetched here: a bitmap load
 * answers "failed" and an image view gets the placeholder.
 */
public final class ImageManager {
    public interface BitmapLoadedListener {
        void onBitmapLoaded(android.graphics.Bitmap bitmap);

        void onBitmapLoadFailed();
    }

    private ImageManager() {
    }

    public static ImageManager with(Context context) {
        return new ImageManager();
    }

    public void getBitmap(String url, BitmapLoadedListener listener) {
        listener.onBitmapLoadFailed();
    }

    public Request load(String url) {
        return new Request();
    }

    public static final class Request {
        private int placeholder;

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Request error(int resId) {
            return this;
        }

        public void into(ImageView view) {
            if (placeholder != 0) view.setImageResource(placeholder);
        }
    }
}
