package calsavia.com.kfjievfvn.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** LOCAL PLACEHOLDER (not committed; issue 3 writes the real one) */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int span, h, v;

    public GridSpaceItemDecoration(int span, int h, int v) {
        this.span = span;
        this.h = h;
        this.v = v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos >= span) outRect.top = v;
    }
}
