// Stand-in for Guava's ListenableFuture under its shrunk name a: a Future whose a(listener, executor) runs
// the listener on the executor once the future is done.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a<V> extends Future<V> {
    void a(Runnable listener, Executor executor);
}
