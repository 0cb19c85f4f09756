package com.galleto.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learning.Course;
import app.listener.CandidateSelectionListener;

import com.squareup.picasso.Picasso;
import com.vn.galleto.R;

import java.util.List;

/**
 * RecyclerView adapter that shows one course card per Course, with a picture, a title and a
 * description, and reports taps by position to a CandidateSelectionListener. Rows come from
 * course_item, and their holders bind views through ButterKnife. The list is used by reference, so
 * the caller must notify the adapter after changing it.
 */
public class AdapterNewCourse extends RecyclerView.Adapter<AdapterNewCourse.NewCourseViewHolder> {
    List<Course> items;
    Context context;
    CandidateSelectionListener listener;

    public AdapterNewCourse(List<Course> items, Context context, CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder holder, final int position) {
        Course item = items.get(position);
        holder.tvContent.setText(item.getDescription());
        holder.tvTitle.setText(item.getName());
        // Picasso loads the avatar only when it is non-null and non-empty. fit() waits until img
        // has been measured and resizes the image to its bounds, and centerCrop fills those bounds
        // and crops the overflow. When there is no avatar, nothing is loaded into img here.
        if (item.getAvatar() != null && !item.getAvatar().isEmpty())
            Picasso.with(context)
                    .load(item.getAvatar())
                    .fit()
                    .centerCrop()
                    .into(holder.img);
        // The listener receives the position captured when the row was bound; with a null
        // listener, taps are ignored.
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
        // One row per course with no cap, unlike AdapterHistory's limit of five.
        return items.size();
    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item, parent, false);
        return new NewCourseViewHolder(v);
    }

    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.cardView3)
        CardView cardView3;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
