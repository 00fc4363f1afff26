/*
 * Vertical list decoration that puts top spacing above the first item only and middle spacing
 * below every item, both given in dp and converted to pixels on each call.
 */
package com.ralmetor.atuman.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 正常列表Item之间的间隔
 */
public class NormalVerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int topSpacingDp = 10, middleSpacingDp = 10;

  public NormalVerticalSpaceItemDecoration() {
  }

  public NormalVerticalSpaceItemDecoration(int topSpacingDp, int middleSpacingDp) {
    this.topSpacingDp = topSpacingDp;
    this.middleSpacingDp = middleSpacingDp;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    int topSpacing = dpToPixel(view.getContext(), topSpacingDp);
    int middleSpacing = dpToPixel(view.getContext(), middleSpacingDp);

    int position = parent.getChildAdapterPosition(view);
    if (position == 0) {
      outRect.top = topSpacing;
    }
    // With the defaults at density 3, the first item gets 30px above it and every item, including
    // the last, gets 30px below it.
    outRect.bottom = middleSpacing;
  }

  private int dpToPixel(Context context, int dp) {
    float density = context.getResources().getDisplayMetrics().density;
    return (int) (dp * density);
  }
}
