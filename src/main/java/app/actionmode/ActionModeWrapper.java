/*
 * Drives an action mode through an ActionBarContextView: title, subtitle, the title-optional flag
 * and the custom view go to contextView, while invalidation and finishing go to callback. As the
 * f_2.a_2 listener it hands item picks to the callback and, on b, re-runs invalidate and calls n
 * on the view's presenter. Fields are assigned from outside, and all of them except customViewRef
 * are used without null checks.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.f_2;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements f_2.a_2 {

    public Context context;
    public ActionBarContextView contextView;
    public AppCompatDelegateImpl.d_2 callback;
    public f_2 menu;
    public WeakReference<View> customViewRef;
    public boolean finished;

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public void invalidate() {
        this.callback.a(this, this.menu);
    }

    @Override
    public View getCustomView() {
        // Null when no view was set, or once the weakly held view has been collected.
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    // Forwards a selected menu item to the wrapped callback
    @Override
    public boolean a(f_2 menu, MenuItem item) {
        return this.callback.a.b(this, item);
    }

    @Override
    public void b(f_2 menu) {
        this.invalidate();
        ActionMenuPresenter presenter = this.contextView.e;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public void finish() {
        if (this.finished) {
            return;
        }
        // The flag is set before callback.d runs, so callback.d is reached at most once, even if
        // it calls finish again.
        this.finished = true;
        this.callback.d(this);
    }

    @Override
    public void setCustomView(View customView) {
        this.contextView.setCustomView(customView);
        this.customViewRef = customView != null ? new WeakReference<View>(customView) : null;
    }

    @Override
    public f_2 getMenu() {
        return this.menu;
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public boolean isTitleOptional() {
        // Reads the context view's y, not the titleOptional field written by setTitleOptional.
        return this.contextView.y;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, from the context view's context rather than the
        // context field.
        return new ActionModeMenuInflater(this.contextView.getContext());
    }
}
