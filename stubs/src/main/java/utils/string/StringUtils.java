package utils.string;

/**
 * Stand-in for the company library's string helpers: only isChinese is called.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** true when the text holds a Chinese (CJK) character */
    public static boolean isChinese(String text) {
        return text != null && text.codePoints()
                .anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }
}
