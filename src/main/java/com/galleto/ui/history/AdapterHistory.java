/*
 * A RecyclerView adapter that lists exam records. The constructor turns each record's type into a
 * status label and colour, writing them into the record's own note and summary fields.
 * onBindViewHolder later reads those two fields to style the status text. A tap on a row reports
 * its position to the listener, and the activity then looks up that position in its own list.
 */
package com.galleto.ui.history;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learning.ExamRecord;

import app.listener.CandidateSelectionListener;

import com.vn.galleto.R;

import java.util.List;

public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.NewCourseViewHolder> {
    Context context;
    List<ExamRecord> items;
    CandidateSelectionListener listener;

    public AdapterHistory(List<ExamRecord> items, Context context, CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // This changes the caller's objects. Type 1 is labelled "Hoàn thành" in green, type 2 is
        // "Thi lại", and any other value is "Phúc khảo". Records added after construction get no
        // label.
        for (ExamRecord item : this.items) {
            if (item.getType() == 1) {
                item.setNote("Hoàn thành");
                // summary now holds a hex colour string, which Color.parseColor reads at bind
                // time.
                item.setSummary("#7ED321");
            } else if (item.getType() == 2) {
                item.setNote("Thi lại");
                item.setSummary("#2B3A8B");
            } else {
                item.setNote("Phúc khảo");
                item.setSummary("#F76B1C");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final NewCourseViewHolder holder, final int position) {
        ExamRecord item = items.get(position);
        // A null exam time still shows the " phút" suffix, with nothing before it.
        holder.tvTime.setText((item.getTimeTest()!=null?item.getTimeTest():"")+" phút");
        holder.tvID.setText("Mã đề: " + item.getCode());
        holder.tvTimeTest.setText(item.getDateTest());
        // parseColor throws on a malformed string. The constructor sets a valid colour for each
        // record it saw.
        holder.tvStatus.setTextColor(Color.parseColor(item.getSummary()));
        holder.tvStatus.setText(item.getNote());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // This reports the position captured at bind time, not one looked up when the
                    // row is tapped.
                    listener.onItemSelected(position);
                }
            }
        });
    }

    /**
     * These fields are filled by AdapterHistory$NewCourseViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView20)
        ImageView imageView20;
        @BindView(R.id.imageView18)
        View imageView18;
        @BindView(R.id.tvID)
        TextView tvID;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.imageView21)
        ImageView imageView21;
        @BindView(R.id.tvTimeTest)
        TextView tvTimeTest;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
