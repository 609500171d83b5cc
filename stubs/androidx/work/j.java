// Stand-in for WorkManager's ListenableWorker under its shrunk name j (WorkManager internals can't be had
// under these names): the worker's context and parameters, and the result type a.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class j {
    private final Context context;
    private final WorkerParameters params;

    /**
     * Unlike WorkManager, this accepts a null context or null parameters without throwing.
     */
    public j(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final UUID getId() {
        return params.a;
    }

    public final Data getInputData() {
        return params.b;
    }

    public final Executor getBackgroundExecutor() {
        return params.c;
    }

    public final WorkerFactory getWorkerFactory() {
        return params.d;
    }

    public abstract com.google.common.util.concurrent.a<a> startWork();

    /** A worker's result: "success", "failure" or "retry". */
    public static final class a {
        public final String c;

        public a(String kind) {
            this.c = kind;
        }
    }
}
