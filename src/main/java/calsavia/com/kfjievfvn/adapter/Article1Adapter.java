/*
 * Binds each DataModel in the list to an item_article1 row. Glide loads its image into the img
 * view, and its title is written into the title view.
 */
package calsavia.com.kfjievfvn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.entity.DataModel;

public class Article1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Article1Adapter() {
        super(R.layout.item_article1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

        // The ic_empty placeholder shows while the image is loading.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.title,item.getTitle());

    }
}
