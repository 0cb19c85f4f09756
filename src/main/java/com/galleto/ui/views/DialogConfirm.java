/*
 * Builds a title-less dialog from one shared layout. Both public constructors first run the
 * private one, which inflates the layout and looks up the five views, and then fill those views
 * and wire their buttons through setChoice. Every wired button closes the dialog before it reports
 * its fixed choice number to the optional listener.
 */
package com.galleto.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.vn.galleto.R;

/**
 * Dialog with an icon, a title, a text and one button, which reports choice 0. The
 * (context, listener) form asks the examiner which examiner they are for the test: its two
 * buttons report choice 1 and 2.
 */
public class DialogConfirm extends Dialog {

    /**
     * Receives the number bound to the clicked button; that number is fixed when the dialog is
     * built.
     */
    public interface ChoiceListener {
        void onChoice(int choice);
    }

    private final ImageView icon;
    private final TextView title;
    private final TextView content;
    private final TextView button;
    private final TextView button2;

    /**
     * Shared setup for both public forms. requestWindowFeature runs before setContentView because
     * a window feature has to be requested before any content is added.
     */
    private DialogConfirm(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        icon = findViewById(R.id.confirm_icon);
        title = findViewById(R.id.confirm_title);
        content = findViewById(R.id.confirm_content);
        button = findViewById(R.id.confirm_button);
        button2 = findViewById(R.id.confirm_button2);
    }

    /**
     * button2 keeps the visibility the layout gives it, since only the examiner form makes it
     * visible.
     */
    public DialogConfirm(Context context, Drawable icon, String title, String content, String buttonTitle,
                         ChoiceListener listener) {
        this(context);
        this.icon.setImageDrawable(icon);
        this.title.setText(title);
        this.content.setText(content);
        button.setText(buttonTitle);
        setChoice(button, 0, listener);
    }

    /**
     * The icon is GONE rather than INVISIBLE, so it takes no space. All four texts come from
     * string resources, not from arguments.
     */
    public DialogConfirm(Context context, ChoiceListener listener) {
        this(context);
        icon.setVisibility(View.GONE);
        title.setText(R.string.choose_examiner_title);
        content.setText(R.string.choose_examiner_content);
        button.setText(R.string.examiner_1);
        button2.setText(R.string.examiner_2);
        button2.setVisibility(View.VISIBLE);
        setChoice(button, 1, listener);
        setChoice(button2, 2, listener);
    }

    /**
     * The dialog is dismissed before the callback runs, so a listener that opens another dialog
     * does so after this one has closed. A null listener only closes the dialog.
     */
    private void setChoice(View view, int choice, ChoiceListener listener) {
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onChoice(choice);
        });
    }
}
