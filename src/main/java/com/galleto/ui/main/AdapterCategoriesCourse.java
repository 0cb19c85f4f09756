package com.galleto.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.learning.Course;
import app.listener.CandidateSelectionListener;

import com.squareup.picasso.Picasso;
import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * RecyclerView adapter that shows one category row per Course, with a round avatar, a title and a
 * description, and reports taps by position to a CandidateSelectionListener. The list is held by
 * reference, so changes to it only show after the caller notifies the adapter. Rows are inflated
 * from category_item, and their holders bind views through ButterKnife.
 */
public class AdapterCategoriesCourse extends RecyclerView.Adapter<AdapterCategoriesCourse.NewCourseViewHolder> {
    List<Course> items;
    Context context;
    CandidateSelectionListener listener;

    public AdapterCategoriesCourse(List<Course> items, Context context, CandidateSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder holder, final int position) {
        // position indexes items directly, and the row count equals items.size(), so every bound
        // position is in range.
        Course item = items.get(position);
        holder.tvContent.setText(item.getDescription());
        holder.tvTitle.setText(item.getName());
        // Only a non-null, non-empty avatar is loaded; otherwise a recycled row's image is cleared.
        if (item.getAvatar() != null && !item.getAvatar().isEmpty())
            Picasso.with(context)
                    .load(item.getAvatar())
                    .fit()
                    .centerCrop()
                    .into(holder.img);
        else holder.img.setImageDrawable(null);
        // The click handler keeps the position this row was bound at, and the listener gets that
        // index; with a null listener, taps do nothing.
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
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params from category_item.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new NewCourseViewHolder(v);
    }

    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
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
