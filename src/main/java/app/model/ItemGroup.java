/*
 * Anything that can list child Items; Item extends it, so items can nest.
 */
package app.model;

public interface ItemGroup {
    Iterable<Item> getItems();
}
