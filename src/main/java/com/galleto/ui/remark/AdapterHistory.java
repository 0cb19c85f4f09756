/*
 * Shows exam records as rows in a RecyclerView and reports row taps by position to a
 * CandidateSelectionListener. The constructor first writes a label and a color string into each
 * record according to its type. onBindViewHolder later parses that color string for the status
 * text, so the loop must have run on every record that gets bound. Rows are inflated from
 * history_item, and their child views are looked up by the generated binding.
 */
package com.galleto.ui.remark;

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


    List<ExamRecord> items;
    Context context;
    CandidateSelectionListener listener;

    public AdapterHistory(List<ExamRecord> items, Context context, CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Status label and its color depend on the record type
        for (ExamRecord examRecord : this.items) {
            // Records are changed in place, so the caller's list sees the new note and summary
            // too. Any type other than 1 or 2, such as 0 or 3, falls to the last branch. Records
            // added to the list after construction never pass through this loop.
            if (examRecord.getType()==1) {
                examRecord.setNote("Hoàn thành");
                examRecord.setSummary("#7ED321");
            }else if (examRecord.getType()==2)
            {
                examRecord.setNote("Thi lại");
                examRecord.setSummary("#2B3A8B");
            }else {
                examRecord.setNote("Phúc khảo");
                examRecord.setSummary("#F76B1C");
            }
        }

    }


    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder holder, final int position) {
        ExamRecord record = items.get(position);
        holder.tvTime.setText("Mã đề: " + record.getCode() + " - " + record.getTimeTest());
        holder.tvID.setText(record.getName());
        holder.tvTimeTest.setText(record.getDate());
        // Color.parseColor throws IllegalArgumentException on a null or malformed string, so this
        // relies on the constructor having set summary.
        holder.tvStatus.setTextColor(Color.parseColor(record.getSummary()));
        holder.tvStatus.setText("Đã duyệt");
        // The click handler keeps the position from bind time, and RemarkActivity uses that index
        // into its own list.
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
        return items.size();
    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewCourseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item, viewGroup, false));
    }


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
