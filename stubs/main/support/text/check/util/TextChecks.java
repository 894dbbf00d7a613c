/* Stand-in (stubs/) for the text check library's TextChecks: empty means null or no characters. */
package support.text.check.util;

public class TextChecks {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
