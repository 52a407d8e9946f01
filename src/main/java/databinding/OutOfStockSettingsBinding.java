/*
 * Holds the out-of-stock settings views: three option containers (hide, preorder, show), each with
 * a title, plus description texts for preorder and show. The public constructor stores them with
 * no lookup or checks. The root field is named contentView rather than rootView, and getRoot
 * returns it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_out_of_stock_settings layout's views.
 */
public final class OutOfStockSettingsBinding implements ViewBinding {

    @NotNull
    public final CardWidget contentView;

    /**
     * The hide option has only a title, with no description field, unlike preorder and show.
     */
    @NotNull
    public final LinearLayout fragmentOutOfStockHideContainer;

    @NotNull
    public final TextView fragmentOutOfStockHideTitle;

    @NotNull
    public final LinearLayout fragmentOutOfStockPreorderContainer;

    @NotNull
    public final TextView fragmentOutOfStockPreorderDescription;

    @NotNull
    public final TextView fragmentOutOfStockPreorderTitle;

    @NotNull
    public final LinearLayout fragmentOutOfStockShowContainer;

    @NotNull
    public final TextView fragmentOutOfStockShowDescription;

    @NotNull
    public final TextView fragmentOutOfStockShowTitle;

    /**
     * Several LinearLayout and TextView parameters come in a row; the order (hide, preorder, show,
     * with description before title) must match at call sites, since swaps compile.
     */
    public OutOfStockSettingsBinding(
            @NotNull CardWidget contentView,
            @NotNull LinearLayout fragmentOutOfStockHideContainer,
            @NotNull TextView fragmentOutOfStockHideTitle,
            @NotNull LinearLayout fragmentOutOfStockPreorderContainer,
            @NotNull TextView fragmentOutOfStockPreorderDescription,
            @NotNull TextView fragmentOutOfStockPreorderTitle,
            @NotNull LinearLayout fragmentOutOfStockShowContainer,
            @NotNull TextView fragmentOutOfStockShowDescription,
            @NotNull TextView fragmentOutOfStockShowTitle
    ) {
        this.contentView = contentView;
        this.fragmentOutOfStockHideContainer = fragmentOutOfStockHideContainer;
        this.fragmentOutOfStockHideTitle = fragmentOutOfStockHideTitle;
        this.fragmentOutOfStockPreorderContainer = fragmentOutOfStockPreorderContainer;
        this.fragmentOutOfStockPreorderDescription = fragmentOutOfStockPreorderDescription;
        this.fragmentOutOfStockPreorderTitle = fragmentOutOfStockPreorderTitle;
        this.fragmentOutOfStockShowContainer = fragmentOutOfStockShowContainer;
        this.fragmentOutOfStockShowDescription = fragmentOutOfStockShowDescription;
        this.fragmentOutOfStockShowTitle = fragmentOutOfStockShowTitle;
    }

    /**
     * Declared as View, so CardWidget methods need the contentView field instead.
     */
    @NotNull
    @Override
    public View getRoot() {
        return contentView;
    }
}
