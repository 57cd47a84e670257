package app.data;

/**
 * An entry with a kind and two texts; the first constructor argument is not stored.
 */
public class ResultEntry {

        public int kind;
        public String text;
        public String extra;

        /**
         * Callers still pass a position, but no field or behaviour here depends on it.
         */
        public ResultEntry(int position, int kind, String text, String extra) {
            this.kind = kind;
            this.text = text;
            this.extra = extra;
        }

}
