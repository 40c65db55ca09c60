/*
 * RecyclerView decoration that gives every item the same spacing on its right and bottom edges and
 * none on its left or top.
 */
package com.syvitor.smartclass.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * item在右方和底部添加边距。
 */
public class GridLayoutRightBottomItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridLayoutRightBottomItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // left and top keep the zero that the base call sets, so in a grid the last column and the
        // last row get the spacing too; for example, spacing 8 gives right=8, bottom=8 and
        // left=top=0.
        outRect.right = outRect.bottom = spacing;

    }

}
