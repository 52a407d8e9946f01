/*
 * View holders told when their view is attached or detached, including at drag end.
 */
package app.recycler;

public interface AttachableViewHolder {
    void onViewAttached();

    void onViewDetached();
}
