/*
 * Holds references to the views of an order-filter form inside a constraint layout: a card, a
 * title, a frame, four one-line rows, a chips container, two date chip groups, three status chip
 * groups and five silent switches. Construction only copies the nineteen arguments into public
 * final fields, and getRoot returns the constraint layout.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.ui.orders.filterorders.view.FilterDateChipViewGroup;
import com.ecwid.android.ui.orders.filterorders.view.FilterStatusChipViewGroup;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import ui.LayoutBinding;

public final class FilterOrdersBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public final CardWidget card;

    public final TextView title;

    public final FrameLayout frame;

    public final OneLineView firstLine;

    public final LinearLayout chipsContainer;

    public final FilterDateChipViewGroup dateChips;

    /**
     * switchFirst is the eighth constructor argument, switches Second to Fourth arrive
     * consecutively later, and switchFifth comes last.
     */
    public final SilentSwitchCompat switchFirst;

    /**
     * Separated from dateChips by switchFirst in the argument list.
     */
    public final FilterDateChipViewGroup dateChipsSecond;

    public final OneLineView secondLine;

    public final FilterStatusChipViewGroup statusChips;

    /**
     * statusChips and statusChipsSecond are adjacent arguments of the same type, while
     * statusChipsThird arrives only after three switches and thirdLine.
     */
    public final FilterStatusChipViewGroup statusChipsSecond;

    public final SilentSwitchCompat switchSecond;

    public final SilentSwitchCompat switchThird;

    public final SilentSwitchCompat switchFourth;

    public final OneLineView thirdLine;

    public final FilterStatusChipViewGroup statusChipsThird;

    public final OneLineView fourthLine;

    public final SilentSwitchCompat switchFifth;

    /**
     * Parameter order is not grouped by type: switches, chip groups and one-line rows are
     * interleaved. Runs such as switchSecond, switchThird and switchFourth share a type, so the
     * compiler cannot catch an argument placed in the wrong slot.
     */
    public FilterOrdersBinding(ConstraintLayout rootView,
                               CardWidget card,
                               TextView title,
                               FrameLayout frame,
                               OneLineView firstLine,
                               LinearLayout chipsContainer,
                               FilterDateChipViewGroup dateChips,
                               SilentSwitchCompat switchFirst,
                               FilterDateChipViewGroup dateChipsSecond,
                               OneLineView secondLine,
                               FilterStatusChipViewGroup statusChips,
                               FilterStatusChipViewGroup statusChipsSecond,
                               SilentSwitchCompat switchSecond,
                               SilentSwitchCompat switchThird,
                               SilentSwitchCompat switchFourth,
                               OneLineView thirdLine,
                               FilterStatusChipViewGroup statusChipsThird,
                               OneLineView fourthLine,
                               SilentSwitchCompat switchFifth) {
        this.rootView = rootView;
        this.card = card;
        this.title = title;
        this.frame = frame;
        this.firstLine = firstLine;
        this.chipsContainer = chipsContainer;
        this.dateChips = dateChips;
        this.switchFirst = switchFirst;
        this.dateChipsSecond = dateChipsSecond;
        this.secondLine = secondLine;
        this.statusChips = statusChips;
        this.statusChipsSecond = statusChipsSecond;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.thirdLine = thirdLine;
        this.statusChipsThird = statusChipsThird;
        this.fourthLine = fourthLine;
        this.switchFifth = switchFifth;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
