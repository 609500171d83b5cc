// Stand-in for one of IronSource's other ad-unit event reporters (shrunk name h); none of its events is sent here.
package com.ironsource.mediationsdk.adunit.b;

public final class h extends f {
    public h(d owner) {
        super(owner);
    }
}
