/*
 * Holds the list screen's AppListState through StateViewModel and adds no behavior of its own.
 */
package applist

import core.StateViewModel

internal class DirectionAppsListViewModel() :
    StateViewModel<AppListState>()
