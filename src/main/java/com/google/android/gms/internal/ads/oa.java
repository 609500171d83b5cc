package com.google.android.gms.internal.ads;

import java.util.UUID;

/**
 * The mediation SDK's session (shrunk name): one random session id per process.
 */
public final class oa {
    public final Object d = UUID.randomUUID().toString();
}
