/*
 * Mutable box for a single Item reference, which is null until assigned.
 */
package holders;

import items.Item;

public final class ItemHolder {
    public Item item;
}
