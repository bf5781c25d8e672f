/*
 * Binds Matter entries to list rows. Each row shows a short content preview, the absolute day
 * count from DayDiff, and a label and tint chosen by whether the target date has passed. A tap
 * opens MatterDetailActivity with the matter, the full list and its position, and logs the entry.
 * The Context used for colors and for the launch is set in onCreateViewHolder, so it is always set
 * before any bind reads it.
 */
package calsavia.com.kfjievfvn.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import calsavia.com.kfjievfvn.activity.MatterDetailActivity;
import util.DayDiff;
import calsavia.com.kfjievfvn.entity.Matter;

public class MatterLinearAdapter extends RecyclerView.Adapter<MatterLinearAdapter.ViewHolder> {
    private List<Matter> matters = new ArrayList<Matter>();
    private Context context;
    private int countDuplicates = 1;

    public MatterLinearAdapter(List<Matter> matters) {
        this.matters = matters;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Matter matter = matters.get(position);
        String content = matter.getMatterContent();
        // Content longer than five characters shows only its first four plus "...", so "Homework"
        // becomes "Home...". Content of exactly five characters is shown whole.
        String previewString = content.length() > 5 ? content.substring(0, 4) + "..." : content;

        holder.contentView.setText(previewString);

        // Each matter here needs a non-null target date, because SimpleDateFormat.format on the
        // next line throws on null.
        long days = DayDiff.getDayDiff(matter.getTargetDate());

        String date = new SimpleDateFormat("MM月dd日").format(matter.getTargetDate());


        String textAfter = "";

        if(position > 0) {
            Matter previousMatter = matters.get(position -1);
            if(previousMatter != null) {
                long previousDays = DayDiff.getDayDiff(previousMatter.getTargetDate());
                if(previousDays == DayDiff.getDayDiff(matter.getTargetDate())) {
                    countDuplicates ++;
                }

            }
        }

        countDuplicates =1;

        // Negative days, meaning a past date, get 已经 and the expired colors. Zero or positive days
        // get 还有 and the future colors. In both cases the number cell gets the light tint and the
        // day label gets the full one.
        if (days < 0) {
            textAfter = "已经";

            ColorStateList colorStateListLight =
                    ContextCompat.getColorStateList(context, R.color.expired_light);

            holder.dayCountView.setBackgroundTintList(colorStateListLight);

            ColorStateList colorStateList =
                    ContextCompat.getColorStateList(context, R.color.expired);

            holder.dayTextView.setBackgroundTintList(colorStateList);

        } else if (days > 0 || days == 0) {
            textAfter = "还有";

            ColorStateList colorStateListLight =
                    ContextCompat.getColorStateList(context, R.color.future_light);

            holder.dayCountView.setBackgroundTintList(colorStateListLight);

            ColorStateList colorStateList =
                    ContextCompat.getColorStateList(context, R.color.future);

            holder.dayTextView.setBackgroundTintList(colorStateList);

        } else {
            textAfter = "";

        }

        holder.afterTextView.setText(textAfter);
        // Shows the absolute value, so a date three days in the past shows 3 next to 已经.
        holder.dayCountView.setText(Long.toString(Math.abs(days)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.matter_list_item_linear, parent, false);
        // Stored here because onBindViewHolder needs it for ContextCompat color lookups and the
        // click handler needs it to start the activity.
        context = parent.getContext();
        final ViewHolder holder = new ViewHolder(itemView, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A tap on a row that is being removed or not yet laid out has no position, so it
                // is ignored.
                if (position == RecyclerView.NO_POSITION) return;
                Matter matter = matters.get(position);
                MatterDetailActivity.start(context, matter, matters, position);
                Log.i("INFO", "enter detail activity");
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.matters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView afterTextView;
        private TextView dayTextView;
        private TextView dayCountView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            this.contentView = itemView.findViewById(R.id.matter_content);
            this.dayCountView = itemView.findViewById(R.id.matter_day_count);
            this.afterTextView = itemView.findViewById(R.id.matter_after_text);
            this.dayTextView = itemView.findViewById(R.id.matter_day_text);

        }
    }
}
