/*
 * Fills each item_log row from a RecordModel, copying seven of its text values into the matching
 * views of the row layout, one setText call each.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.RecordModel;

public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {


        helper.setText(R.id.title, item.getTitle());

        helper.setText(R.id.place,item.getPlace());

        // The lunar date is shown after a fixed Chinese label that means lunar calendar, separated
        // from it by a space.
        helper.setText(R.id.dateLunar,"农历 "+item.getDateLunar());

        helper.setText(R.id.today,item.getTimeToday());

        helper.setText(R.id.man,item.getMan());

        helper.setText(R.id.time,item.getTime());

        helper.setText(R.id.content,item.getContent());




    }


}
