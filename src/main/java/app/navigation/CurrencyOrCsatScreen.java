/*
 * One screen class covering two destinations chosen by an int: 0 gives the currency selection
 * fragment, any other value gives the satisfaction score fragment.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.satisfactionmeasure.csat.score.CsatSatisfactionScoreFragment;
import com.ecwid.android.ui.selection2.view.accountsettings.currency.CurrencySelectFragment;

public final class CurrencyOrCsatScreen implements wc0.e_2 {

    public final int screenType;

    public CurrencyOrCsatScreen(int screenType) {
        super();
        this.screenType = screenType;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        // Only exactly 0 selects the currency fragment; 1, 2 or -1 all fall to the default branch
        // and yield the score fragment.
        switch (this.screenType) {
            case 0:
                return new CurrencySelectFragment();
            default:
                return new CsatSatisfactionScoreFragment();
        }
    }

    @Override
    public final String c() {
        // Both branches call the same default key function, so the key comes out the same for
        // either destination.
        switch (this.screenType) {
            case 0:
                return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);

            default:
                return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
        }
    }

    @Override
    public final boolean d() {
        switch (this.screenType) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
