/*
 * Wraps another RecyclerView adapter and inserts header rows, so every adapter method translates
 * between rows in this list and positions in the wrapped one. setSections sorts the given
 * sections, stamps each with the row its header takes, and keys them by that row. The header
 * check, both position converters, the item count, the view type and the binding all read that
 * map. Header rows get their own view type and holder, and all other rows go to the wrapped
 * adapter at the translated position. Sections must be set again when the wrapped items shift,
 * because changes there only trigger a full redraw.
 */
package com.galleto.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galleto.ui.detailtest.ContentAdapter;

import java.util.Arrays;

/**
 * Shows a header row (sectionResourceId, its text in textResourceId) before the first item of
 * each section of a wrapped adapter. Example: sections at 0 and 3 over 5 items give rows
 * H, 0, 1, 2, H, 3, 4.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows report this type and the wrapped adapter's own types pass through unchanged. A
     * wrapped type equal to this value would therefore be built as a header.
     */
    private static final int SECTION_TYPE = Integer.MIN_VALUE;

    private final Context context;
    private final int sectionResourceId;
    private final int textResourceId;
    private final RecyclerView.Adapter baseAdapter;
    /** Sections keyed by the row they are shown at. */
    private final SparseArray<Section> sections = new SparseArray<>();

    public static class Section {
        /**
         * firstPosition is the item position in the wrapped adapter. sectionedPosition is filled
         * in by setSections and is the row of the header itself.
         */
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionViewHolder(View view, int textResourceId) {
            super(view);
            title = view.findViewById(textResourceId);
        }
    }

    public SectionAdapter(Context context, int sectionResourceId, int textResourceId, RecyclerView.Adapter baseAdapter) {
        this.context = context;
        this.sectionResourceId = sectionResourceId;
        this.textResourceId = textResourceId;
        this.baseAdapter = baseAdapter;
        // Any change in the wrapped adapter redraws every row, since its positions differ from ours.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setSections(Section[] newSections) {
        sections.clear();
        Section[] sorted = newSections.clone();
        // Sorting is required because each header row is its item position plus the number of
        // headers before it, which only holds in ascending order. The array is cloned, so the
        // caller's order is kept, but the Section objects are shared and their sectionedPosition
        // is overwritten.
        Arrays.sort(sorted, (a, b) -> Integer.compare(a.firstPosition, b.firstPosition));
        for (int i = 0; i < sorted.length; i++) {
            // Example: firstPositions 0 and 3 give rows 0+0=0 and 3+1=4. Two sections with the
            // same firstPosition 3 get rows 3 and 4, so both headers show one after the other.
            sorted[i].sectionedPosition = sorted[i].firstPosition + i;
            sections.put(sorted[i].sectionedPosition, sorted[i]);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the note of the wrapped scoring row at list position index, shown at row
     * sectionedPosition.
     */
    public void updateSection(int index, String note, int sectionedPosition) {
        // Does nothing unless the wrapped adapter is a ContentAdapter. The arguments are passed on
        // unchanged, so the caller supplies both the wrapped index and the shown row.
        if (baseAdapter instanceof ContentAdapter) {
            ((ContentAdapter) baseAdapter).updateNote(index, note, sectionedPosition);
        }
    }

    public boolean isSectionHeaderPosition(int position) {
        return sections.get(position) != null;
    }

    /** The row at which the wrapped adapter's item position is shown. */
    public int positionToSectionedPosition(int position) {
        // SparseArray keeps its keys in ascending order, so valueAt walks the sections by row and
        // the loop stops at the first section that starts after position. Example with sections at
        // 0 and 3: item 3 passes both, the offset is 2, and the row is 5.
        int offset = 0;
        for (int i = 0; i < sections.size() && sections.valueAt(i).firstPosition <= position; i++) {
            offset++;
        }
        return position + offset;
    }

    public int sectionedPositionToPosition(int sectionedPosition) {
        // Header rows have no wrapped item, so they map to NO_POSITION.
        if (isSectionHeaderPosition(sectionedPosition)) return RecyclerView.NO_POSITION;
        int offset = 0;
        // Counts the headers at or above this row. Example with headers at rows 0 and 4: row 5
        // passes both and gives item 3, while row 3 passes only row 0 and gives item 2.
        for (int i = 0; i < sections.size() && sections.valueAt(i).sectionedPosition <= sectionedPosition; i++) {
            offset--;
        }
        return sectionedPosition + offset;
    }

    @Override
    public int getItemCount() {
        // Each section adds exactly one header row.
        return baseAdapter.getItemCount() + sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The wrapped adapter is asked at its own position, so it never sees this list's
        // numbering.
        return isSectionHeaderPosition(position) ? SECTION_TYPE
                : baseAdapter.getItemViewType(sectionedPositionToPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(context).inflate(sectionResourceId, parent, false);
            return new SectionViewHolder(view, textResourceId);
        }
        // Every type other than the header type is created by the wrapped adapter, so it later
        // binds holders of its own kind.
        return baseAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder gives a SectionViewHolder to exactly the rows
        // reported as SECTION_TYPE.
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) holder).title.setText(sections.get(position).title);
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }
}
