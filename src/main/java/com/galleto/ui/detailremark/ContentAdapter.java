/*
 * Feeds a flat list of ScoreItem rows to a RecyclerView, each row inflated from quiz_item_history
 * and showing the item's title and point value. The adapter keeps the list reference it is given,
 * so whatever that list holds at bind time is what appears.
 */
package com.galleto.ui.detailremark;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.CandidateSelectionListener;
import app.learning.ScoreItem;

import com.vn.galleto.R;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.CategoryViewHoder> {
    List<ScoreItem> items;
    Context context;
    CandidateSelectionListener listener;

    public ContentAdapter(List<ScoreItem> items, Context context, CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHoder holder, int position) {
        ScoreItem scoreItem=items.get(position);
        holder.tvQuest.setText(scoreItem.getTitle());
        // The đ suffix is appended to the point's default string form.
        holder.tvScore.setText(scoreItem.getPoint()+"đ");
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    @NonNull
    @Override
    public CategoryViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new CategoryViewHoder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.quiz_item_history, viewGroup, false));
    }

    /**
     * Inner holder; ButterKnife.bind fills tvQuest and tvScore from the row view by their ids.
     */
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
