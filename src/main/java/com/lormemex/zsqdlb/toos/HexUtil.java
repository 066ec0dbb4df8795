package com.lormemex.zsqdlb.toos;

public class HexUtil {
    /** A value from 0 to 255 as two hex digits. */
    public static String toHex(int value) {
        // Upper case, e.g. 10 gives "0A". 256 gives "100" and -1 gives "FFFFFFFF".
        return String.format("%02X", value);
    }
}
