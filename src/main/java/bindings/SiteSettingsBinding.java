/*
 * View binding for a site settings card, holding an outer card, a recycler list, a header card, a
 * cover image view, three text views, four list item rows and a content section, with the outer
 * card returned as root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.features.sitesettings.views.CoverImageView;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;

public final class SiteSettingsBinding implements ViewBinding {
    /**
     * getRoot returns this card, so the whole layout attaches through it.
     */
    public final CardWidget rootCard;
    public final RecyclerView sectionList;
    public final CardWidget headerCard;
    public final TextView firstText;
    /**
     * The only cover image view here; the binding stores it without setting any image.
     */
    public final CoverImageView coverImage;
    public final ListItemWidget firstItem;
    public final ListItemWidget secondItem;
    public final ListItemWidget thirdItem;
    public final ListItemWidget fourthItem;
    public final SectionWithLinearContentView section;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Twelve views assigned in parameter order with no checks; text views and list items repeat
     * types, so misordered arguments still compile.
     */
    public SiteSettingsBinding(CardWidget rootCard, RecyclerView sectionList, CardWidget headerCard, TextView firstText, CoverImageView coverImage, ListItemWidget firstItem, ListItemWidget secondItem, ListItemWidget thirdItem, ListItemWidget fourthItem, SectionWithLinearContentView section, TextView secondText, TextView thirdText) {
        this.rootCard = rootCard;
        this.sectionList = sectionList;
        this.headerCard = headerCard;
        this.firstText = firstText;
        this.coverImage = coverImage;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.section = section;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootCard;
    }
}
