/*
 * Shows a list of ScoreItem rows in a RecyclerView. Each row has a title, an optional point, a
 * note, a row of check boxes that act like radio buttons for whole points, and two extra boxes for
 * a whole or a half point. Binding draws the item's point into the boxes and hides boxes above the
 * item's max point. It then attaches listeners that write the ticked score back into the same
 * ScoreItem and report to answerListener. Two SparseBooleanArrays cache per-row flags built by
 * initFlags. Notes are edited through remarkListener and come back through updateNote or a Bundle
 * payload.
 */
package com.galleto.ui.detailtest;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.CandidateSelectionListener;
import app.listener.NoteEditListener;
import app.learning.ScoreItem;

import com.vn.galleto.R;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.CategoryViewHoder> {
    /**
     * A no-op listener shared by all rows; installing it replaces whatever listener a recycled box
     * still held.
     */
    private CompoundButton.OnCheckedChangeListener emptyCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }
    };

    /**
     * The list is held, not copied, and the listeners change each item's point and note in place,
     * so the caller's list sees the edits.
     */
    List<ScoreItem> items;
    Context context ;
    CandidateSelectionListener answerListener ;
    NoteEditListener remarkListener ;
    /**
     * True when the item isSelected; onBindViewHolder then colors the title red, otherwise black.
     */
    SparseBooleanArray wrongMarks ;
    /**
     * True when the point is not -1; decides whether tvPoint is shown.
     */
    SparseBooleanArray scoredFlags ;

    /**
     * initFlags must run after both arrays exist, and it reads every item, so items must not be
     * null.
     */
    public ContentAdapter(List<ScoreItem> items, Context context, CandidateSelectionListener answerListener, NoteEditListener remarkListener) {
        this.items = items;
        this.context = context ;
        this.answerListener = answerListener ;
        this.remarkListener = remarkListener ;
        wrongMarks = new SparseBooleanArray() ;
        scoredFlags = new SparseBooleanArray();
        initFlags();
    }

    /**
     * Every child of radGroup is cast to CheckBox, so the group may hold only check boxes.
     */
    private void clearRadios(CategoryViewHoder holder){
        int num = holder.radGroup.getChildCount() ;
        for(int i =0 ; i< num ; i++){
            ((CheckBox)holder.radGroup.getChildAt(i)).setChecked(false);
        }
    }
    private void clearSpecialRadios(CategoryViewHoder holder){
        holder.rad0.setChecked(false);
        holder.rad05.setChecked(false);
    }

    /**
     * Re-reads isSelected for one row after the caller changes it, then rebinds that row so the
     * title color follows.
     */
    public void refreshItem(int pos){
        wrongMarks.put(pos, items.get(pos).isSelected());
        notifyItemChanged(pos);
    }

    /**
     * Example: points {-1, 3} give scoredFlags {false, true}. Rows without an entry read false
     * from a SparseBooleanArray.
     */
    public void initFlags(){
        for(int i =0 ; i< items.size() ; i++){
            scoredFlags.put(i, items.get(i).getPoint()!= -1) ;
            wrongMarks.put(i, items.get(i).isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CategoryViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item, parent, false));
    }

    /**
     * A negative point, such as -1 for unscored, clears every box. Otherwise the whole part is
     * counted from the end: with 10 boxes and point 3.5, index 10-3=7 is checked and the others
     * cleared. Child 0 of radGroupPercent is then checked when there is a fraction, and child 1
     * when there is none.
     */
    private void showScore(CategoryViewHoder holder,  double point){
        if( point<0){
            resetRadios(holder);
            return ;
        }

        // The cast truncates, so 3.5 gives 3; a point above the box count checks no group box.
        int iPoint = (int)point ;
        int numRads = holder.radGroup.getChildCount() ;
        for(int i =0 ; i<numRads ; i++){
            CheckBox checkBox = ((CheckBox)holder.radGroup.getChildAt(i)) ;
            checkBox.setChecked(iPoint==numRads-i);
        }
        CheckBox rad0 = ((CheckBox)holder.radGroupPercent.getChildAt(0));
        CheckBox rad5 = ((CheckBox)holder.radGroupPercent.getChildAt(1));
        boolean isChecked = (point-iPoint)>0;
        rad5.setChecked(!isChecked);
        rad0.setChecked(isChecked);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHoder holder, int position, @NonNull List<Object> payloads) {
        // Only a Bundle payload is handled here. A String payload, such as the one updateNote
        // sends, falls to super, which runs the full bind below.
        if (!payloads.isEmpty() && payloads.get(0) instanceof Bundle) {
            Bundle bundle = (Bundle)payloads.get(0) ;
            String note = bundle.getString("textNote","");
            // posInList indexes items directly; -1 means the bundle names no item and nothing
            // changes.
            int posList = bundle.getInt("posInList",-1) ;
            if( posList!=-1){
                items.get(posList).setNote(note);
                ScoreItem item = items.get(posList) ;
                if( item.getNote()!=null)
                    holder.tvNote.setText(item.getNote());
                else
                    holder.tvNote.setText("") ;
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHoder holder, int position) {
        ScoreItem item = items.get(position) ;
        // adapterPosition is kept for the listeners and the wrongMarks lookup, while position
        // indexes items.
        final int adapterPosition = holder.getAdapterPosition();
        holder.tvQuest.setText(item.getTitle());
        holder.tvNote.setText(item.getNote());
        // Visibility comes from the flags built by initFlags, while the text is the item's current
        // point.
        if( scoredFlags.get(position)){
            holder.tvPoint.setText(item.getPoint()+"");
            holder.tvPoint.setVisibility(View.VISIBLE);
        }
        else
            holder.tvPoint.setVisibility(View.GONE);

        // The listeners of the row this holder showed before are let go first, so ticking the
        // boxes writes to no item.
        int numRads = holder.radGroup.getChildCount() ;
        for(int i =0 ; i<numRads ; i++)
            ((CheckBox) holder.radGroup.getChildAt(i)).setOnCheckedChangeListener(emptyCheckListener);
        holder.rad0.setOnCheckedChangeListener(emptyCheckListener);
        holder.rad05.setOnCheckedChangeListener(emptyCheckListener);
        showScore(holder, item.getPoint());
        // The float max is truncated inside styleRadios to count visible boxes.
        styleRadios(item.getMaxPoint(),holder);
        if( wrongMarks.get(adapterPosition)){
            holder.tvQuest.setTextColor(ContextCompat.getColor(context,R.color.red));
        }
        else
            holder.tvQuest.setTextColor(ContextCompat.getColor(context,R.color.black));

        // Each group box gets its own index, and a fresh listener is built per bind so it closes
        // over this holder and this item.
        for(int i =0 ; i<numRads ; i++) {
            final int index = i ;
            ((CheckBox) holder.radGroup.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onGroupRadioChecked(buttonView,isChecked, index,holder,item);
                }
            });
        }
        holder.rad0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSpecialRadioChecked(buttonView,isChecked,holder,item,adapterPosition);
            }
        });
        holder.rad05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSpecialRadioChecked(buttonView,isChecked,holder,item,adapterPosition);
            }
        });

        // The lambda keeps position from bind time, so after rows move it can differ from the
        // current adapter position.
        holder.imvView.setOnClickListener(view -> {
            remarkListener.onNoteRequested(position, adapterPosition, items.get(position).getNote());
        });
    }

    /**
     * The String payload is not a Bundle, so onBindViewHolder falls through to a full rebind of
     * sectionedPosition, which reads the new note. position indexes items and sectionedPosition
     * indexes the adapter.
     */
    public void updateNote(int position, String newNote, int sectionedPosition){
        items.get(position).setNote(newNote);
        notifyItemChanged(sectionedPosition, "pos"+sectionedPosition);
    }

    // Changes the check state without triggering the listener, then restores it.
    private void setCheckedSilentlyAt(CheckBox checkBox, boolean isChecked, @NonNull  final CategoryViewHoder holder , ScoreItem item , int pos) {
        // With the listener removed, setChecked does not re-enter onSpecialRadioChecked. The new
        // listener keeps the holder, item and pos passed here.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSpecialRadioChecked(buttonView,isChecked,holder,item,pos);
            }
        });
    }
    /**
     * Same pattern for a group box; pos is the box index, which onGroupRadioChecked turns into a
     * point.
     */
    private void setCheckedSilently(CheckBox checkBox, boolean isChecked, int pos, @NonNull  final CategoryViewHoder holder , ScoreItem item) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onGroupRadioChecked(buttonView,isChecked,pos,holder,item);
            }
        });
    }

    // Returns the point of the first checked box; boxes are ordered from highest to lowest point.
    private int countChecked(ViewGroup group){
        // Example: with 10 boxes and index 2 checked it returns 8; with none checked it returns 0.
        int numRads = group.getChildCount();
        for( int i = 0 ; i<numRads ; i++){
            CheckBox checkBox = (CheckBox)group.getChildAt(i) ;
            if( checkBox.isChecked()){
                return numRads - i ;
            }
        }
        return 0 ;
    }

    /**
     * The whole part always comes from the checked group box. Ticking rad0 clears rad05 and stores
     * the whole point, and unticking rad0 leaves the point unchanged. Ticking rad05 clears rad0
     * and adds 0.5, and unticking it drops the half. Example: a group box worth 4 plus rad05 gives
     * 4.5.
     */
    private void onSpecialRadioChecked(CompoundButton buttonView, boolean isChecked, @NonNull  final CategoryViewHoder holder , ScoreItem item,int position){
        int point = countChecked(holder.radGroup);
        switch (buttonView.getId()){
            case R.id.rad0:
                setCheckedSilentlyAt(holder.rad05 , false  , holder , item,position);
                if( isChecked){
                    item.setPoint(point);
                }
                break;
            case R.id.rad05:
                setCheckedSilentlyAt(holder.rad0 , false, holder  , item,position);
                if( isChecked){
                    item.setPoint(point+ 0.5);
                }else
                    item.setPoint(point);
                break;
            default:
                item.setPoint(point);
        }
        // Over max, the point becomes 0, all boxes are cleared and rad0 is ticked. These
        // setChecked calls run with the bound listeners attached, so they pass through the
        // handlers again before answerListener is called.
        if( item.getPoint()> item.getMaxPoint()){
            Toast.makeText(context, "Số điểm tối đa của kỹ năng này là "+ item.getMaxPoint() , Toast.LENGTH_SHORT).show();
            item.setPoint(0);
            resetRadios(holder);
            holder.rad0.setChecked(true);
        }
        // This handler reports the row position, while the group handler reports -1.
        answerListener.onItemSelected(position);
    }

    /**
     * The half point is read from rad05 before anything changes, and every other group box is
     * cleared silently so only the tapped one stays ticked. Example: with 10 boxes, index 3 ticked
     * and rad05 ticked, the point is 0.5+10-3=7.5. Unticking the tapped box leaves only the 0.5.
     */
    private void onGroupRadioChecked(CompoundButton buttonView, boolean isChecked, int pos, CategoryViewHoder holder , ScoreItem item ){
        double addon = 0 ;
        if( holder.rad05.isChecked())
            addon = 0.5 ;
        int numRads = holder.radGroup.getChildCount() ;
        for( int i = 0 ; i<numRads ; i++){
            if( i!=pos ) {
                setCheckedSilently(((CheckBox) holder.radGroup.getChildAt(i)), false, i, holder, item);
            }
        }
        if( isChecked){
            item.setPoint(addon+numRads-pos);
        }else
            item.setPoint(addon);
        // The same cap as in onSpecialRadioChecked applies here.
        if( item.getPoint()> item.getMaxPoint()){
            Toast.makeText(context, "Số điểm tối đa của kỹ năng này là "+ item.getMaxPoint() , Toast.LENGTH_SHORT).show();
            item.setPoint(0);
            resetRadios(holder);
            holder.rad0.setChecked(true);
        }
        answerListener.onItemSelected(-1);
    }

    private void resetRadios(CategoryViewHoder holder){
        clearRadios(holder);
        clearSpecialRadios(holder);
    }

    /**
     * Boxes are walked from the last child, worth 1 point, so the first (int)max boxes from the
     * end stay visible. Up to a max of 8, the next 8-max boxes turn INVISIBLE so the row keeps the
     * width of 8, the large drawable is used, and the rest are GONE. Example: with 10 boxes and
     * max 5, points 1-5 are visible, 6-8 invisible and 9-10 gone. Above 8, hideN fills the
     * remaining boxes, so none is GONE.
     */
    private void styleRadios(float max , CategoryViewHoder holder){
        int numRads = holder.radGroup.getChildCount() ;
        int showN = (int) max ;
        int radioDrawable = max>8? R.drawable.selector_rad : R.drawable.selector_rad_large ;
        int hideN = showN>8 ? numRads - showN : (8 - showN);
        for(int i =0 ; i<numRads ; i++){
            View view = holder.radGroup.getChildAt(holder.radGroup.getChildCount()-i-1);
            // CheckBox extends TextView, so every group box gets the drawable above its text.
            if( view instanceof TextView) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, radioDrawable, 0, 0);
            }

            if( showN>0) {
                view.setVisibility(View.VISIBLE);
                showN--;
                continue;
            }
            if( hideN>0) {
                view.setVisibility(View.INVISIBLE);
                hideN-- ;
            }else
                view.setVisibility(View.GONE);
        }
    }

    class CategoryViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuest)
        TextView tvQuest;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.rad05)
        CheckBox rad05;
        @BindView(R.id.rad0)
        CheckBox rad0;
        @BindView(R.id.radGroup)
        ViewGroup radGroup;
        @BindView(R.id.radGroupPercent)
        ViewGroup radGroupPercent;
        @BindView(R.id.view7)
        View view7;
        @BindView(R.id.tvNote)
        TextView tvNote;
        @BindView(R.id.imvView)
        ImageView imvView;
        public CategoryViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
