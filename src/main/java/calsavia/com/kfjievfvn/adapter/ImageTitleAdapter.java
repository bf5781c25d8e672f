/*
 * A banner adapter that inflates one banner_image_title page per DataModel and loads its getPath
 * image into the page's img view. Glide caching is turned off in both memory and disk, so every
 * bind loads the image again from its source instead of reusing an earlier copy.
 */
package calsavia.com.kfjievfvn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import edcasdho.gha.bnwo.R;

import java.util.List;

import calsavia.com.kfjievfvn.entity.DataModel;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.ImageViewHolder> {

    public ImageTitleAdapter(List<DataModel> data) {
        super(data);
    }

    // creates the holder for one banner page
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the banner's RecyclerView adds the view itself. Inflating
        // against parent still gives the view that parent's layout params.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageViewHolder holder,  DataModel data, int position, int size) {

        // Glide.with(itemView) ties the request to the lifecycle of the screen holding the view,
        // so the load is dropped when that screen is destroyed.
        Glide.with(holder.itemView)
                .load(data.getPath())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);

    }

    /**
     * Looks up the img view once, when the holder is created, so each bind reuses it without
     * another findViewById.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
        }
    }
}
