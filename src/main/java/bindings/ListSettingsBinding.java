/*
 * View binding for a settings card: it holds an outer card, a header card, nine list item rows and
 * a content section, all passed in through the constructor, and hands back the outer card as the
 * layout root.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;

public final class ListSettingsBinding implements ViewBinding {
    /**
     * getRoot returns this card, so the whole layout is attached through it.
     */
    public final CardWidget rootCard;
    public final CardWidget headerCard;
    /**
     * Nine rows kept in the order the constructor receives them.
     */
    public final ListItemWidget firstItem;
    public final ListItemWidget secondItem;
    public final ListItemWidget thirdItem;
    public final ListItemWidget fourthItem;
    public final ListItemWidget fifthItem;
    public final ListItemWidget sixthItem;
    public final ListItemWidget seventhItem;
    public final ListItemWidget eighthItem;
    public final ListItemWidget ninthItem;
    public final SectionWithLinearContentView section;

    /**
     * Each argument goes to the matching field with no checks, so argument order decides which
     * view each field names.
     */
    public ListSettingsBinding(CardWidget rootCard, CardWidget headerCard, ListItemWidget firstItem, ListItemWidget secondItem, ListItemWidget thirdItem, ListItemWidget fourthItem, ListItemWidget fifthItem, ListItemWidget sixthItem, ListItemWidget seventhItem, ListItemWidget eighthItem, ListItemWidget ninthItem, SectionWithLinearContentView section) {
        this.rootCard = rootCard;
        this.headerCard = headerCard;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.section = section;
    }

    @Override
    public View getRoot() {
        return this.rootCard;
    }
}
