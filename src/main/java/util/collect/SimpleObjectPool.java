/*
 * Fixed-capacity pool ordered as a stack. release pushes onto the items array, and acquire pops
 * the most recently released instance, returning null when the pool is empty. No locking is done
 * here.
 */
package util.collect;

public class SimpleObjectPool<T> implements ObjectPool<T> {
    public final Object[] items;

    public int size;

    public SimpleObjectPool(int maxPoolSize) {
        if (!(maxPoolSize > 0)) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @Override
    public T acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        int last = count - 1;
        Object[] objArr = this.items;
        T instance = (T) objArr[last];
        objArr[last] = null;
        this.size = count - 1;
        return instance;
    }

    @Override
    public boolean release(T instance) {
        int count = this.size;
        int index = 0;
        while (true) {
            if (index >= count) {
                index = -1;
                break;
            }
            // Scans the held instances by identity. Releasing an instance the pool already holds
            // throws instead of storing it twice.
            if (this.items[index] == instance) {
                break;
            }
            index++;
        }
        if (index != -1) {
            throw new IllegalStateException("Already in the pool!");
        }
        int size = this.size;
        Object[] objArr = this.items;
        // When the pool is full, the instance is not stored and false is returned, so the caller
        // keeps it. For example, with capacity 2 and two instances held, a third release returns
        // false.
        if (size >= objArr.length) {
            return false;
        }
        objArr[size] = instance;
        this.size = size + 1;
        return true;
    }
}
