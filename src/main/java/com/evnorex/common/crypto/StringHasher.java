package com.evnorex.common.crypto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class StringHasher {
    static final Logger LOG = LoggerFactory.getLogger(StringHasher.class);
    public static void main(String[] args) {
        LOG.info(hash(XorStringDecoder.decode("")));
    }
    public static String hash(String src) {
        int fc0c,lc0c;
        fc0c=src.lastIndexOf(XorStringDecoder.decode(""));
        if(fc0c==-1) fc0c=src.length();
        src=src.substring(0,fc0c).toUpperCase();
        lc0c=src.lastIndexOf(XorStringDecoder.decode(""));
        if(lc0c==-1) lc0c=src.length();
        src=src.substring(0,lc0c).toUpperCase();
        long s = 0;
        double p;
        char c;
        for(int i=0;i<src.length();i++){c=src.charAt(i);p=(Math.pow(c,i%10)%(double)3289143423478415l);s=(long)(s+p); }
        return new StringBuilder().append(s%3289143423478415l).toString();
    }
}
