package com.galleto.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learning.ExamRecord;
import app.listener.CandidateSelectionListener;

import com.vn.galleto.R;

import java.util.List;

/**
 * Shows exam records as rows of name, status label, code and test date, with no more than five
 * rows. The constructor writes a status label into each record's note and a hex color into its
 * summary. onBindViewHolder later reads both back to set the label's text and color. Taps are
 * reported by position to the listener.
 */
public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.NewCourseViewHolder> {
    List<ExamRecord> items;
    Context context;
    CandidateSelectionListener listener;

    public AdapterHistory(List<ExamRecord> items, Context context, CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Status label and its color depend on the record type
        for(ExamRecord record : items){
            // Records are changed in place, so the caller's list also holds the new note and
            // summary values.
            if(record.getType() == 1){
                record.setNote("Hoàn thành");
                record.setSummary("#7ED321");
            }else
            if(record.getType() == 2){
                record.setNote("Thi lại");
                record.setSummary("#2B3A8B");
            }else{
                // Reached for any type other than 1 or 2, for example 0 or 3.
                record.setNote("Phúc khảo");
                record.setSummary("#F76B1C");
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder holder, final int position) {
        ExamRecord item = items.get(position);
        holder.tvRight.setText(item.getCode());
        holder.tvTime.setText(item.getDateTest());
        holder.tvLeft.setText(item.getName());
        holder.tvLeft2.setText(item.getNote());
        // Color.parseColor needs the #RRGGBB string that the constructor stored in summary, and it
        // throws IllegalArgumentException for a malformed or unknown color.
        holder.tvLeft2.setTextColor(Color.parseColor(item.getSummary()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemSelected(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Shows at most five rows: 8 records give 5, 3 give 3, and an empty list gives none. Only
        // the first five records are ever bound.
        return items.size()<=5?items.size():5;
    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_history_item, parent, false);
        return new NewCourseViewHolder(v);
    }

    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLeft)
        TextView tvLeft;
        @BindView(R.id.tvRight)
        TextView tvRight;
        @BindView(R.id.tvLeft2)
        TextView tvLeft2;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
