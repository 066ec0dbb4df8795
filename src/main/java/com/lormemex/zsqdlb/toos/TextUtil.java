package com.lormemex.zsqdlb.toos;

/**
 * Text helpers. Positions count from 0; a missing separator gives "" (or null where noted).
 */
public class TextUtil {
    public static String 取文本中间(String text, int start, int length) {
        // E.g. ("abcdef", 2, 3) gives "cde". A length past the end is cut at the end.
        if (start < 0 || start >= text.length()) return "";
        return text.substring(start, Math.min(text.length(), start + length));
    }

    public static String 取中间文本(String text, String left, String right) {
        int begin = text.indexOf(left);
        if (begin < 0) return "";
        begin += left.length();
        // The right text is searched after the left one, e.g. ("a[b]c", "[", "]") gives "b".
        int end = text.indexOf(right, begin);
        if (end < 0) return "";
        return text.substring(begin, end);
    }

    /** The text after the first separator, or null when there is none. */
    public static String 取文本右边(String text, String separator) {
        int index = text.indexOf(separator);
        if (index < 0) return null;
        return text.substring(index + separator.length());
    }

    public static String 取文本右边(String text, int length) {
        if (length <= 0) return "";
        // E.g. ("abcdef", 2) gives "ef". A length longer than the text gives the whole text.
        return text.substring(Math.max(0, text.length() - length));
    }

    public static String 取文本左边(String text, int length) {
        if (length <= 0) return "";
        // E.g. ("abcdef", 2) gives "ab".
        return text.substring(0, Math.min(text.length(), length));
    }

    /** Splits at the first separator into two parts; the second is "" when there is none. */
    public static String[] 分2段(String text, String separator) {
        int index = text.indexOf(separator);
        if (index < 0) return new String[]{text, ""};
        return new String[]{text.substring(0, index), text.substring(index + separator.length())};
    }

    public static String 子文本替换(String text, String from, String to) {
        // Every occurrence is replaced, and from is taken literally, not as a pattern.
        return text.replace(from, to);
    }
}
