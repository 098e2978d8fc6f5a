/*
 * Makes a SimplePool usable across threads by running each acquire and release under one lock;
 * acquire casts the pooled object to T.
 */
package app.util;

import androidx.core.util.Pools;

public class SynchronizedPool<T> extends Pools.SimplePool {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }
}
