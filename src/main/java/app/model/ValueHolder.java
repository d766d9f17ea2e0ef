/*
 * Holds one public mutable int, which starts at zero under both constructors.
 */
package app.model;

public final class ValueHolder {
        public int value;

        public ValueHolder() {}

        public ValueHolder(int i) {}
    }
