package app.view;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * The ScrollView is the root; content binds the views inside it.
 */
public final class ScrollViewBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final ContentBinding content;

    public ScrollViewBinding(ScrollView scrollView, ContentBinding content) {
        this.scrollView = scrollView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
