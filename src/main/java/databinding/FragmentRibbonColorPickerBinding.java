/*
 * Holds final, typed references to the ribbon color picker layout: a CardWidget root, a second
 * CardWidget field, a color code EditText, a RecyclerView list, a LinearLayout content container
 * and a section header. The constructor stores the six views once, and getRoot exposes the root
 * through ViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_ribbon_color_picker layout's views.
 */
public final class FragmentRibbonColorPickerBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot; it shares its type with
     * fragmentRibbonColorPickerCard but is a separate field.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final CardWidget fragmentRibbonColorPickerCard;

    /**
     * A plain EditText, so reading the entered color code goes through the standard getText API on
     * this field.
     */
    @NotNull
    public final EditText fragmentRibbonColorPickerColorCodeEditText;

    /**
     * Typed as RecyclerView, so callers attach an adapter and a layout manager directly to this
     * field.
     */
    @NotNull
    public final RecyclerView fragmentRibbonColorPickerColorsList;

    @NotNull
    public final LinearLayout fragmentRibbonColorPickerContent;

    @NotNull
    public final SectionWithLinearContentView fragmentRibbonColorPickerSectionHeader;

    /**
     * Only the first two arguments share a type (CardWidget); swapping them compiles, while any
     * other misordering fails at compile time.
     */
    public FragmentRibbonColorPickerBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget fragmentRibbonColorPickerCard,
            @NotNull EditText fragmentRibbonColorPickerColorCodeEditText,
            @NotNull RecyclerView fragmentRibbonColorPickerColorsList,
            @NotNull LinearLayout fragmentRibbonColorPickerContent,
            @NotNull SectionWithLinearContentView fragmentRibbonColorPickerSectionHeader
    ) {
        this.rootView = rootView;
        this.fragmentRibbonColorPickerCard = fragmentRibbonColorPickerCard;
        this.fragmentRibbonColorPickerColorCodeEditText = fragmentRibbonColorPickerColorCodeEditText;
        this.fragmentRibbonColorPickerColorsList = fragmentRibbonColorPickerColorsList;
        this.fragmentRibbonColorPickerContent = fragmentRibbonColorPickerContent;
        this.fragmentRibbonColorPickerSectionHeader = fragmentRibbonColorPickerSectionHeader;
    }

    /**
     * Returns the CardWidget passed as rootView, not fragmentRibbonColorPickerCard.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
