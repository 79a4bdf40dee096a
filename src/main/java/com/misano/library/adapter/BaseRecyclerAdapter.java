/*
 * Shows the DataHolder's items as rows built by the subclass's onCreateVHolder, or one empty-view
 * row while there are none and an empty view is set. Each created holder gets a click listener
 * that passes the row's current position to the CallbackHolder, and each full bind also applies
 * the selection look, which a select-changed payload can refresh alone.
 */
package com.misano.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misano.library.adapter.callback.CallbackHolder;
import com.misano.library.adapter.callback.DataHolder;
import com.misano.library.adapter.callback.SelectManager;
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over a DataHolder list; item views dispatch their clicks to the
 * CallbackHolder, and the SelectManager keeps which items are selected.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {
    public static final String PAYLOAD_SELECT_CHANGED = "PAYLOAD_SELECT_CHANGED";
    /**
     * The view type of the empty row; subclass view types must differ from it.
     */
    private static final int VIEW_TYPE_EMPTY = Integer.MIN_VALUE;

    /**
     * Declared first because the callback holder and select manager are built from it and field
     * initializers run in text order; placed below them, they would get null.
     */
    private final DataHolder<T> dataHolder = new DataHolder<>(this);
    private final CallbackHolder<T> callbackHolder = new CallbackHolder<>(dataHolder);
    private final SelectManager<T> selectManager = new SelectManager<>(dataHolder);
    private View emptyView;

    public DataHolder<T> getDataHolder() {
        return dataHolder;
    }

    public CallbackHolder<T> getCallbackHolder() {
        return callbackHolder;
    }

    public SelectManager<T> getSelectManager() {
        return selectManager;
    }

    /**
     * The view the list shows as its only row while it has no items.
     */
    public void setEmptyViewHolder(View emptyView) {
        this.emptyView = emptyView;
        // The item count and view types both change with the empty view, so every row is redrawn.
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        // Example: an empty view set and no items gives one row of VIEW_TYPE_EMPTY; once three
        // items arrive, three normal rows.
        return emptyView != null && dataHolder.getDataList().isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? VIEW_TYPE_EMPTY : super.getItemViewType(position);
    }

    public abstract BaseRecyclerViewHolder<T> onCreateVHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            // A view may have only one parent, so the empty view leaves any earlier parent before
            // RecyclerView adds it again.
            if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            return new BaseRecyclerViewHolder<T>(emptyView) {
                @Override
                public void onBindData(T item, int position) {
                }
            };
        }
        BaseRecyclerViewHolder<T> holder = onCreateVHolder(parent, viewType);
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, since holders are reused for other rows; NO_POSITION while the
            // row is being removed or not yet laid out, and the click is then dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) callbackHolder.dispatchItemClick(v, position);
        });
        holder.onInit();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<T> holder, int position) {
        if (showsEmptyView()) return;
        T item = dataHolder.get(position);
        holder.onBindData(item, position);
        holder.onItemSelectChanged(item, position);
    }

    /**
     * A select-changed payload only refreshes the selection look.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        if (showsEmptyView()) return;
        // Any other payload, or none, falls back to a full bind.
        if (payloads.contains(PAYLOAD_SELECT_CHANGED)) {
            holder.onItemSelectChanged(dataHolder.get(position), position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : dataHolder.getDataList().size();
    }
}
