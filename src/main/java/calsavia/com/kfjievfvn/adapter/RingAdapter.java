/*
 * Binds ringtone entries to rows showing title, singer and duration, with a marker for the one
 * that is playing.
 */
package calsavia.com.kfjievfvn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.RingEntity;

public class RingAdapter extends BaseQuickAdapter<RingEntity, BaseViewHolder> {

    public RingAdapter() {
        super(R.layout.item_ring);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingEntity item) {
        // The playing marker is removed from the layout for each entry whose isPlaying is false,
        // so only playing rows show it.
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.singer, item.getSinger());
        helper.setText(R.id.duration, item.getDuration());
        //正在播放
        helper.setGone(R.id.playing, !item.isPlaying());
    }
}
