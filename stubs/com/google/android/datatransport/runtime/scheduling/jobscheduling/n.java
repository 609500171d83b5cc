// Stand-in for Google datatransport's uploader (shrunk name n; datatransport can't be had here): i = its
// event store, whose a() cleans up expired events and gives how many went.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class n {
    public final Store i;

    public n(Store store) {
        this.i = store;
    }

    public interface Store {
        int a();
    }
}
