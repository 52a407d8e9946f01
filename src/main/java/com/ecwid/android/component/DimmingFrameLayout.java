package com.ecwid.android.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ionos.ecommerce.R;

/**
 * A Frame layout with a black foreground overlay that can be used to dim its content.
 * Please note that by default the overlay is transparent (the alpha value is 0).
 */
public class DimmingFrameLayout extends FrameLayout {

    public DimmingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the constructor. The black overlay starts fully transparent, so the content is
     * not dimmed until a caller raises the foreground's alpha.
     */
    protected void applyDimOverlay(){
        ColorDrawable foreground = new ColorDrawable(getResources().getColor(R.color.ecw_black));
        foreground.setAlpha(0);
        setForeground(foreground);
    }

    public DimmingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDimOverlay();
    }
}
