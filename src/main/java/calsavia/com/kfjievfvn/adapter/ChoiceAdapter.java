package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.util.List;

public class ChoiceAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ChoiceAdapter(List<Integer> data) {
        super(R.layout.item_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }

}
