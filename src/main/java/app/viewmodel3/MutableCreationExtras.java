/*
 * Copies the map of other extras at construction and then lets entries be added through set. The
 * int constructor ignores its argument and starts from Empty.INSTANCE. get casts without checking,
 * so a value of the wrong type shows up only where it is used.
 */
package app.viewmodel3;

public final class MutableCreationExtras extends ViewModelCreationExtras {
    public MutableCreationExtras(int i) {
        this(Empty.INSTANCE);
    }

    public MutableCreationExtras(ViewModelCreationExtras viewModelCreationExtras) {
        map.putAll(viewModelCreationExtras.map);
    }

    @Override
    public final <T> T get(Key<T> key) {
        return (T) this.map.get(key);
    }

    public final <T> void set(Key<T> key, T t) {
        this.map.put(key, t);
    }
}
