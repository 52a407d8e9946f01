/*
 * An AppCompat Toolbar that sets its background and title text to the app's background and primary
 * label colors when it is created. The setTitle_ overloads forward to setTitle. The int overload
 * first resolves its string resource through this view's resources. The setVisibility override
 * passes the value to the platform toolbar.
 */
package com.ecwid.android.component.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resources.ColorResources;
import com.ionos.ecommerce.R;

import app.di10.AppResources;

public class CustomTitledToolbar extends Toolbar {

    public CustomTitledToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchState initialState = SearchState.CLOSED;
        AppResources resources = AppResources.INSTANCE;
        setBackgroundColor(resources.getColor(ColorResources.u2_background));
        setTitleTextColor(resources.getColor(ColorResources.u2_label_primary));
        getResources().getInteger(R.integer.visibility_animation_duration);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            SearchState visibleState = SearchState.CLOSED;
        } else {
            SearchState hiddenState = SearchState.CLOSED;
        }
    }

    public void setTitle_(CharSequence title) {
        setTitle(title);
    }

    public void setTitle_(int resId) {
        // resId must name a string resource, or getString throws Resources.NotFoundException.
        setTitle(getResources().getString(resId));
    }
}
