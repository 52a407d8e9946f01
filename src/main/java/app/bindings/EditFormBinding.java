/*
 * Groups the views of a card form into public final fields that the constructor fills in argument
 * order: three text inputs, a list item, a button and three linear layouts. getRoot returns the
 * outer card.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;
import ui.LayoutBinding;

public final class EditFormBinding implements LayoutBinding {
    public final CardWidget rootView;

    public final CardWidget card;

    public final EditTextWidget editText1;

    public final EditTextWidget editText2;

    public final EditTextWidget editText3;

    public final ListItemWidget listItem;

    public final MaterialButton button;

    public final LinearLayout linear1;

    public final LinearLayout linear2;

    public final LinearLayout linear3;

    /**
     * The three edit texts and the three linear layouts each arrive as same-typed runs, so their
     * order here decides which field each view lands in, and a swap compiles without error.
     */
    public EditFormBinding(CardWidget rootView,
                           CardWidget card,
                           EditTextWidget editText1,
                           EditTextWidget editText2,
                           EditTextWidget editText3,
                           ListItemWidget listItem,
                           MaterialButton button,
                           LinearLayout linear1,
                           LinearLayout linear2,
                           LinearLayout linear3) {
        this.rootView = rootView;
        this.card = card;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.listItem = listItem;
        this.button = button;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
