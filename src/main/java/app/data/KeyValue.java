/*
 * Plain mutable pair of public strings, with no checks on either field.
 */
package app.data;

/**
 * Holds a key-value pair.
 */
public class KeyValue {

        public String key;
        public String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
}
