/*
 * Binds Matter entries to grid cards. Each card shows a five-character preview of the content, the
 * target date, today's text from TodayUtils, and a day count from DayDiff with labels chosen by
 * its sign. A tap opens MatterDetailActivity with the matter, the whole list and its position. The
 * Context for that launch is captured from the parent in onCreateViewHolder.
 */
package calsavia.com.kfjievfvn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import calsavia.com.kfjievfvn.activity.MatterDetailActivity;
import util.DayDiff;
import calsavia.com.kfjievfvn.util.TodayUtils;
import calsavia.com.kfjievfvn.entity.Matter;

public class MatterGridAdapter extends RecyclerView.Adapter<MatterGridAdapter.ViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, and getMatters returns
     * that same list object.
     */
    private List<Matter> matters = new ArrayList<Matter>();
    private Context context;

    public MatterGridAdapter(List<Matter> matters) {
        this.matters = matters;
    }

    public List<Matter> getMatters() {
        return this.matters;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Matter matter = matters.get(position);
        String content = matter.getMatterContent();
        // Content longer than five characters is cut to its first five plus "...", so "Homework"
        // becomes "Homew...". Five characters or fewer are shown whole.
        String previewString = content.length() > 5 ? content.substring(0, 5) + "..." : content;

        holder.contentView.setText(previewString);

        if (matter.getTargetDate() != null) {
            // The pattern prints the year, month and day joined by dots. Two-digit month and day
            // fields keep their leading zeros.
            String formattedDate = new SimpleDateFormat("yyy.MM.dd").format(matter.getTargetDate());
            holder.dateView.setText(formattedDate);
        } else {
            // Clearing is needed because holders are reused; without it the card would keep the
            // previous matter's date.
            holder.dateView.setText("");
        }

        holder.todayView.setText(TodayUtils.getTodayText());

        long days = DayDiff.getDayDiff(matter.getTargetDate());
        String textAfter = "还有";
        String textBefore = "";

        // The sign of days picks the labels. A negative value gets 已经过去 with no prefix, a positive
        // one gets 距离 before and 还有 after, and zero clears both. The count shown is the absolute
        // value, so -3 shows 3.
        if (days < 0) {
            textAfter = "已经过去";
            textBefore = "";
        } else if (days > 0) {
            textBefore = "距离";
        } else {
            textAfter = "";
            textBefore = "";
        }

        holder.afterTextView.setText(textAfter);
        holder.beforeTextView.setText(textBefore);
        holder.dayCountView.setText(Long.toString(Math.abs(days)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.matter_list_item_grid, parent, false);
        context = parent.getContext();
        final ViewHolder holder = new ViewHolder(itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. NO_POSITION means the row is being removed
                // or has not been laid out yet, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Matter matter = matters.get(position);
                // context comes from the parent of the most recent onCreateViewHolder call, which
                // always runs before any holder can be clicked.
                MatterDetailActivity.start(context, matter, matters, position);
            }
        });

        return holder;
    }


    @Override
    public int getItemCount() {
        return this.matters.size();
    }

    /**
     * A static holder that looks up the six text views once when it is created, so binds only set
     * their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView beforeTextView;
        private TextView afterTextView;
        private TextView dayCountView;
        private TextView dateView;
        private TextView todayView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.matter_content);
            this.dateView = itemView.findViewById(R.id.matter_date);
            this.dayCountView = itemView.findViewById(R.id.matter_day_count);
            this.beforeTextView = itemView.findViewById(R.id.matter_before_text);
            this.afterTextView = itemView.findViewById(R.id.matter_after_text);
            this.todayView = itemView.findViewById(R.id.today);


        }
    }
}
