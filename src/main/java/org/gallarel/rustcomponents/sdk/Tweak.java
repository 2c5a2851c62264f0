/*
 * Represents a push-rule action tweak as three value variants: Custom with a name and a value
 * string, Highlight with a flag, and Sound with a string. Each compares by its class and fields,
 * hashes from the same fields and prints as Name(field=value), so equal tweaks hash alike.
 */
package org.gallarel.rustcomponents.sdk;

/**
 * A tweak of a push rule's action.
 */
public abstract class Tweak {
    public static final class Custom extends Tweak {
        private final String name;
        private final String value;

        /**
         * Neither string is checked here, but hashCode and equals dereference both, so a null name
         * or value makes them throw NullPointerException.
         */
        public Custom(String name, String value) {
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
            // Computes value + 31 × name: for name "a" (hash 97) and value "b" (hash 98) this is
            // 98 + 3007 = 3105, while swapping the strings gives 97 + 3038 = 3135, so field order
            // matters.
            return this.value.hashCode() + (this.name.hashCode() * 31);
        }

        public final String toString() {
            return "Custom(name=" + this.name + ", value=" + this.value + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tweak.Custom)) {
                return false;
            }
            Tweak.Custom custom = (Tweak.Custom) obj;
            // Both fields must match; the value is compared only once the names agree.
            return this.name.equals(custom.name) && this.value.equals(custom.value);
        }
    }

    public static final class Highlight extends Tweak {
        private final boolean value;

        public Highlight(boolean value) {
            this.value = value;
        }

        public final boolean getValue() {
            return this.value;
        }

        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return Boolean.hashCode(this.value);
        }

        public final String toString() {
            return "Highlight(value=" + this.value + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tweak.Highlight)) {
                return false;
            }
            return this.value == ((Tweak.Highlight) obj).value;
        }
    }

    public static final class Sound extends Tweak {
        private final String value;

        public Sound(String value) {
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
            return (obj instanceof Tweak.Sound) && this.value.equals(((Tweak.Sound) obj).value);
        }
    }
}
