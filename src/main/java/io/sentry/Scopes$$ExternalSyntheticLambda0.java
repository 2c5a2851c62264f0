package io.sentry;

/**
 * A task posted to a handler with a delay (named after a Sentry lambda).
 */
public interface Scopes$$ExternalSyntheticLambda0 extends Runnable {
}
