/*
 * Switches the visible main-screen section inside one container by keeping one SectionHostFragment
 * per section, tagged with the section name. It shows or hides these fragments in a single
 * transaction, and after committing it records the section through ActiveSectionStore.
 */
package app.sections;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.ecwid.android.mainscreen.SectionHostFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SectionSwitcher {
    public final ActiveSectionStore activeSectionStore;
    public final int containerId;
    public final FragmentManager fragmentManager;
    public boolean pendingSwitch;

    public SectionSwitcher(FragmentManager fragmentManager,
                           int containerId,
                           ActiveSectionStore activeSectionStore) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.activeSectionStore = activeSectionStore;
    }

    /**
     * Sections already created are hidden, not removed, so their fragments and state stay in the
     * FragmentManager between switches.
     */
    public final void showSection(SectionType section) {
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setReorderingAllowed(true);
        // The lookup tag must be the enum name, matching the tag passed to add, or a section would
        // be created twice.
        for (SectionType sectionType : SectionType.getEntries()) {
            final Fragment fragment = fragmentManager.findFragmentByTag(sectionType.name());

            if (sectionType == section) {
                if (fragment == null) {
                    final Fragment sectionFragment = new SectionHostFragment();
                    // The new fragment receives both the section's name and the enum itself under
                    // KEY_SECTION.
                    Pair[] pairArr = new Pair[]{
                            TuplesKt.to("name", section.name()),
                            TuplesKt.to("KEY_SECTION", section)
                    };
                    sectionFragment.setArguments(BundleKt.bundleOf(pairArr));
                    String sectionName = section.name();
                    fragmentTransaction.add(containerId, sectionFragment, sectionName);
                } else {
                    // Raises the fragment's max lifecycle back to RESUMED before showing it.
                    fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                    fragmentTransaction.show(fragment);
                }
            } else if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        // commit() runs asynchronously and throws IllegalStateException if called after the host's
        // state has been saved; the section is stored even before the transaction executes.
        fragmentTransaction.commit();
        activeSectionStore.setActiveSection(section);
    }
}
