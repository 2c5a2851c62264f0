package org.gallarel.rustcomponents.sdk;

import okio.Options$Companion;

/**
 * Equality and hashing depend only on value. A null value fails in hashCode and equals.
 */
public final class Tweak$Sound extends Options$Companion {
    private final String value;

    public Tweak$Sound(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "Sound(value=" + this.value + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Tweak$Sound) && this.value.equals(((Tweak$Sound) obj).value);
    }
}
