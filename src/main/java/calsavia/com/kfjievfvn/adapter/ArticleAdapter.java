/*
 * Binds article items into item_article rows. Glide loads each item's image, showing ic_empty
 * while it loads, and the title is set directly. Each bind also starts a ContentLoader thread that
 * fills the description later.
 */
package calsavia.com.kfjievfvn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {

        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.title, item.title);
        // Tagging the row with its item lets ContentUpdater skip the write if the row has been
        // rebound to another article before the fetch finishes.
        helper.itemView.setTag(item);

        // loads the article text in the background and fills the description
        new ContentLoader(item, helper).start();

    }

}
