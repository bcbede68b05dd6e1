/*
 * A CountDownTimer that drives one TextView's enabled state and label; a caller constructs it,
 * calls start, and may cancel it and call onFinish by hand to end early.
 */
package com.renbezo.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown of a "get code" button: the button is disabled and shows the seconds left
 * ("59秒"), then is enabled again with its first text.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView button;
    private final CharSequence text;

    public CountDownTimerUtils(TextView button, long millisInFuture, long countDownInterval,
                               Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The label is read once here, so a timer must be built while the button shows its normal
        // text; one built mid-countdown would restore a "59秒" label.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on each tick rather than in the constructor, so the button stays clickable
        // until the first tick arrives.
        button.setEnabled(false);
        // Rounds up: 59001 ms left shows 60秒 and 1 ms shows 1秒, so a tick never shows 0秒.
        button.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
