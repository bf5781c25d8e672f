/*
 * Shows rows that each hold a list of DataModel items. The first five images load into img1 to
 * img5, with ic_empty as the placeholder. Taps are reported to an ItemClickListener as an image
 * index from 0 to 4 together with the row's adapter position. The constructor is protected, so
 * instances come from subclasses or from this package.
 */
package calsavia.com.kfjievfvn.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.entity.DataModel;

public class ManyAdapter extends BaseQuickAdapter<List<DataModel>, BaseViewHolder> {

    /**
     * Must be set before any image is tapped, because every click handler calls it without a null
     * check.
     */
    private ItemClickListener listener;

    /**
     * imageIndex is 0 for img1 through 4 for img5. position is the row's adapter position, read at
     * the moment of the tap.
     */
    public interface ItemClickListener{
        void onItemClick(int imageIndex,int position);
    }



    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    protected ManyAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<DataModel> item) {

        Glide.with(getContext())
                .load(item.get(0).getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img1));

        Glide.with(getContext())
                .load(item.get(1).getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img2));

        Glide.with(getContext())
                .load(item.get(2).getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img3));

        Glide.with(getContext())
                .load(item.get(3).getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img4));

        Glide.with(getContext())
                .load(item.get(4).getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img5));


        // Listeners are attached again on every bind, and each lambda captures the holder rather
        // than a position. The position is therefore looked up at click time and stays correct
        // after rows are inserted or moved.
        helper.findView(R.id.img1).setOnClickListener(view -> onClickImage1(helper,view));
        helper.findView(R.id.img2).setOnClickListener(view -> onClickImage2(helper,view));
        helper.findView(R.id.img3).setOnClickListener(view -> onClickImage3(helper,view));
        helper.findView(R.id.img4).setOnClickListener(view -> onClickImage4(helper,view));
        helper.findView(R.id.img5).setOnClickListener(view -> onClickImage5(helper,view));




    }


    private void onClickImage1(BaseViewHolder helper, View view){

        // getAdapterPosition returns NO_POSITION (-1) while a row is being removed, and that value
        // is passed through as it is.
        listener.onItemClick(0,helper.getAdapterPosition());

    }

    private void onClickImage2(BaseViewHolder helper, View view){

        listener.onItemClick(1,helper.getAdapterPosition());

    }

    private void onClickImage3(BaseViewHolder helper, View view){

        listener.onItemClick(2,helper.getAdapterPosition());

    }

    private void onClickImage4(BaseViewHolder helper, View view){

        listener.onItemClick(3,helper.getAdapterPosition());

    }

    private void onClickImage5(BaseViewHolder helper, View view){

        listener.onItemClick(4,helper.getAdapterPosition());

    }




}
