/*
 * BaseIndexedList over a ListSource whose itemAt indexes source.elements() directly, so an index
 * outside that array throws ArrayIndexOutOfBoundsException.
 */
package app.vision.internal;

public final class IndexedArrayAdapter extends BaseIndexedList {
    public final ListSource source;

    public IndexedArrayAdapter(ListSource arrayAdapter) {
        super(arrayAdapter);
        this.source = arrayAdapter;
    }

    @Override
    public final Object itemAt(int i) {
        Object sentinel = ListSource.SENTINEL;
        return this.source.elements()[i];
    }
}
