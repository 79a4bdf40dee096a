package com.misano.library.adapter.callback;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter's items; every change is told to the adapter.
 */
public final class DataHolder<T> {
    private final RecyclerView.Adapter<?> adapter;
    private final List<T> dataList = new ArrayList<>();

    public DataHolder(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public List<T> getDataList() {
        // A read-only view over the live list, not a copy, so it follows later changes.
        return Collections.unmodifiableList(dataList);
    }

    /**
     * Null for a position past the items, such as a row an adapter adds after them.
     */
    public T get(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public int indexOf(T item) {
        return dataList.indexOf(item);
    }

    public void setDataList(List<? extends T> list) {
        dataList.clear();
        // A null list leaves the items empty.
        if (list != null) dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    public void removeData(T item) {
        // Found by equality: only the first equal item is removed, and a missing item is ignored.
        int index = dataList.indexOf(item);
        if (index < 0) return;
        dataList.remove(index);
        adapter.notifyItemRemoved(index);
    }
}
