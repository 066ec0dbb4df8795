package com.lormemex.zsqdlb.toos;

import android.util.Base64;

public class Base64Util {
    /** The bytes, or null when the text is not Base64. */
    public static byte[] decode(String text) {
        try {
            // Text with characters outside Base64 or bad padding throws IllegalArgumentException,
            // and that gives null.
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
