/*
 * Extends the platform CompoundButton with a font family attribute, a lazily created RippleManager
 * and a style id. Construction runs initAttributes, which applies the font, then calls the
 * overridable setupRipple hook (CheckBox builds its drawable there), then reads v_styleId. A
 * TouchRippleDrawable background receives every touch event. Replacing the background while that
 * ripple is installed swaps only its inner drawable. Outside click listeners are held by the
 * RippleManager, which is registered as the real listener.
 */
package com.ecwid.android.component.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ThemeUtils;

import rippledrawable.TouchRippleDrawable;

import app.resources.AttrResources;
import com.ionos.ecommerce.R;

import ripple.RippleConfig;

import ripple.RippleManager;

import java.util.HashMap;

public class CompoundButton extends android.widget.CompoundButton {

    /**
     * Records the last drawable passed to setButtonDrawable, so subclasses can check its type.
     */
    @Nullable public Drawable buttonDrawable;
    public int styleId;

    public RippleManager rippleManager;

    public CompoundButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public CompoundButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void setupRipple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        getRippleManager().setup(this, context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The view is made clickable so it receives touches and click callbacks.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        setClickable(true);

        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { AttrResources.tv_fontFamily }, defStyleAttr, 0);
        String fontFamily = a.getString(0);
        if (fontFamily != null) {
            Context themedContext = getContext();
            Typeface typeface;
            // For an "asset:" value, the text after the six-character prefix is the asset path, so
            // "asset:fonts/a.ttf" loads fonts/a.ttf. The shared cache is locked, so concurrent
            // inflations do not load the same font twice. A failed load falls back to
            // Typeface.DEFAULT and is not cached, so later views retry it.
            if (fontFamily.startsWith("asset:")) {
                // fonts loaded from assets are cached by their full name
                HashMap<String, Typeface> fontCache = ThemeUtils.fontCache;
                synchronized (fontCache) {
                    if (!fontCache.containsKey(fontFamily)) {
                        try {
                            typeface = Typeface.createFromAsset(themedContext.getAssets(), fontFamily.substring(6));
                            fontCache.put(fontFamily, typeface);
                        } catch (Exception e) {
                            typeface = Typeface.DEFAULT;
                        }
                    } else {
                        typeface = fontCache.get(fontFamily);
                    }
                }
            } else {
                // Any other value is treated as a system font family name.
                typeface = Typeface.create(fontFamily, Typeface.NORMAL);
            }
            setTypeface(typeface);
        }
        a.recycle();

        // The hook runs inside the constructor, so a subclass override runs before that subclass's
        // own field initializers.
        setupRipple(context, attrs, defStyleAttr, 0);

        a = context.obtainStyledAttributes(attrs, R.styleable.ThemableView, defStyleAttr, 0);
        int tempStyleId = a.getResourceId(R.styleable.ThemableView_v_styleId, 0);
        a.recycle();

        styleId = tempStyleId;
    }

    /**
     * Creates the manager on first use and returns the same instance afterwards. Because
     * initAttributes calls setupRipple, the manager exists from construction on.
     */
    public RippleManager getRippleManager() {
        if (rippleManager == null) {
            synchronized (RippleManager.class) {
                if (rippleManager == null) {
                    rippleManager = new RippleManager();
                }
            }
        }
        return rippleManager;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (styleId != 0) {
            RippleConfig.get().getClass();
            throw null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The manager is given this view on every detach, before the style id is checked.
        RippleManager.release(this);

        if (styleId != 0) {
            RippleConfig.get().getClass();
            throw null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Super runs first so normal press and check handling happens. If a ripple background is
        // present it also gets the event, and the event is reported as consumed. Otherwise the
        // result from super is returned.
        boolean processed = super.onTouchEvent(event);

        RippleManager rippleManager = getRippleManager();
        Drawable background = rippleManager.view.getBackground();
        if (background instanceof TouchRippleDrawable) {
            ((TouchRippleDrawable) background).onTouch(rippleManager.view, event);
            processed = true;
        } else if (!processed) {
            return false;
        }

        return true;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        Drawable background = getBackground();
        if (background instanceof TouchRippleDrawable && !((drawable instanceof TouchRippleDrawable))) {
            TouchRippleDrawable rippleDrawable = (TouchRippleDrawable) background;
            rippleDrawable.backgroundDrawable = drawable;
            if (drawable != null) {
                drawable.setBounds(rippleDrawable.getBounds());
            }
        } else {
            super.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setButtonDrawable(@Nullable Drawable d) {
        buttonDrawable = d;
        super.setButtonDrawable(d);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The caller's listener is kept in the manager, and the manager registers itself. The
        // recursive call passes the manager, so it takes the first branch. Passing null stores
        // null while the manager stays registered.
        RippleManager rippleManager = getRippleManager();
        if (l == rippleManager) {
            super.setOnClickListener(l);
        } else {
            rippleManager.clickListener = l;
            setOnClickListener(rippleManager);
        }
    }
}
