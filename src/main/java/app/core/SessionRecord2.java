/*
 * Immutable value: the constructor copies twelve arguments into final fields with no checks, so
 * nulls and empty lists pass through as given.
 */
package app.core;

import java.util.List;

/**
 * The stored record of one app session in a crash report: who generated it, its id, when it
 * started and ended, whether it crashed, and the app, user, OS, device and events it carries.
 */
public final class SessionRecord2 implements SessionData {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    /**
     * Boxed, so it may be null, unlike the primitive startedAt.
     */
    public final Long endedAt;
    public final boolean crashed;
    public final Object app;
    public final Object user;
    public final OsInfo os;
    public final Object device;
    /**
     * The list reference is kept, not copied, so later changes by the caller show in the record.
     */
    public final List events;
    public final int generatorType;

    public SessionRecord2(String generator, String identifier, String appQualitySessionId, long startedAt,
            Long endedAt, boolean crashed, Object app, Object user, OsInfo os, Object device, List events,
            int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }
}
