package org.gallarel.rustcomponents.sdk;

import okio.Options$Companion;

/**
 * Equality needs both name and value to match. A null field fails in hashCode and equals.
 */
public final class Tweak$Custom extends Options$Companion {
    private final String name;
    private final String value;

    public Tweak$Custom(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final int hashCode() {
        // For example, a name hash of 1 and a value hash of 2 give 1*31 + 2 = 33.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "Custom(name=" + this.name + ", value=" + this.value + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tweak$Custom)) {
            return false;
        }
        Tweak$Custom custom = (Tweak$Custom) obj;
        return this.name.equals(custom.name) && this.value.equals(custom.value);
    }
}
