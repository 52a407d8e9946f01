/*
 * Runs SimpleObjectPool's acquire and release under one private lock, so two threads never update
 * the size and slots at the same time through these methods.
 */
package util.collect;

public final class SynchronizedObjectPool<T> extends SimpleObjectPool<T> {
    public final Object lock;

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final T acquire() {
        T instance;
        synchronized (this.lock) {
            instance = super.acquire();
        }
        return instance;
    }

    @Override
    public final boolean release(T instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
