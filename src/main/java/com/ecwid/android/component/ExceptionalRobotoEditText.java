/*
 * Gives the edit text an error look by swapping between its normal background and an error
 * drawable when setError switches between null and non-null text.
 */
package com.ecwid.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.ionos.ecommerce.R;

public class ExceptionalRobotoEditText extends EcwidRobotoEditText {

    protected Drawable normalBackground, errorBackground;
    protected boolean hasError = false;

    public ExceptionalRobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadStyleResources(context, attrs);
    }

    protected void loadStyleResources(Context context, AttributeSet attrs) {
        // Captured after the superclass constructor, so it includes any default background applied
        // there.
        normalBackground = getBackground();

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EcwidRobotoEditText);
        // Falls back to sh_edittext_exception when er_error_background is not set.
        errorBackground = androidx.core.content.ContextCompat.getDrawable(context, a.getResourceId(R.styleable.EcwidRobotoEditText_er_error_background, R.drawable.sh_edittext_exception));
        a.recycle();

        AnimationUtils.loadAnimation(context, R.anim.shake_short);
    }

    /**
     * Does not call the platform implementation, so no error popup or icon is shown; only the
     * background changes.
     */
    @Override
    public void setError(CharSequence error) {
        boolean willHaveError = error != null;

        // Backgrounds are swapped only on a transition, so repeated errors keep the current
        // drawable.
        if (hasError != willHaveError) {
            setBackgroundDrawable(willHaveError ? errorBackground : normalBackground);
        }
        hasError = willHaveError;
    }

}
