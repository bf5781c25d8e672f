/*
 * Shows each Integer in the list as a drawable resource id in the img view; the constructor passes
 * layout id 0 to the base adapter.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }

    protected FunAdapter() {
        super(0);
    }
}
