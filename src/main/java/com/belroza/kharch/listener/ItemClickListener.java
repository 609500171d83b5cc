package com.belroza.kharch.listener;

import android.view.View;

/** A row of a list was tapped. */
public interface ItemClickListener {
    /**
     * position is the tapped row's index. Implementors use it to index the list the adapter was
     * given.
     */
    void onItemClick(View view, int position);
}
