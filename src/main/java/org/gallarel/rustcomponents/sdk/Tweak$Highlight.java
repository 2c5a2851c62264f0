package org.gallarel.rustcomponents.sdk;

import okio.Options$Companion;

/**
 * Equality compares the flag alone. Boolean.hashCode gives 1231 for true and 1237 for false.
 */
public final class Tweak$Highlight extends Options$Companion {
    private final boolean value;

    public Tweak$Highlight(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return "Highlight(value=" + this.value + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tweak$Highlight)) {
            return false;
        }
        return this.value == ((Tweak$Highlight) obj).value;
    }
}
