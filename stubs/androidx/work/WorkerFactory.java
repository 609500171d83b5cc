// Stand-in for WorkManager's WorkerFactory: a(...) builds a worker from its class name through the
// (Context, WorkerParameters) constructor, or returns null when that fails.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    /**
     * Builds by reflection only, unlike WorkManager, which first tries the factory's createWorker.
     */
    public final j a(Context context, String className, WorkerParameters params) {
        try {
            return Class.forName(className).asSubclass(j.class)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (Throwable e) {
            k.e().b("WorkerFactory", "Could not instantiate " + className, e);
            return null;
        }
    }
}
