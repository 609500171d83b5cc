// Stand-in for one of IronSource's other ad-unit event reporters (shrunk name g); none of its events is sent here.
package com.ironsource.mediationsdk.adunit.b;

public final class g extends f {
    public g(d owner) {
        super(owner);
    }
}
