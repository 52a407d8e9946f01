/*
 * Builds the edit site wizard bottom sheet for a given page, passing the page number as an int
 * argument under "page_number".
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.dashboard.wizard.editsitewizard.view.WizardEditSiteBottomSheetDialog;

import kotlin.TuplesKt;

public final class WizardEditSiteScreen implements wc0.e_2 {

    /**
     * No range check happens here; any int, including a negative one, is passed through.
     */
    public final int pageNumber;

    public WizardEditSiteScreen(int pageNumber) {
        super();
        this.pageNumber = pageNumber;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        WizardEditSiteBottomSheetDialog wizardEditSiteBottomSheetDialog = new WizardEditSiteBottomSheetDialog();
        // bundleOf stores the boxed Integer with putInt, so the dialog reads it back as an int.
        wizardEditSiteBottomSheetDialog.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("page_number", pageNumber)));
        return (Fragment) wizardEditSiteBottomSheetDialog;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
