// Stand-in for WorkManager's SettableFuture under its shrunk name c: c_3 holds the value (a.b once cancelled,
// null while pending); j sets it, k copies another future's outcome when that one is done.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class c<V> extends a<V> implements com.google.common.util.concurrent.a<V> {
    public volatile Object c_3;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean j(Object value) {
        List<Runnable> done;
        synchronized (this) {
            if (c_3 != null) {
                return false;
            }
            // Setting null here leaves the future pending and still accepts a later value, unlike
            // the library's SettableFuture, where set(null) completes the future with a null
            // result.
            c_3 = value;
            notifyAll();
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : done) {
            listener.run();
        }
        return true;
    }

    public void k(com.google.common.util.concurrent.a<V> other) {
        other.a(() -> {
            try {
                j(other.get());
            } catch (Exception e) {
                // When the other future fails, this stub cancels instead, unlike the library's
                // setFuture, which fails this future with the same cause.
                cancel(false);
            }
        }, Runnable::run);
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (c_3 == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return j(new b());
    }

    @Override
    public boolean isCancelled() {
        return c_3 instanceof b;
    }

    @Override
    public boolean isDone() {
        return c_3 != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        try {
            return get(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new ExecutionException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.currentTimeMillis() + Math.min(unit.toMillis(timeout), Long.MAX_VALUE / 2);
        while (c_3 == null) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new TimeoutException();
            }
            wait(left);
        }
        if (c_3 instanceof b) {
            throw new CancellationException();
        }
        return (V) c_3;
    }
}
