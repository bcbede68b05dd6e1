/*
 * Wraps AlertDialog.Builder around a ContextThemeWrapper for R.style.MyDialog1, so the framework
 * dialog takes that theme. Each setter hands its value straight to the wrapped builder and returns
 * this for chaining.
 */
package com.renbezo.view.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.renbezo.shoppingdiary.R;

/** A confirm dialog in the MyDialog1 theme: a title, a message and two buttons. */
public class MyDialog1 {

    /** Collects the texts and buttons; create() makes the dialog. */
    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            // The theme comes through the wrapped context rather than a theme argument to
            // AlertDialog.Builder.
            builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyDialog1));
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Dialog create() {
            // create does not show the dialog; the caller calls show on the result.
            return builder.create();
        }
    }
}
