package app.resources;

/**
 * Keeps the index that a callback hands it (OptionalLongHandler's kinds other than 0 store a picked position here).
 */
public final class RealmInstantWrapper {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
