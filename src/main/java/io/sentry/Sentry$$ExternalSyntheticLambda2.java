package io.sentry;

/**
 * A merged lambda; kind 11 holds the side sheet's pool.
 */
public final class Sentry$$ExternalSyntheticLambda2 {
    private final int kind;
    private final Object captured;

    public Sentry$$ExternalSyntheticLambda2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
}
