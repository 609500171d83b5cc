// Stand-in for Google's datatransport SynchronizationGuard (shrunk name b): b(section) runs a critical section
// under the guard and returns its result; a is the critical section's type.
package com.google.android.datatransport.runtime.synchronization;

public interface b {
    Object b(a critical);

    interface a {
        Object j();
    }
}
