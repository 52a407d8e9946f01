package app.paging;

import java.util.List;

/**
 * One page of a paged list, as a loader hands it to its list: the items loaded from {@link #offset()} for a request
 * of {@link #count()} items. A page with fewer items than were asked for is the list's last.
 */
public interface Page<T> {
    /** The position of the page's first item in the whole list. */
    int offset();

    /** How many items were asked for. */
    int count();

    List<T> getData();

    default int size() {
        return getData().size();
    }

    default boolean isLastPage() {
        return size() < count();
    }
}
