/*
 * An abstract list adapter that tracks a single checked row. Subclasses read checkedPosition when
 * they bind rows, and setCheckedPosition redraws only the old and the new checked rows.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Java starts this at 0, so the first row counts as checked until the position is changed.
     */
    protected int checkedPosition;

    public boolean setCheckedPosition(int checkedPosition) {
        if (this.checkedPosition == checkedPosition)
            return false;
        // With 5 items, a position of 5 or more returns false, and nothing is redrawn.
        if (checkedPosition > getItemCount() - 1)
            return false;
        int oldCheckedPosition = this.checkedPosition;
        this.checkedPosition = checkedPosition;
        notifyItemChanged(oldCheckedPosition);
        notifyItemChanged(this.checkedPosition);
        return true;
    }
}
