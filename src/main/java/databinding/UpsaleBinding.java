/*
 * Carries an upgrade button, a pager with its tab row, a list and a description text, along with
 * the root card, as typed fields. It has no inflate or bind method, so whoever constructs it must
 * supply views already found. getRoot returns the rootView argument.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.WrapContentViewPager;
import com.ecwid.android.general.base.views.CardWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the plans screen's views (layout fragment_seldenix).
 */
public final class UpsaleBinding implements ViewBinding {

    /**
     * Public here, so callers may read it directly as well as through getRoot; it is a separate
     * field from cardWidget, though nothing stops both from holding the same view.
     */
    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton upgradeButton;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final WrapContentViewPager viewPager;

    @NotNull
    public final TabLayout tabLayout;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final TextView descriptionView;

    public UpsaleBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton upgradeButton,
            @NotNull CardWidget cardWidget,
            @NotNull WrapContentViewPager viewPager,
            @NotNull TabLayout tabLayout,
            @NotNull RecyclerView recyclerView,
            @NotNull TextView descriptionView
    ) {
        this.rootView = rootView;
        this.upgradeButton = upgradeButton;
        this.cardWidget = cardWidget;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
