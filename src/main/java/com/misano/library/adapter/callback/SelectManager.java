/*
 * Tracks which adapter items are selected, in the order they were selected, and reports each
 * change. setSelected maps an index to its item through DataHolder and hands it to selectItem.
 * selectItem applies the mode rule and calls notifyChanged once for every item whose state flips.
 */
package com.misano.library.adapter.callback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Which of the adapter's items are selected. In SINGLE mode selecting an item deselects the
 * others; listeners hear each item whose state changed.
 */
public final class SelectManager<T> {
    public enum SelectMode {
        SINGLE, MULTI
    }

    private final DataHolder<T> dataHolder;
    /**
     * Insertion-ordered, so getSelectedItem returns the earliest-selected item still in the set.
     */
    private final Set<T> selected = new LinkedHashSet<>();
    private final List<Function2<T, Boolean, Unit>> changeListeners = new ArrayList<>();
    private SelectMode selectMode = SelectMode.SINGLE;
    private Function2<T, Boolean, Unit> onItemSelectListener;

    public SelectManager(DataHolder<T> dataHolder) {
        this.dataHolder = dataHolder;
    }

    public SelectMode getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(SelectMode selectMode) {
        // The current selection is kept as it is; switching from MULTI to SINGLE with three items
        // selected leaves all three until the next selection clears them.
        this.selectMode = selectMode;
    }

    public Function2<T, Boolean, Unit> getOnItemSelectListener() {
        return onItemSelectListener;
    }

    public void setOnItemSelectListener(Function2<T, Boolean, Unit> listener) {
        onItemSelectListener = listener;
    }

    public void addOnSelectChangeListener(Function2<T, Boolean, Unit> listener) {
        changeListeners.add(listener);
    }

    public boolean isSelected(T item) {
        return selected.contains(item);
    }

    /**
     * The first selected item, or null.
     */
    public T getSelectedItem() {
        return selected.isEmpty() ? null : selected.iterator().next();
    }

    /**
     * An index past the items yields null from DataHolder.get, and null is then selected or
     * deselected like any other item.
     */
    public void setSelected(int index, boolean select) {
        selectItem(dataHolder.get(index), select);
    }

    public void selectItem(T item, boolean select) {
        // Selecting an item that is already selected, or deselecting one that is not, returns here
        // with no notification.
        if (select == selected.contains(item)) return;
        if (select && selectMode == SelectMode.SINGLE) {
            // A copy is iterated because the loop removes from the set. In SINGLE mode with A
            // selected, selecting B removes A and reports it false, then adds B and reports it
            // true.
            for (T other : new ArrayList<>(selected)) {
                selected.remove(other);
                notifyChanged(other, false);
            }
        }
        if (select) selected.add(item);
        else selected.remove(item);
        notifyChanged(item, select);
    }

    private void notifyChanged(T item, boolean select) {
        // The single listener hears each change before the added listeners, which run in the order
        // they were added.
        if (onItemSelectListener != null) onItemSelectListener.invoke(item, select);
        for (Function2<T, Boolean, Unit> listener : new ArrayList<>(changeListeners)) {
            listener.invoke(item, select);
        }
    }
}
