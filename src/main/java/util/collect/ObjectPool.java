/*
 * Contract for a pool that hands out reusable instances and takes them back.
 */
package util.collect;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
