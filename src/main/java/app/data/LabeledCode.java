package app.data;

/**
 * Holds an int code with a string label.
 */
public class LabeledCode {

        /**
         * Fields are public and mutable; the constructor stores both arguments unchecked.
         */
        public int code;
        public String value;

        public LabeledCode(int code, String label) {
            this.code = code;
            this.value = label;
        }
}
