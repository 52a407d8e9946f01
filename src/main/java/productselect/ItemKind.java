package productselect;

/**
 * The product selection list's row kinds; their ordinals are the adapter's view types.
 */
public enum ItemKind {
    CREATE_CUSTOM_ITEM,
    PRODUCT
}
