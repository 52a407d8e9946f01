package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.feaures.order.source.impl.UtmDataView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handle to one UTM history row (layout item_utm_history), whose root is the UTM data view itself.
 */
public final class ItemUtmHistoryBinding implements ViewBinding {

    @NotNull
    public final UtmDataView rootView;

    public ItemUtmHistoryBinding(@NotNull UtmDataView rootView) {
        this.rootView = rootView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
