package utils.string;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Stand-in for the company library's initial-letter helper: hands Chinese characters to pinyin4j.
 */
public final class ChineseInital {
    private ChineseInital() {
    }

    /** initial of the first character: its pinyin initial for a Chinese character */
    public static String getFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        char first = text.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        return pinyin != null && pinyin.length > 0 ? pinyin[0].substring(0, 1) : String.valueOf(first);
    }
}
