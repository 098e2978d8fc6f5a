package app.util;

public class SynchronizedPool<T> extends p.f_2 {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    @Override
    public boolean a(Object element) {
        // Every access to the inherited pool goes through the same lock.
        synchronized (lock) {
            return super.a(element);
        }
    }

    @Override
    public T b() {
        synchronized (lock) {
            return (T) super.b();
        }
    }
}
