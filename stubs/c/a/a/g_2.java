// Stand-in for the material dialog library's dialog (scrambled name c.a.a.g_2) and its builder
// e_2, on the framework's AlertDialog: title, content, positive button text and colour.
package c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g_2 extends AlertDialog {

    protected g_2(Context context) {
        super(context);
    }

    public static class e_2 {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private Integer positiveColor;

        public e_2(Context context) {
            this.context = context;
        }

        public e_2 T(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public e_2 a(CharSequence content) {
            this.content = content;
            return this;
        }

        public e_2 S(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public e_2 P(int color) {
            positiveColor = color;
            return this;
        }

        public g_2 d() {
            final g_2 dialog = new g_2(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, (DialogInterface.OnClickListener) null);
            }
            if (positiveColor != null) {
                dialog.setOnShowListener(d -> {
                    if (dialog.getButton(BUTTON_POSITIVE) != null) {
                        dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
                    }
                });
            }
            return dialog;
        }
    }
}
