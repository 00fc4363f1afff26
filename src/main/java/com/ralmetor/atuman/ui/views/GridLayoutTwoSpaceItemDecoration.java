/*
 * Item decoration for a two-column grid that converts its dp settings to pixels and splits the
 * inner gap so that both columns get equal shares. The outer margin is added on each column's
 * outer side. Only the first row gets top spacing, and every item gets bottom spacing equal to the
 * gap.
 */
package com.ralmetor.atuman.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列的RecyclerView的Item分割线Decoration
 */
public class GridLayoutTwoSpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int leftRightSpacingDp = 24, topSpacingDp = 22, spacingDp = 11;
  private final int spanCount = 2;

  public GridLayoutTwoSpaceItemDecoration() {
  }

  public GridLayoutTwoSpaceItemDecoration(int leftRightSpacingDp, int topSpacingDp, int spacingDp) {
    this.leftRightSpacingDp = leftRightSpacingDp;
    this.topSpacingDp = topSpacingDp;
    this.spacingDp = spacingDp;
  }

  public static GridLayoutTwoSpaceItemDecoration createProduct(boolean topSpacing) {
    // Product grids use a 15dp outer margin and a 9dp gap, with 10dp of top spacing only when it
    // is requested.
    return new GridLayoutTwoSpaceItemDecoration(15, topSpacing ? 10 : 0, 9);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {

    int leftRightSpacing = dpToPixel(view.getContext(), leftRightSpacingDp);
    int topSpacing = dpToPixel(view.getContext(), topSpacingDp);
    int spacing = dpToPixel(view.getContext(), spacingDp);

    int position = parent.getChildAdapterPosition(view);

    // Even adapter positions go in the left column, odd ones in the right.
    int column = position % spanCount;

    if (column == 0) {
      // Example with a 22px gap and a 48px margin: the left column gets left 48 and right 11, and
      // the right column gets left 11 and right 48, so the inner gap totals 22.
      outRect.left = spacing * column / spanCount + leftRightSpacing;
      outRect.right = spacing - spacing * (column + 1) / spanCount;
    } else {
      outRect.left = spacing * column / spanCount;
      outRect.right = spacing - spacing * (column + 1) / spanCount + leftRightSpacing;
    }
    if (position >= spanCount) {
      outRect.bottom = spacing;// item bottom
    } else {
      outRect.top = topSpacing;
      outRect.bottom = spacing;// item bottom
    }

  }

  private int dpToPixel(Context context, int dp) {
    float density = context.getResources().getDisplayMetrics().density;
    // Truncates, so 15dp at density 1.5 gives 22px.
    return (int) (dp * density);
  }
}
