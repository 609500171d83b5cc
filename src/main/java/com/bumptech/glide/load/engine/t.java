package com.bumptech.glide.load.engine;

import java.util.Map;

/**
 * The mediation SDK's adapter initialization config (shrunk name): the network's init parameters
 * and the user's privacy answers.
 */
public final class t {
    public final Map a;
    public final Map b;

    public t(Map parameters, Map privacy) {
        this.a = parameters;
        this.b = privacy;
    }
}
