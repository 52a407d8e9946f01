/*
 * Defines what a paged screen needs. A pager returns items by index, reports the count and maps an
 * id back to its index. A factory turns each item into a fragment.
 */
package app.paging2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ecwid.android.features.pager.fragment.InitialPageScroller;

public interface PagerSource<Entity, EntityId> {
    interface FragmentFactory<Entity> {
        Fragment createFragment(Entity entity);
    }

    interface Pager<Entity, EntityId> {
        interface StateProvider extends PagerStateProvider {
        }

        Entity getItem(int index);
        int getCount();
        int indexOf(EntityId entity);

        /**
         * Override this to bind the pager to the owner's lifecycle or to the scroller that sets
         * the first visible page.
         */
        default void attach(LifecycleOwner lifecycle, InitialPageScroller viewPager) {
            // default does nothing
        }
    }

    FragmentFactory<Entity> getFragmentFactory();
    Pager<Entity, EntityId> getPagerSource();

    /**
     * Unless an implementation overrides it, lookup by id uses the same pager as lookup by index.
     */
    default Pager<Entity, EntityId> getSourceByEntityId() {
        return getPagerSource();
    }
}
