/*
 * A base activity that slides an in-app numeric keyboard open and closed by animating its height,
 * and that hides or shows the system soft keyboard. Subclasses supply the layout, which may
 * contain R.id.keyboard, and get hooks that run before and after the content is set.
 * keyboardVisible becomes true only when the opening animation ends. It becomes false only when
 * the closing animation ends or when the soft keyboard takes over, and each show or hide decision
 * reads that flag. Back presses close an open numeric keyboard before leaving the screen.
 */
package com.ecwid.android.ui.skeleton.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;

import com.ecwid.android.AppResources;
import com.ecwid.android.EcwidApplication;
import com.ecwid.android.component.AnimationListenerAdapter;
import com.ecwid.android.ext.utils.ViewUtils;
import com.ecwid.android.keyboard.KeyboardInput;
import com.ecwid.android.keyboard.NumericKeyboard;
import com.ionos.ecommerce.R;

public abstract class AbsKeyboardManageableActivity extends BaseActivity {
    protected NumericKeyboard keyboard;
    protected boolean keyboardVisible;
    private float keyboardHeight;
    protected Animation showAnimation;
    protected Animation hideAnimation;
    private int keyboardOpeningTime;
    private InputMethodManager inputMethodManager;
    private Context appContext;

    {
        appContext = EcwidApplication.getAppContext();
        inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboardHeight = AppResources.DimensionHelper.getDimension(R.dimen.numeric_keyboard_height);
        keyboardOpeningTime = AppResources.DimensionHelper.getInteger(R.integer.keyboard_opening_time);
        // This animation drives applyHideProgress and so shrinks the keyboard from full height to
        // zero; hideKeyboardAnimated starts it, and its listener completes the hide.
        showAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                applyHideProgress(interpolatedTime);
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework that the animation changes the view's bounds,
                // because the height is rewritten on each frame.
                return true;
            }
        };
        // Drives applyShowProgress, growing the keyboard from zero to full height;
        // showNumericKeyboard starts it.
        hideAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                applyShowProgress(interpolatedTime);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that subclasses can act before the base activity
        // initializes.
        onPreCreate();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // The keyboard must be looked up before onViewsCreated and before any animation runs,
        // because the progress methods write to its layout params.
        initKeyboard();
        onViewsCreated(savedInstanceState);
        setupAnimationListeners();
    }

    protected abstract int getLayoutResId();

    protected void onViewsCreated(Bundle savedInstanceState) {
    }

    protected void initKeyboard() {
        keyboard = (NumericKeyboard) ViewUtils.findViewInActivity(this, R.id.keyboard);
    }

    protected void onPreCreate() {
    }

    public void hideKeyboardAnimated() {
        if (isKeyboardVisible()) {
            keyboard.clearAnimation();
            keyboard.startAnimation(showAnimation);
            // The key listener is dropped as the shrink starts, so keys stop reacting at once even
            // though the view stays on screen until the animation ends.
            keyboard.setOnKeyClickListener(null);
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        hideSoftKeyboardWithCallback(activity, null);
    }

    public void hideSoftKeyboardWithCallback(Activity activity, final HideCallback callback) {
        // Nothing happens when no view has focus, and in that case the callback is never called.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The callback runs when the input method reports back through the ResultReceiver, on
            // the handler returned by getHandler, not when this method returns.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    0, new ResultReceiver(getHandler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            super.onReceiveResult(resultCode, resultData);
                            if (callback != null) {
                                callback.run();
                            }
                        }
                    });
        }

    }

    protected void setupAnimationListeners() {
        // Both animations use the same duration, read from an integer resource in the initializer.
        showAnimation.setDuration(keyboardOpeningTime);
        hideAnimation.setDuration(keyboardOpeningTime);
        showAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                onKeyboardHideStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onKeyboardHidden();
            }
        });
        hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                onKeyboardShowStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onKeyboardShowEnd();
            }
        });
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    protected void onKeyboardHidden() {
        keyboardVisible = false;
        // INVISIBLE keeps the view in the layout, with its height left at the last animated value.
        keyboard.setVisibility(View.INVISIBLE);
    }

    protected void applyHideProgress(float interpolatedTime) {
        // With a keyboard height of 240 pixels and interpolatedTime 0.25, this sets 180; at 1.0
        // the height reaches 0.
        keyboard.getLayoutParams().height = (int) ((1 - interpolatedTime)
                * keyboardHeight);
        keyboard.requestLayout();
    }

    protected void onKeyboardShowEnd() {
        keyboardVisible = true;
    }

    protected void applyShowProgress(float interpolatedTime) {
        // Works in the opposite direction to applyHideProgress: with 240 pixels and
        // interpolatedTime 0.25 it sets 60, and it reaches full height at 1.0.
        keyboard.getLayoutParams().height = (int) (interpolatedTime
                * keyboardHeight);
        keyboard.requestLayout();
    }

    protected void onKeyboardShowStart() {
        keyboard.setVisibility(View.VISIBLE);
    }

    protected void showNumericKeyboard(KeyboardInput editor, NumericKeyboard.OnKeyClickListener listener) {
        keyboard.setOnKeyClickListener(listener);
        keyboard.setNumericEditor(editor);
        // The listener and editor are replaced even when the keyboard is already open. The opening
        // animation restarts only while the flag is false, which includes the case where an
        // earlier opening animation is still running.
        if (!isKeyboardVisible()) {
            keyboard.clearAnimation();
            keyboard.startAnimation(hideAnimation);
        }
    }

    public void hideKeyboard() {
        if (isKeyboardVisible()) {
            hideKeyboardAnimated();
        } else {
            hideSoftKeyboard(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open numeric keyboard first; the activity handles back as usual only when
        // the flag is false.
        if (isKeyboardVisible()) {
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    protected void onKeyboardHideStart() {

    }

    public interface HideCallback {
        void run();
    }

    public void showSoftKeyboard(View view) {
        getWindow().setSoftInputMode(256);
        // A visible numeric keyboard is collapsed at once, without animation, before the soft
        // keyboard is requested.
        if (isKeyboardVisible()) {
            onKeyboardHidden();
            keyboard.getLayoutParams().height = 0;
            keyboard.requestLayout();
        }
        // Uses the service obtained from the application context in the initializer.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
