/*
 * One-method callback a list uses to hand its screen the index of the affected row.
 */
package app.listener;

/**
 * Reports the position of the row the user picked or changed in a list.
 */
public interface CandidateSelectionListener {
    void onItemSelected(int position);
}
