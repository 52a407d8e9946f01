/*
 * Wraps an inflated MaterialButton and a ProgressBar in one frame so the spinner can take the
 * button's place while work runs. A tap on the inner button, or a programmatic performClick, goes
 * to onClick. onClick hides the button, shows the spinner, and then calls the listener stored by
 * setOnClickListener. Enabled state and label changes are passed on to the inner button. Nothing
 * in this class hides the spinner again once it is shown.
 */
package com.ecwid.android.component.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.resources.ColorResources;
import app.resources.DimenResources;

import common.R;

/**
 * To properly handle this component's state (i.e. enabling/disabling),
 * call component's {@code setEnabled()} method instead its button.
 */
public class LoadingButton extends FrameLayout implements View.OnClickListener {

    public final MaterialButton button;
    public final ProgressBar progressBar;
    @Nullable
    public String text;

    @SuppressLint("InflateParams")
    public LoadingButton(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The padding goes on the top and bottom of the spinner, so it sits inset inside its
        // full-size layout area.
        int identPadding = (int) context.getResources().getDimension(DimenResources.large_space);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        text = a.getString(R.styleable.LoadingButton_lb_text);
        // A style can supply another button layout through lb_layout. The root of that layout must
        // be a MaterialButton, or the cast below throws ClassCastException.
        int layoutId = a.getResourceId(R.styleable.LoadingButton_lb_layout, R.layout.v_loading_button);
        a.recycle();

        // With a null root, View.inflate returns the inflated view itself, which is then attached
        // by addView.
        button = (MaterialButton) View.inflate(context, layoutId, null);

        progressBar = new ProgressBar(context);
        progressBar.setPadding(0, identPadding, 0, identPadding);

        addView(button);
        addView(progressBar, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        // The spinner starts gone, so only the button shows until the first click.
        progressBar.setVisibility(View.GONE);

        button.setText(text);
        // The inner button reports to this view, so every tap on it runs the visibility swap
        // before the outside listener.
        button.setOnClickListener(this);

        setBackgroundColor(getResources().getColor(ColorResources.u2_background));
    }

    /**
     * v is the inner button for a real tap, or this layout when the click comes from performClick.
     */
    @Override public final void onClick(View v) {
        button.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (clickListener != null) clickListener.onClick(v);
    }

    @Override
    public final boolean performClick() {
        onClick(this);
        return true;
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    public View.OnClickListener clickListener;
    /**
     * The listener is stored rather than passed to super, so the frame itself never registers it
     * and it only runs from onClick.
     */
    @Override public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        button.setText(text);
    }
}
