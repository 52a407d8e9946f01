/*
 * Stores the pager and fragment factory given at construction and returns them unchanged from the
 * getters. Lookup by id falls back to the interface default, which returns the same pager.
 */
package app.paging2;

public class PagerSourceImpl<Entity, EntityId> implements PagerSource<Entity, EntityId> {
    public final Pager<Entity, EntityId> pagerSource;
    public final FragmentFactory<Entity> fragmentFactory;

    public PagerSourceImpl(Pager<Entity, EntityId> pagerSource, FragmentFactory<Entity> fragmentFactory) {
        this.pagerSource = pagerSource;
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public final FragmentFactory<Entity> getFragmentFactory() {
        return fragmentFactory;
    }

    @Override
    public final Pager<Entity, EntityId> getPagerSource() {
        return pagerSource;
    }
}
