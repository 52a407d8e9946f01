/*
 * Parent-fragment contract that CardWidgetLocator uses to look up a child's card widget and set
 * the child's index.
 */
package app.order.address;

import androidx.fragment.app.Fragment;

import com.ecwid.android.general.base.views.CardWidget;

public interface CardWidgetHost {

    CardWidget findCardWidget(Fragment fragment);

    void setFragmentIndex(Fragment fragment, int index);

    void setFragmentEnabled(Fragment fragment, boolean enabled);
}
