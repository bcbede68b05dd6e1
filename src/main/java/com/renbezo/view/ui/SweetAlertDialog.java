/*
 * A Dialog made only through its Builder, which collects texts, listeners and the cancelable flag.
 * Builder.show constructs the dialog, which copies those values into the dialog_sweet_alert layout
 * once, and then shows it. Changing the Builder afterwards leaves a dialog already made as it is.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;

/**
 * The app's message dialog: a title, a message and up to two buttons. A tap on a button closes
 * the dialog and then calls that button's listener.
 */
public class SweetAlertDialog extends Dialog {

    /** The which of the positive (right) button. */
    public static final int BUTTON_POSITIVE = 1;
    /** The which of the negative (left) button. */
    public static final int BUTTON_NEGATIVE = 0;

    /** Told which button closed the dialog. */
    public interface OnDialogClickListener {
        void onClick(Dialog dialog, int which);
    }

    /**
     * Private, so Builder.show is the only way to make one.
     */
    private SweetAlertDialog(final Builder builder) {
        super(builder.context, R.style.Sweet_Alert_Dialog);
        setContentView(R.layout.dialog_sweet_alert);
        setCancelable(builder.cancelable);
        // One flag governs both the back key and a touch outside.
        setCanceledOnTouchOutside(builder.cancelable);

        TextView title = (TextView) findViewById(R.id.sweet_title_tv);
        TextView message = (TextView) findViewById(R.id.sweet_message_tv);
        title.setText(builder.title);
        // An empty or null title hides its view so no blank line is left; the message follows the
        // same rule.
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        message.setText(builder.message);
        message.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);

        bindButton((TextView) findViewById(R.id.sweet_negative_tv), builder.negativeText,
                builder.negativeListener, BUTTON_NEGATIVE);
        bindButton((TextView) findViewById(R.id.sweet_positive_tv), builder.positiveText,
                builder.positiveListener, BUTTON_POSITIVE);
    }

    private void bindButton(TextView button, CharSequence text,
                            final OnDialogClickListener listener, final int which) {
        // Only null hides a button; an empty text "" still shows an empty, clickable button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the dialog passed to the listener is already closed when
                // the listener runs.
                dismiss();
                // A button with text but a null listener just closes the dialog.
                if (listener != null) {
                    listener.onClick(SweetAlertDialog.this, which);
                }
            }
        });
    }

    /** Collects the texts and buttons; show() makes and shows the dialog. */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private OnDialogClickListener positiveListener;
        private CharSequence negativeText;
        private OnDialogClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Whether the back key and a touch outside close the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnDialogClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnDialogClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call constructs a new dialog, so calling show twice shows two dialogs.
         */
        public SweetAlertDialog show() {
            SweetAlertDialog dialog = new SweetAlertDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
