/*
 * Gives a RecyclerView's layout manager as a GridLayoutManager, or null for any other kind or for
 * none.
 */
package com.misano.lib.ktx.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.gridLayoutManager: GridLayoutManager?
    get() {
        return this.layoutManager as? GridLayoutManager
    }
