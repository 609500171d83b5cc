/*
 * Immutable record of one thread's name, priority, state name, alive, daemon and interrupted
 * flags, and its stack frames as strings. AnrReporter builds these and serialises them to JSON.
 * equals compares all seven fields, and hashCode mixes the same fields, so equal traces hash
 * alike.
 */
package com.unity3d.mediation.reporting;

import com.fyber.offerwall.m;

import java.util.List;

public final class ThreadTrace {
    public final String threadName;
    public final int priority;
    public final String state;
    public final boolean alive;
    public final boolean daemon;
    public final boolean interrupted;
    public final List<String> trace;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ThreadTrace) {
            ThreadTrace threadTrace = (ThreadTrace) obj;
            return m.a(threadName, threadTrace.threadName) && priority == threadTrace.priority &&
                    m.a(state, threadTrace.state) && alive == threadTrace.alive &&
                    daemon == threadTrace.daemon && interrupted == threadTrace.interrupted &&
                    m.a(trace, threadTrace.trace);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the six scalar fields with multiplier 31, multiplies once more by 31, then adds
        // the trace hash. For example, name and state hashing to 1, priority 5, only alive set and
        // an empty trace (hash 1) give 1031602749.
        return trace.hashCode() + (((((threadName.hashCode() * 31 + priority) * 31 + state.hashCode()) * 31 +
                (alive ? 1 : 0)) * 31 + (daemon ? 1 : 0)) * 31 + (interrupted ? 1 : 0))
                * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ThreadTrace(threadName=").append(threadName).append(", priority=").append(priority)
                .append(", state=").append(state)
                .append(", isAlive=").append(alive)
                .append(", isDemon=").append(daemon)
                .append(", interrupted=").append(interrupted)
                .append(", trace=").append(trace)
                .append(')').toString();
    }

    public ThreadTrace(String threadName, int priority, String state, boolean alive, boolean daemon, boolean interrupted, List<String> trace) {
        // Only state is passed to m.g here; threadName and trace are stored as given.
        m.g(state, "state");
        this.threadName = threadName;
        this.priority = priority;
        this.state = state;
        this.alive = alive;
        this.daemon = daemon;
        this.interrupted = interrupted;
        this.trace = trace;
    }
}
