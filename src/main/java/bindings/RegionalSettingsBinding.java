/*
 * Gives typed access to the regional settings layout: a LinearLayout root, a card, four TextWidget
 * example texts and seven DropdownWidget pickers. inflate creates the view tree from
 * fragment_regional_settings and hands it to bind. bind finds each of the twelve views by ID in a
 * fixed order, throws at the first one it cannot find, and only then calls the private
 * constructor. Because the constructor is private, every instance comes from bind with all fields
 * found.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the regional settings screen's views (fragment_regional_settings).
 */
public final class RegionalSettingsBinding implements ViewBinding {

    /**
     * The same object that bind received, cast to LinearLayout; getRoot returns it.
     */
    @NotNull
    public final LinearLayout rootView;

    /**
     * bind finds it under the short ID R.id.card, the only lookup here without the
     * fragment_regional_settings prefix.
     */
    @NotNull
    public final CardWidget card;

    /**
     * bind finds each of the four example TextWidgets under its matching
     * fragment_regional_settings_text_*_example ID; a view of another class under that ID fails in
     * bind with ClassCastException.
     */
    @NotNull
    public final TextWidget fragmentRegionalSettingsTextCurrencyExample;

    @NotNull
    public final TextWidget fragmentRegionalSettingsTextWeightExample;

    @NotNull
    public final TextWidget fragmentRegionalSettingsTextTimeExample;

    @NotNull
    public final TextWidget fragmentRegionalSettingsTextDateExample;

    /**
     * Typed DropdownWidget despite Text in its name; bind looks it up under
     * fragment_regional_settings_text_currency_value.
     */
    @NotNull
    public final DropdownWidget fragmentRegionalSettingsTextCurrencyValue;

    /**
     * bind finds each of the six remaining dropdowns under an ID of the form
     * fragment_regional_settings_dropdown_widget_*, one per field.
     */
    @NotNull
    public final DropdownWidget fragmentRegionalSettingsDropdownWidgetCurrencyFormat;

    @NotNull
    public final DropdownWidget fragmentRegionalSettingsDropdownWidgetWeightUnit;

    @NotNull
    public final DropdownWidget fragmentRegionalSettingsDropdownWidgetDimensionUnit;

    @NotNull
    public final DropdownWidget fragmentRegionalSettingsDropdownWidgetWeightFormat;

    @NotNull
    public final DropdownWidget fragmentRegionalSettingsDropdownWidgetTimeFormat;

    @NotNull
    public final DropdownWidget fragmentRegionalSettingsDropdownWidgetDateFormat;

    /**
     * Private: only bind calls it, after every lookup has succeeded, so no instance can exist with
     * a view that was not found.
     */
    private RegionalSettingsBinding(
            @NotNull LinearLayout rootView,
            @NotNull CardWidget card,
            @NotNull TextWidget fragmentRegionalSettingsTextCurrencyExample,
            @NotNull TextWidget fragmentRegionalSettingsTextWeightExample,
            @NotNull TextWidget fragmentRegionalSettingsTextTimeExample,
            @NotNull TextWidget fragmentRegionalSettingsTextDateExample,
            @NotNull DropdownWidget fragmentRegionalSettingsTextCurrencyValue,
            @NotNull DropdownWidget fragmentRegionalSettingsDropdownWidgetCurrencyFormat,
            @NotNull DropdownWidget fragmentRegionalSettingsDropdownWidgetWeightUnit,
            @NotNull DropdownWidget fragmentRegionalSettingsDropdownWidgetDimensionUnit,
            @NotNull DropdownWidget fragmentRegionalSettingsDropdownWidgetWeightFormat,
            @NotNull DropdownWidget fragmentRegionalSettingsDropdownWidgetTimeFormat,
            @NotNull DropdownWidget fragmentRegionalSettingsDropdownWidgetDateFormat
    ) {
        this.rootView = rootView;
        this.card = card;
        this.fragmentRegionalSettingsTextCurrencyExample = fragmentRegionalSettingsTextCurrencyExample;
        this.fragmentRegionalSettingsTextWeightExample = fragmentRegionalSettingsTextWeightExample;
        this.fragmentRegionalSettingsTextTimeExample = fragmentRegionalSettingsTextTimeExample;
        this.fragmentRegionalSettingsTextDateExample = fragmentRegionalSettingsTextDateExample;
        this.fragmentRegionalSettingsTextCurrencyValue = fragmentRegionalSettingsTextCurrencyValue;
        this.fragmentRegionalSettingsDropdownWidgetCurrencyFormat = fragmentRegionalSettingsDropdownWidgetCurrencyFormat;
        this.fragmentRegionalSettingsDropdownWidgetWeightUnit = fragmentRegionalSettingsDropdownWidgetWeightUnit;
        this.fragmentRegionalSettingsDropdownWidgetDimensionUnit = fragmentRegionalSettingsDropdownWidgetDimensionUnit;
        this.fragmentRegionalSettingsDropdownWidgetWeightFormat = fragmentRegionalSettingsDropdownWidgetWeightFormat;
        this.fragmentRegionalSettingsDropdownWidgetTimeFormat = fragmentRegionalSettingsDropdownWidgetTimeFormat;
        this.fragmentRegionalSettingsDropdownWidgetDateFormat = fragmentRegionalSettingsDropdownWidgetDateFormat;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes the same three parameters as LayoutInflater.inflate, but attaches the view by hand
     * after inflation.
     */
    @NotNull
    public static RegionalSettingsBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root, which bind needs; parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_regional_settings, parent, false);
        // When attachToParent is true but there is no parent, the root is left unattached instead
        // of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The lookups run after any attach; findViewById searches only the root's own subtree, so
        // attaching does not change what is found.
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the views. */
    @NotNull
    public static RegionalSettingsBinding bind(@NotNull View rootView) {
        // View.findViewById checks the view itself and then its descendants depth-first, returning
        // the first view with this ID; the assignment casts the generic result.
        CardWidget card = rootView.findViewById(R.id.card);
        // Each check throws NullPointerException at the first view not found, so later views are
        // not looked up. For example, a layout without the weight unit dropdown fails just after
        // the currency format check, with a message naming that ID.
        if (card == null) {
            // getResourceName gives the ID in package:id/entry form, so the message names the view
            // rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card));
        }
        TextWidget fragmentRegionalSettingsTextCurrencyExample = rootView.findViewById(R.id.fragment_regional_settings_text_currency_example);
        if (fragmentRegionalSettingsTextCurrencyExample == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_text_currency_example));
        }
        TextWidget fragmentRegionalSettingsTextWeightExample = rootView.findViewById(R.id.fragment_regional_settings_text_weight_example);
        if (fragmentRegionalSettingsTextWeightExample == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_text_weight_example));
        }
        TextWidget fragmentRegionalSettingsTextTimeExample = rootView.findViewById(R.id.fragment_regional_settings_text_time_example);
        if (fragmentRegionalSettingsTextTimeExample == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_text_time_example));
        }
        TextWidget fragmentRegionalSettingsTextDateExample = rootView.findViewById(R.id.fragment_regional_settings_text_date_example);
        if (fragmentRegionalSettingsTextDateExample == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_text_date_example));
        }
        // The only DropdownWidget found under a text_ ID; the dropdown_widget lookups follow it.
        DropdownWidget fragmentRegionalSettingsTextCurrencyValue = rootView.findViewById(R.id.fragment_regional_settings_text_currency_value);
        if (fragmentRegionalSettingsTextCurrencyValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_text_currency_value));
        }
        DropdownWidget fragmentRegionalSettingsDropdownWidgetCurrencyFormat = rootView.findViewById(R.id.fragment_regional_settings_dropdown_widget_currency_format);
        if (fragmentRegionalSettingsDropdownWidgetCurrencyFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_dropdown_widget_currency_format));
        }
        DropdownWidget fragmentRegionalSettingsDropdownWidgetWeightUnit = rootView.findViewById(R.id.fragment_regional_settings_dropdown_widget_weight_unit);
        if (fragmentRegionalSettingsDropdownWidgetWeightUnit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_dropdown_widget_weight_unit));
        }
        DropdownWidget fragmentRegionalSettingsDropdownWidgetDimensionUnit = rootView.findViewById(R.id.fragment_regional_settings_dropdown_widget_dimension_unit);
        if (fragmentRegionalSettingsDropdownWidgetDimensionUnit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_dropdown_widget_dimension_unit));
        }
        DropdownWidget fragmentRegionalSettingsDropdownWidgetWeightFormat = rootView.findViewById(R.id.fragment_regional_settings_dropdown_widget_weight_format);
        if (fragmentRegionalSettingsDropdownWidgetWeightFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_dropdown_widget_weight_format));
        }
        DropdownWidget fragmentRegionalSettingsDropdownWidgetTimeFormat = rootView.findViewById(R.id.fragment_regional_settings_dropdown_widget_time_format);
        if (fragmentRegionalSettingsDropdownWidgetTimeFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_dropdown_widget_time_format));
        }
        // The last check; passing it means all twelve views were found.
        DropdownWidget fragmentRegionalSettingsDropdownWidgetDateFormat = rootView.findViewById(R.id.fragment_regional_settings_dropdown_widget_date_format);
        if (fragmentRegionalSettingsDropdownWidgetDateFormat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_regional_settings_dropdown_widget_date_format));
        }
        // Casts the root to LinearLayout, so a layout whose top view has another type throws
        // ClassCastException only after every lookup has passed. The arguments follow the
        // constructor's parameter order exactly.
        return new RegionalSettingsBinding((LinearLayout) rootView, card, fragmentRegionalSettingsTextCurrencyExample, fragmentRegionalSettingsTextWeightExample, fragmentRegionalSettingsTextTimeExample, fragmentRegionalSettingsTextDateExample, fragmentRegionalSettingsTextCurrencyValue, fragmentRegionalSettingsDropdownWidgetCurrencyFormat, fragmentRegionalSettingsDropdownWidgetWeightUnit, fragmentRegionalSettingsDropdownWidgetDimensionUnit, fragmentRegionalSettingsDropdownWidgetWeightFormat, fragmentRegionalSettingsDropdownWidgetTimeFormat, fragmentRegionalSettingsDropdownWidgetDateFormat);
    }
}
