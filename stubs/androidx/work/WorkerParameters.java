// Stand-in for WorkManager's WorkerParameters: the id, input data, background executor and factory a worker gets.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;
    public final WorkerFactory d;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor, WorkerFactory factory) {
        this.a = id;
        this.b = inputData;
        this.c = backgroundExecutor;
        this.d = factory;
    }
}
