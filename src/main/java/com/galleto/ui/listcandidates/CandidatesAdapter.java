/*
 * Lists candidates in a RecyclerView and tracks one chosen row. Each row shows a code, a name, an
 * optional avatar and a check mark. A tap marks the row, records it in checkedStates and passes
 * its position to the listener. The candidate list is the caller's own list, so the caller adds to
 * it and then calls resetSelection and notifyDataSetChanged. getSelectedCandidate reads the chosen
 * row back from the flags.
 */
package com.galleto.ui.listcandidates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.CandidateSelectionListener;
import app.learning.User;

import com.squareup.picasso.Picasso;
import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CandidatesAdapter extends RecyclerView.Adapter<CandidatesAdapter.CategoryViewHoder> {
    List<User> candidates;
    Context context;
    CandidateSelectionListener listener;

    /**
     * Holds a checked flag per adapter position. SparseBooleanArray.get returns false for
     * positions never stored, so unset rows read as unchecked.
     */
    SparseBooleanArray checkedStates;
    /**
     * Holder and position of the last tapped row. selectedPosition starts at 0, but the null
     * selectedHolder keeps the first tap from clearing row 0's flag.
     */
    CategoryViewHoder selectedHolder;
    int selectedPosition;

    public CandidatesAdapter(List<User> candidates, Context context, CandidateSelectionListener listener) {
        this.candidates = candidates;
        this.context = context;
        this.checkedStates = new SparseBooleanArray();
        this.listener = listener;
        resetSelection();
    }


    @NonNull
    @Override
    public CategoryViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.candidates_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHoder holder, final int position) {
        final User item = candidates.get(position);

        holder.tvID.setText(item.getCode());
        holder.tvName.setText(item.getName());
        if (item.getAvatar() != null && !item.getAvatar().isEmpty())
            Picasso.with(context).load(item.getAvatar()).fit().centerCrop().into(holder.imgAvt);

        // The check mark follows the stored flag rather than the holder, so a recycled holder
        // drawn for another row shows that row's state.
        holder.imgChecked.setVisibility(checkedStates.get(position) ? View.VISIBLE : View.INVISIBLE);

        // The listener captures the position at bind time. Example: row 2 is selected and row 5 is
        // tapped. Row 5 shows its mark and is flagged, row 2's holder hides its mark, flag 2
        // becomes false, and the selection moves to 5.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imgChecked.setVisibility(View.VISIBLE);
                checkedStates.put(position, true);
                // The previous mark is hidden only when a different holder was clicked, and its flag
                // cleared only for a different row (a recycled holder may have marked another one),
                // so clicking the same row again keeps it selected.
                if (selectedHolder != null && selectedHolder != holder) {
                    selectedHolder.imgChecked.setVisibility(View.INVISIBLE);
                }
                if (selectedHolder != null && selectedPosition != position) {
                    checkedStates.put(selectedPosition, false);
                }
                selectedHolder = holder;
                selectedPosition = position;
                listener.onItemSelected(selectedPosition);
            }
        });
    }

    /**
     * Returns the first row whose flag is true, or null when none is. The click handling keeps at
     * most one flag true at a time.
     */
    public User getSelectedCandidate(){
        for (int i = 0; i < candidates.size(); i++){
            if (checkedStates.get(i))
                return candidates.get(i);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return candidates.size();
    }

    /**
     * Sets the flag of every current position to false. It leaves selectedHolder and
     * selectedPosition as they are, so the next tap still clears the flag at the old position.
     */
    public void resetSelection() {
        for (int i = 0; i < candidates.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    class CategoryViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.imgAvt)
        CircleImageView imgAvt;
        @BindView(R.id.tvID)
        TextView tvID;
        @BindView(R.id.imgChecked)
        ImageView imgChecked;

        public CategoryViewHoder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the CategoryViewHoder view binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
