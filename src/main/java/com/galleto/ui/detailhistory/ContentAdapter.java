/*
 * Shows each ScoreItem of a list as one row with its title and its point followed by "đ":
 * RecyclerView asks getItemCount for the size, onCreateViewHolder inflates a row and
 * onBindViewHolder fills it by position. The list is kept by reference, not copied, so changes the
 * caller makes to it show on the next bind once the adapter is notified.
 */
package com.galleto.ui.detailhistory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learning.ScoreItem;

import app.listener.CandidateSelectionListener;

import com.vn.galleto.R;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.CategoryViewHoder> {


    List<ScoreItem> items;
    Context context;


    CandidateSelectionListener listener;


    public ContentAdapter(List<ScoreItem> items, Context context,
                          CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHoder holder, int position) {


        final ScoreItem item = items.get(position);


        holder.tvQuest.setText(item.getTitle());
        holder.tvScore.setText(item.getPoint() + "đ");


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CategoryViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params resolve against it.
        return new CategoryViewHoder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quiz_item_history, viewGroup, false));
    }

    class CategoryViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuest)
        TextView tvQuest;
        @BindView(R.id.tvScore)
        TextView tvScore;

        public CategoryViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
