/*
 * Binds each DataModel to an item_image row that shows only its image, loaded by Glide with
 * ic_empty as the placeholder.
 */
package calsavia.com.kfjievfvn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.DataModel;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

        // When a recycled img view is reused, Glide clears its earlier request before loading this
        // item's image.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));

    }

}
