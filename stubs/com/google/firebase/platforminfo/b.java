// Stand-in for Firebase's DefaultUserAgentPublisher (shrunk name b): the registered library versions and the
// shared registrar it publishes them with.
package com.google.firebase.platforminfo;

import java.util.Set;

public final class b implements g {
    public final Set<d> a;
    public final c b;

    public b(Set<d> versions, c registrar) {
        this.a = versions;
        this.b = registrar;
    }
}
