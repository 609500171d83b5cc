package com.bumptech.glide.load.engine;

import java.util.Map;

/**
 * The mediation SDK's adapter initialization config: the network's init parameters
 * and the user's privacy answers.
 */
public final class AdapterInitConfig {
    public final Map parameters;
    public final Map privacy;

    public AdapterInitConfig(Map parameters, Map privacy) {
        // The given maps are kept, not copied, so later changes to them show here.
        this.parameters = parameters;
        this.privacy = privacy;
    }
}
