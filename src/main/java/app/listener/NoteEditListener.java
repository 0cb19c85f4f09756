/*
 * Carries a row's two indices and its note from a score list to its screen.
 */
package app.listener;

/**
 * Asks the screen to edit the note of a score row: the row's list position, its position in the
 * shown (sectioned) list, and its current note.
 */
public interface NoteEditListener {
    void onNoteRequested(int index, int sectionedPosition, String note);
}
