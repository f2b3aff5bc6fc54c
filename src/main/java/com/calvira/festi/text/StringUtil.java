package com.calvira.festi.text;

public final class StringUtil {
    public static boolean equalsText(String first, String second, boolean ignoreCase) {
        return first == null ? second == null : ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (text == null) {
            return false;
        }
        String value = text.toString();
        String part = other.toString();
        return ignoreCase ? value.toLowerCase().contains(part.toLowerCase()) : value.contains(part);
    }

    public static boolean hasText(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return containsText(text, other, ignoreCase);
    }

    public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return ignoreCase ? text.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldValue), java.util.regex.Matcher.quoteReplacement(newValue))
                : text.replace(oldValue, newValue);
    }
}
