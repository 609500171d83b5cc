// Stand-in for IronSource's base ad-unit event reporter (shrunk name f): a is the owning event table;
// a(event, params) reports the event with the current time.
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public abstract class f {
    public d a;

    public f(d owner) {
        this.a = owner;
    }

    public final void a(b event, Map<String, Object> params) {
        a.b(event, params, System.currentTimeMillis());
    }
}
