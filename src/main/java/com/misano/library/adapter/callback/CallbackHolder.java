/*
 * Keeps the click handlers of a list adapter and passes each click on to them. dispatchItemClick
 * uses DataHolder to turn the clicked position into its item. It then calls the single listener
 * and then every added callback with the view, the item and the position.
 */
package com.misano.library.adapter.callback;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Item click callbacks: the one listener and any number of added callbacks, each given the view,
 * the item and its position.
 */
public final class CallbackHolder<T> {
    private final DataHolder<T> dataHolder;
    private final List<Function3<View, T, Integer, Unit>> itemClickCallbacks = new ArrayList<>();
    private Function3<View, T, Integer, Unit> onItemClickListener;

    public CallbackHolder(DataHolder<T> dataHolder) {
        this.dataHolder = dataHolder;
    }

    public Function3<View, T, Integer, Unit> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(Function3<View, T, Integer, Unit> listener) {
        onItemClickListener = listener;
    }

    public void addOnItemClickCallback(Function3<View, T, Integer, Unit> callback) {
        itemClickCallbacks.add(callback);
    }

    /**
     * For a position past the items, DataHolder.get returns null, and every handler still runs
     * with that null item.
     */
    public void dispatchItemClick(View view, int position) {
        T item = dataHolder.get(position);
        if (onItemClickListener != null) onItemClickListener.invoke(view, item, position);
        // Iterates a copy, so a callback added while others run does not disturb the loop; it
        // first runs on the next click.
        for (Function3<View, T, Integer, Unit> callback : new ArrayList<>(itemClickCallbacks)) {
            callback.invoke(view, item, position);
        }
    }
}
