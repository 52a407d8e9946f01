package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.OneLineView;
import com.ionos.ecommerce.R;

/**
 * Typed handles to the one-line list row (item_one_line): a frame holding one OneLineView, which shows the title
 * itself. The row has no separate title or subtitle text, so those two are null.
 */
public final class ItemOneLineBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final OneLineView line;

    @NonNull
    public final OneLineView oneLineView;

    @Nullable
    public final TextView title;

    @Nullable
    public final TextView subtitle;

    public ItemOneLineBinding(@NonNull FrameLayout container, @NonNull OneLineView line) {
        this.container = container;
        this.line = line;
        this.oneLineView = line;
        this.title = null;
        this.subtitle = null;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return container;
    }

    /**
     * Inflates the row without attaching it to parent. Throws NullPointerException naming the view when the
     * layout lacks it.
     */
    @NonNull
    public static ItemOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_one_line, parent, false);
        OneLineView line = root.findViewById(R.id.item_one_line_view);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.item_one_line_view));
        }
        return new ItemOneLineBinding((FrameLayout) root, line);
    }
}
