/*
 * Builds a check box whose tick drawable is configured entirely from CheckBoxDrawable attributes.
 * The drawable is built inside the setupRipple hook, which the parent CompoundButton calls from
 * its constructor. So the drawable already exists when this class's constructor body runs.
 * setCheckedImmediately changes the check state without the tick animation by switching the
 * drawable's animateChecks flag around setChecked.
 */
package com.ecwid.android.component.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.DensityUtils;
import utils.ThemeUtils;

import com.ionos.ecommerce.R;

import checkdrawable.CheckDrawable;

public class CheckBox extends CompoundButton {

    public CheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setupRipple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.setupRipple(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CheckBoxDrawable,
                defStyleAttr, defStyleRes
        );

        // The defaults, when attributes are absent, are a 32dp by 32dp drawable, an 18dp box, a
        // 2dp corner radius and a 2dp stroke.
        int width = a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_width, DensityUtils.dpToPx(32f, context));
        int height = a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_height, DensityUtils.dpToPx(32f, context));

        int boxSize = a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_boxSize, DensityUtils.dpToPx(18f, context));
        int cornerRadius = a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_cornerRadius, DensityUtils.dpToPx(2f, context));
        int strokeSize = a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_strokeSize, DensityUtils.dpToPx(2f, context));
        ColorStateList strokeColorStateList = a.getColorStateList(R.styleable.CheckBoxDrawable_cbd_strokeColor);
        ColorStateList tickColorStateList = ColorStateList.valueOf(a.getColor(R.styleable.CheckBoxDrawable_cbd_tickColor, Color.WHITE));
        // With no cbd_animDuration, the platform's medium animation time is used.
        int animDuration = a.getInt(R.styleable.CheckBoxDrawable_cbd_animDuration, context.getResources().getInteger(android.R.integer.config_mediumAnimTime));

        // With no stroke colors given, a two-entry list is built. Unchecked uses
        // colorControlNormal and checked uses colorControlActivated, each falling back to black
        // when the theme does not define it.
        if (strokeColorStateList == null) {
            strokeColorStateList = new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
                    new int[]{
                            ThemeUtils.getThemeColor(context, android.R.attr.colorControlNormal, Color.BLACK),
                            ThemeUtils.getThemeColor(context, android.R.attr.colorControlActivated, Color.BLACK),
                    }
            );
        }

        // The first entry pairs cbd_disabledTickColor with the negated attribute. The second pairs
        // cbd_tickColor with the attribute itself, and both default to white.
        ColorStateList tickColorTickColorStateList = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.enabled}, new int[]{android.R.attr.enabled}},
                new int[]{
                        a.getColor(R.styleable.CheckBoxDrawable_cbd_disabledTickColor, Color.WHITE),
                        a.getColor(R.styleable.CheckBoxDrawable_cbd_tickColor, Color.WHITE),
                }
        );

        // Recycling must wait until after the tick list, because that list still reads from a.
        a.recycle();

        final CheckDrawable checkDrawable = new CheckDrawable(
                width, height, boxSize, cornerRadius, strokeSize,
                strokeColorStateList, tickColorTickColorStateList, animDuration
        );
        // Tells the drawable whether it is being drawn in the layout preview.
        checkDrawable.inEditMode = isInEditMode();
        // Animation is turned off while the drawable is installed, so the initial state is drawn
        // at once. It is turned back on for later toggles.
        checkDrawable.animateChecks = false;
        setButtonDrawable(checkDrawable);
        checkDrawable.animateChecks = true;
    }

    /**
     * If the button drawable was replaced with something other than a CheckDrawable, this is a
     * plain setChecked.
     */
    public void setCheckedImmediately(boolean checked) {
        if (buttonDrawable instanceof CheckDrawable) {
            CheckDrawable d = (CheckDrawable) buttonDrawable;
            d.animateChecks = false;
            setChecked(checked);
            d.animateChecks = true;
        } else {
            setChecked(checked);
        }
    }
}
