// Stand-in for Google's datatransport WorkInitializer critical section (shrunk name p): schedules every active
// transport context of its initializer.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.b;

public final class p implements b.a {
    private final q initializer;

    public p(q initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object j() {
        for (String context : initializer.b) {
            initializer.a.accept(context);
        }
        return null;
    }
}
