package com.briririx.namaz.comp.dashboard;

import android.support.v7.widget.RecyclerView;

/**
 * A dashboard card fills its views from the holder DashBoardAdapter binds.
 */
public interface IItemDisplayer {

    void displayItem(RecyclerView.ViewHolder holder);
}
