/*
 * Abstraction for running a Runnable on some chosen thread, such as the main thread.
 */
package com.unity3d.mediation;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
