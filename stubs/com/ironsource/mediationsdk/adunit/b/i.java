// Stand-in for one of IronSource's other ad-unit event reporters (shrunk name i); none of its events is sent here.
package com.ironsource.mediationsdk.adunit.b;

public final class i extends f {
    public i(d owner) {
        super(owner);
    }
}
