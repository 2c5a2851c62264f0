/*
 * Models a timeline event's content as variants of an abstract, Disposable base whose destroy does
 * nothing; State wraps a StateEventContent and delegates equality, hashing and its text form to
 * it.
 */
package org.gallarel.rustcomponents.sdk;

/**
 * The content of a timeline event.
 */
public abstract class TimelineEventContent implements Disposable {
    /**
     * The content holds no native objects, so there is nothing to release.
     */
    @Override
    public void destroy() {
    }

    public static final class State extends TimelineEventContent {
        private final StateEventContent content;

        /**
         * Keep content non-null: hashCode and equals dereference it without a check.
         */
        public State(StateEventContent content) {
            this.content = content;
        }

        public final StateEventContent getContent() {
            return this.content;
        }

        public final int hashCode() {
            return this.content.hashCode();
        }

        public final String toString() {
            return "State(content=" + this.content + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof TimelineEventContent.State) && this.content.equals(((TimelineEventContent.State) obj).content);
        }
    }
}
