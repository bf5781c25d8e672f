/*
 * Binds LogModel notes to item_note rows. Glide loads the note image with a placeholder and the
 * content text is set directly. A non-null date is split into separate date, time and weekday
 * texts.
 */
package calsavia.com.kfjievfvn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import calsavia.com.kfjievfvn.entity.LogModel;

public class NoteAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    public NoteAdapter() {
        super(R.layout.item_note);
    }


    /**
     * The formatters are per-adapter fields reused on every bind. SimpleDateFormat is not
     * thread-safe, which is fine here because RecyclerView binds on the main thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * The pattern "E" gives the short weekday name in the device's default locale.
     */
    SimpleDateFormat weekFormat = new SimpleDateFormat("E");

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {

        Glide
                .with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.content, item.getContent());

        Date date = item.getDate();

        // With a null date the three text views are not written, so a recycled row keeps the date,
        // time and weekday of the note it showed before.
        if (date != null) {

            helper.setText(R.id.date, dateFormat.format(date));

            helper.setText(R.id.time, timeFormat.format(date));

            helper.setText(R.id.week, weekFormat.format(date));

        }
    }
}
