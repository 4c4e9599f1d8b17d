package com.evnorex.common.crypto;

import java.io.UnsupportedEncodingException;

import com.evnorex.servlet.cache.TextUtils;

import unnamed.XorStringDecoder;

public final class UrlEncoder {
    
    public static String encode(final String url,final String charset) {
        try {
            return TextUtils.replace(java.net.URLEncoder.encode(url,charset), XorStringDecoder.decode(""), XorStringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

}
