/*
 * Bundles the business info form's views, which arrive already resolved through the constructor,
 * and exposes the top view through getRoot. No inflation, lookup or validation happens here, so
 * whoever builds the object decides which view fills each field.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the business info layout's views (fragment_business_info).
 */
public final class FragmentBusinessInfoBinding implements ViewBinding {

    /**
     * Private and returned only by getRoot. It is a separate field from card even though both are
     * CardWidget, so the two may be the same view or different ones, depending on what the caller
     * passes.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final CardWidget card;

    @NotNull
    public final EditTextWidget companyEmail;

    @NotNull
    public final EditTextWidget companyName;

    @NotNull
    public final EditTextWidget phone;

    @NotNull
    public final ListItemWidget regionalSettings;

    @NotNull
    public final MaterialButton setAddressButton;

    @NotNull
    public final LinearLayout businessInfoSection;

    @NotNull
    public final LinearLayout companyAddressFieldsSection;

    @NotNull
    public final LinearLayout phoneNumberSection;

    /**
     * Assigns each argument to its field unchanged. The annotations document that arguments are
     * non-null, but the body itself does no checking.
     */
    public FragmentBusinessInfoBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget card,
            @NotNull EditTextWidget companyEmail,
            @NotNull EditTextWidget companyName,
            @NotNull EditTextWidget phone,
            @NotNull ListItemWidget regionalSettings,
            @NotNull MaterialButton setAddressButton,
            @NotNull LinearLayout businessInfoSection,
            @NotNull LinearLayout companyAddressFieldsSection,
            @NotNull LinearLayout phoneNumberSection
    ) {
        this.rootView = rootView;
        this.card = card;
        this.companyEmail = companyEmail;
        this.companyName = companyName;
        this.phone = phone;
        this.regionalSettings = regionalSettings;
        this.setAddressButton = setAddressButton;
        this.businessInfoSection = businessInfoSection;
        this.companyAddressFieldsSection = companyAddressFieldsSection;
        this.phoneNumberSection = phoneNumberSection;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
