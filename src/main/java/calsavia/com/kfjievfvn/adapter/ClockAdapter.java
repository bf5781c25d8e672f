/*
 * Binds each alarm to a row showing its time text and an on/off switch that reflects its open
 * flag.
 */
package calsavia.com.kfjievfvn.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.ClockModel;

public class ClockAdapter extends BaseQuickAdapter<ClockModel, BaseViewHolder> {

    public ClockAdapter() {
        super(R.layout.item_clock);
        // Makes the switch report taps to the item-child click listener, which ClockAlarmActivity
        // uses to save the new state.
        addChildClickViewIds(R.id.sw_open);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockModel item) {
        // The switch is set from isOpen on every bind, so a recycled row never shows another
        // alarm's state.
        helper.setText(R.id.time, item.getTimeText());
        ((CompoundButton) helper.getView(R.id.sw_open)).setChecked(item.isOpen());
    }
}
