/*
 * Binds JwtModel day entries into weather rows, each with an icon resource, a weekday, a date and
 * a two-value temperature label. Only the row at adapter position 0 gets the main1_item_bg01
 * background.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.entity.JwtModel;

public class DateWeatherAdapter extends BaseQuickAdapter<JwtModel, BaseViewHolder> {

    public DateWeatherAdapter(List<JwtModel> data) {
        super(R.layout.item_weather_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwtModel item) {

        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundResource(R.id.bg, R.mipmap.main1_item_bg01);
        } else {
            // Resource 0 clears the background. Holders are recycled, so a holder that once showed
            // position 0 would otherwise keep the highlight.
            helper.setBackgroundResource(R.id.bg, 0);
        }
        
        helper.setImageResource(R.id.iv_tq  , item.getIcnum());
        helper.setText(R.id.tv_week, item.getTimeweek());
        helper.setText(R.id.tv_date, item.getTimedate());
        // Joins getZgwd and getZdwd with a slash and appends the unit, so 25 and 18 give
        // "25/18°C".
        helper.setText(R.id.tv_wd, item.getZgwd() + "/" + item.getZdwd() + "°C");

    }

}
