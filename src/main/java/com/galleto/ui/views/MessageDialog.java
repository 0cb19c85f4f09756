/*
 * Builds a message dialog around a single button. Its click handler, set in the base constructor,
 * dismisses the dialog and then calls whichever listener is set. The two public forms configure
 * the same views differently: the confirm form sets the icon, the button look and the text, while
 * the input form hides the icon and the text and shows the edit field. Setters can change the
 * text, the status icon and the confirm listener after the dialog is built.
 */
package com.galleto.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vn.galleto.R;

/**
 * One-button message dialog with a status icon. The (message, InputListener) form instead shows
 * an editable text, prefilled with the message, and hands the edited text to the listener.
 */
public class MessageDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface InputListener {
        void onInput(String text);
    }

    private final ImageView statusIcon;
    private final TextView content;
    private final EditText input;
    private final TextView button;
    /**
     * Both listeners are read at click time, so a call to setConfirmListener after construction
     * still takes effect.
     */
    private ConfirmListener confirmListener;
    private InputListener inputListener;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        statusIcon = findViewById(R.id.dialog_status_icon);
        content = findViewById(R.id.dialog_content);
        input = findViewById(R.id.dialog_input);
        button = findViewById(R.id.dialog_button);
        // The input listener takes precedence: when both are set, only onInput runs, and when
        // neither is set the click only dismisses the dialog.
        button.setOnClickListener(v -> {
            dismiss();
            if (inputListener != null) inputListener.onInput(input.getText().toString());
            else if (confirmListener != null) confirmListener.onConfirm();
        });
    }

    /**
     * statusIcon and buttonBackground are drawable resources, e.g. R.drawable.ic_error and
     * R.drawable.bg_button_red_dialog.
     */
    public MessageDialog(Context context, int statusIcon, int buttonBackground, String message, String buttonTitle,
                         ConfirmListener listener) {
        this(context);
        this.statusIcon.setImageResource(statusIcon);
        button.setBackgroundResource(buttonBackground);
        button.setText(buttonTitle);
        setContent(message);
        confirmListener = listener;
    }

    /**
     * The button keeps the text and background from the layout, because this form sets neither.
     */
    public MessageDialog(Context context, String message, InputListener listener) {
        this(context);
        statusIcon.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        input.setText(message);
        inputListener = listener;
    }

    public void setContent(String message) {
        content.setText(message);
    }

    public void setContentHtml(String message) {
        // Null clears the text instead of going to Html.fromHtml. Markup such as <b> is shown as
        // styled text.
        content.setText(message == null ? null : Html.fromHtml(message));
    }

    /**
     * 1 shows the success icon; any other status the error icon.
     */
    public void setStatus(int status) {
        // Example: setStatus(0) and setStatus(2) both show ic_error.
        statusIcon.setImageResource(status == 1 ? R.drawable.ic_paid : R.drawable.ic_error);
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }
}
