/*
 * Shows each Integer in data as an image resource, with a label taken from the names array.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.util.List;

public class ChoiceAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    private final String[] names;

    public ChoiceAdapter(List<Integer> data, String[] names) {
        super(R.layout.item_choice, data);
        this.names = names;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
        // The label index comes from getItemPosition(item), not from the holder position, so names
        // needs an entry for every index that call returns.
        helper.setText(R.id.name, names[getItemPosition(item)]);
    }

}
