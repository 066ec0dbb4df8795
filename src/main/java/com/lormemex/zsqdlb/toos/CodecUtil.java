package com.lormemex.zsqdlb.toos;

import java.net.URLEncoder;

public class CodecUtil {
    public static String URL编码(String text, String charset) {
        try {
            // Form encoding turns a space into "+". A null text or an unknown charset gives "".
            return URLEncoder.encode(text, charset);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
