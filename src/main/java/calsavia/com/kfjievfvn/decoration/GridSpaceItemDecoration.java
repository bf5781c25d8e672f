/*
 * Splits column gaps so every cell gives up the same width, and adds a vertical gap above every
 * row except the first.
 */
package calsavia.com.kfjievfvn.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与列之间 horizontalSpacing，行与行之间 verticalSpacing，四周不留边
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpaceItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The position is RecyclerView.NO_POSITION (-1) for a view being removed, and such a view
        // gets no offset.
        if (position < 0) return;
        int column = position % spanCount;
        // 每个格子分得相同的宽度：左边 column/spanCount 份，右边其余的
        outRect.left = column * horizontalSpacing / spanCount;
        // With spanCount 3 and spacing 30, left/right come out as 0/20, 10/10 and 20/0. Each cell
        // gives up 20, and each gap sums to 30. This assumes every item fills one cell.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
