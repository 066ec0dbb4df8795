package com.lormemex.dftbweb;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JD cookie helpers.
 */
public class MainActivityJingdong3 {
    /** One cookie text of both: each name once, with the later text's value where both have it. */
    public static String mergeCookies(String first, String second) {
        Map<String, String> cookies = new LinkedHashMap<>();
        // "a=1; b=2" and "b=3; c=4" give "a=1; b=3; c=4;", with names in first-seen order and the
        // later value kept.
        for (String pair : (first + ";" + second).split(";")) {
            int eq = pair.indexOf('=');
            // Pieces without '=' or with an empty name are dropped, so a null text, read as
            // "null", adds nothing.
            if (eq > 0) {
                cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        StringBuilder merged = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            merged.append(cookie.getKey()).append('=').append(cookie.getValue()).append("; ");
        }
        // Trimming removes only the last space, so a result ends with ';', and empty input gives
        // "".
        return merged.toString().trim();
    }
}
