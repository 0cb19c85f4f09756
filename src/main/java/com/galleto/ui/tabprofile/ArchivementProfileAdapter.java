package com.galleto.ui.tabprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Shows one circular image per string in items. The list is kept as given, not copied.
 */
public class ArchivementProfileAdapter extends RecyclerView.Adapter<ArchivementProfileAdapter.ViewHolder>{
    List<String> items ;
    Context context;

    public ArchivementProfileAdapter( List<String> items,Context context) {
        this.items = items;
        this.context = context;
    }

    /*
     * This method inflates the layout for each item of the recycler view.
     * */
    @NonNull
    @Override
    public ArchivementProfileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.archiement_profile_item, parent, false));
    }
    /*
     * This method loads the image of the item at the given position.
     * */

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // A null or empty entry loads nothing and clears the image a recycled holder still shows.
        if(items.get(i) != null && !items.get(i).isEmpty()) {
            Picasso.with(context).load(items.get(i)).fit().centerInside().into(holder.circleImageView);
        } else holder.circleImageView.setImageDrawable(null);
    }
    @Override
    public int getItemCount() {
        // The count includes null and empty entries, which still take a slot.
        return items.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.archiement)
        CircleImageView circleImageView;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView field from this item's view.
            ButterKnife.bind(this, v);
        }
    }
}
