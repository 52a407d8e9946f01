package app.async;

import app.analytics.Analytics2;
import app.binder.Binder;
import app.binding.Bindable;

public final class AsyncTask implements Bindable<Object> {
    public final Binder binder = new Binder();

    @Override
    public final void done() {
        throw null;
    }

    public final Analytics2 dispatcher = Analytics2.instance;

    /** Opens the tapped blog post (its link and title, as the articles adapter reports them) and tracks the tap. */
    public final void onBlogPostClick(String link, String title) {
        new BlogClickHandler(this).invoke(link, title);
    }
}
