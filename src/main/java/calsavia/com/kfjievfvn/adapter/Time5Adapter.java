/*
 * Binds hourly weather entries to rows showing time, icon and temperature text.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.entity.JwxsModel;

public class Time5Adapter extends BaseQuickAdapter<JwxsModel, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data.
     */
    public Time5Adapter(List<JwxsModel> data) {
        super(R.layout.item_weather_hour, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {
        helper.setText(R.id.tv_time, item.getTime());
        // getIcnum is passed as an image resource id, so it must hold a drawable resource value.
        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_wd, item.getWd());
    }

}
