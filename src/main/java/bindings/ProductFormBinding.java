/*
 * View binding for a product form card, holding an outer card, a frame, a recycler list, a header
 * card, an action button, two choice widgets, three plain inputs, one suffixed input, three labels
 * and four sections. Views arrive through the constructor and nothing is looked up here; the outer
 * card serves as the layout root.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.ChoiceWidget;
import com.ecwid.android.uikit.widgets.SuffixedEditText;
import com.google.android.material.button.MaterialButton;

public final class ProductFormBinding implements ViewBinding {
    /**
     * Returned by getRoot, so attaching this card attaches the whole form.
     */
    public final CardWidget rootCard;
    public final FrameLayout contentFrame;
    /**
     * Recycler list whose adapter and layout manager are not set here.
     */
    public final RecyclerView itemsList;
    public final CardWidget headerCard;
    public final MaterialButton actionButton;
    public final ChoiceWidget firstChoice;
    public final EditText firstInput;
    public final TextView firstLabel;
    public final ChoiceWidget secondChoice;
    /**
     * Four section views, numbered in parameter order.
     */
    public final SectionWithLinearContentView firstSection;
    public final SectionWithLinearContentView secondSection;
    public final EditText secondInput;
    public final TextView secondLabel;
    public final SectionWithLinearContentView thirdSection;
    public final EditText thirdInput;
    /**
     * Suffixed variant of the text input, kept separate from the three plain EditText fields.
     */
    public final SuffixedEditText suffixedInput;
    public final TextView thirdLabel;
    public final SectionWithLinearContentView fourthSection;

    /**
     * Eighteen views assigned in parameter order with no checks; several neighbours share a type,
     * so swapping two arguments compiles yet wires the wrong view.
     */
    public ProductFormBinding(CardWidget rootCard, FrameLayout contentFrame, RecyclerView itemsList, CardWidget headerCard, MaterialButton actionButton, ChoiceWidget firstChoice, EditText firstInput, TextView firstLabel, ChoiceWidget secondChoice, SectionWithLinearContentView firstSection, SectionWithLinearContentView secondSection, EditText secondInput, TextView secondLabel, SectionWithLinearContentView thirdSection, EditText thirdInput, SuffixedEditText suffixedInput, TextView thirdLabel, SectionWithLinearContentView fourthSection) {
        this.rootCard = rootCard;
        this.contentFrame = contentFrame;
        this.itemsList = itemsList;
        this.headerCard = headerCard;
        this.actionButton = actionButton;
        this.firstChoice = firstChoice;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondChoice = secondChoice;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.thirdSection = thirdSection;
        this.thirdInput = thirdInput;
        this.suffixedInput = suffixedInput;
        this.thirdLabel = thirdLabel;
        this.fourthSection = fourthSection;
    }

    @Override
    public View getRoot() {
        return this.rootCard;
    }
}
