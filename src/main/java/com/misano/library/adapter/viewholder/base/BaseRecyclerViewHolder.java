/*
 * Base for list item holders: a subclass either inflates a layout into the parent's context or
 * wraps a ready view. It then implements onBindData, which the adapter calls with the item and its
 * position. The adapter reference stays null until setAdapter is called.
 */
package com.misano.library.adapter.viewholder.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misano.library.adapter.BaseRecyclerAdapter;

/**
 * A holder inflated from layoutRes; the adapter binds items to it.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    private BaseRecyclerAdapter<T> adapter;

    public BaseRecyclerViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        // attachToRoot is false because RecyclerView adds item views itself; the parent is passed
        // only so the layout's params are resolved.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseRecyclerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Empty by default, as is onItemSelectChanged, so subclasses override only what they need.
     */
    public void onInit() {
    }

    public abstract void onBindData(T item, int position);

    public void onItemSelectChanged(T item, int position) {
    }
}
