/*
 * Waits for an input method result and then, after a short delay, opens the owning activity's
 * numeric keyboard with the stored editor and listener; all three fields must be set before a
 * result arrives.
 */
package com.ecwid.android.ui.skeleton.activity;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.ecwid.android.keyboard.KeyboardInput;
import com.ecwid.android.keyboard.NumericKeyboard;

class DelayedKeyboardReceiver extends ResultReceiver {

    AbsKeyboardManageableActivity keyboardActivity;
    KeyboardInput editor;
    NumericKeyboard.OnKeyClickListener listener;

    protected DelayedKeyboardReceiver() {
        // With a null handler, onReceiveResult runs on whichever thread delivers the result, so
        // the work is posted to the keyboard view to run on that view's thread.
        super(null);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Show the numeric keyboard shortly after the soft keyboard has been hidden
        keyboardActivity.keyboard.postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboardActivity.showNumericKeyboard(editor, listener);
            }
        }, 50);
    }

}
