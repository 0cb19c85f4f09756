/*
 * RecyclerView adapter that shows each ScoreSheet as a quiztest_item row. The name line reads "Bài
 * " plus the sheet's number id, and the sheet's content goes below it. The list is stored by
 * reference, so the row count follows whatever that list holds when getItemCount runs. Holders
 * bind their views through ButterKnife once, when they are created.
 */
package com.galleto.ui.detailCard;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learning.ScoreSheet;

import com.vn.galleto.R;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.CategoryViewHoder> {
    List<ScoreSheet> items;
    Context context;

    public ContentAdapter(List<ScoreSheet> data, Context context) {
        this.items = data;
        this.context = context;
    }


    @NonNull
    @Override
    public CategoryViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CategoryViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quiztest_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHoder holder, int position) {
        ScoreSheet currentItem = items.get(position);
        // tvTitle is bound but not set here, so it keeps whatever text the layout or a recycled
        // row left in it.
        holder.tvName.setText("Bài " + currentItem.getNumberId());
        holder.tvContent.setText(currentItem.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class CategoryViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public CategoryViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // OR-ing in the underline flag keeps the paint flags the view already has. It runs
            // once per holder, so recycled rows stay underlined.
            tvName.setPaintFlags(tvName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
