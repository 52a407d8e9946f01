/*
 * Mutable holder of ids and flags that the related-category presenter and listeners read and
 * update.
 */
package app.productdetails.relatedcategory;

public final class RelatedCategoryState {
    public boolean savedEnabled;

    public Long tertiaryId;

    public Long secondaryId;

    public Long categoryId;

    public Boolean enabled;

    public Long ownerId;
}
