/*
 * Supplies the regions for a selection list: the regions of the state the presenter reports as
 * selected, sorted with PlanIdComparator, plus a search that filters them by name. Each getItems
 * call reads the shared LocationsRegistry from SoftCacheHolder, creating and caching one when none
 * is held, so results follow the presenter's state at call time.
 */
package app.selection;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import selector.SelectionController;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.profile3.LocationsRegistry;
import app.profile3.PlanIdComparator;
import app.profile3.Region;
import app.profile3.SoftCacheHolder;

public final class CachedSearchSource implements SelectionController.DataSource<Region> {

    public final StateSelectPresenter dataSource;

    public CachedSearchSource(StateSelectPresenter stateSelectPresenter) {
        this.dataSource = stateSelectPresenter;
    }

    @Override // selector.SelectionController.DataSource
    public final List<Region> search(String str) {
        Iterable<Region> regions = getItems();
        ArrayList<Region> arrayList = new ArrayList<>();
        // Case-insensitive substring match on the name, so the query "an" keeps a region named
        // "Santa Cruz"; an empty query keeps every region.
        for (Region region : regions) {
            if (StringsKt.contains(region.name, str, true)) {
                arrayList.add(region);
            }
        }
        return arrayList;
    }

    @Override // selector.SelectionController.DataSource
    public final List<Region> getItems() {
        StateSelectPresenter stateSelectPresenter = this.dataSource;
        // The registry is kept behind a soft reference and rebuilt once collected
        SoftReference<LocationsRegistry> reference = SoftCacheHolder.ref;
        LocationsRegistry registry;
        if (reference != null) {
            registry = reference.get();
        } else {
            registry = null;
        }
        if (registry == null) {
            registry = new LocationsRegistry();
            SoftCacheHolder.ref = new SoftReference<>(registry);
        }
        String str = stateSelectPresenter.getSelectedState();
        // Uses the counties table when it has any entry and the deprecatedStates table otherwise,
        // then takes the inner map stored under the selected state name.
        Map map = (Map) (!((Map) registry.counties.getValue()).isEmpty() ? (Map) registry.counties.getValue() : (Map) registry.deprecatedStates.getValue()).get(str);
        if (map != null) {
            Collection values = map.values();
            if (values != null) {
                List<Region> list = CollectionsKt.sortedWith((Iterable) values, new PlanIdComparator<>());
                if (list != null) {
                    return list;
                }
            }
        }
        // A state with no entry yields an empty list rather than null.
        return CollectionsKt.emptyList();
    }
}
