package com.google.android.gms.internal.ads;

import java.util.UUID;

/**
 * The mediation SDK's session: one random session id per process.
 */
public final class MediationSession {
    /**
     * Generated when an instance is created, so each new instance gets a new id.
     */
    public final Object sessionId = UUID.randomUUID().toString();
}
