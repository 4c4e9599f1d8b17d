package com.evnorex.common.share;

import java.awt.Desktop;
import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shares an address: opens the user's mail program with a new message that
 * holds the text and the address.
 */
public class ShareHelper {
    private static final Logger log = LoggerFactory.getLogger(ShareHelper.class);

    public void send(String url, String message) {
        try {
            Desktop.getDesktop().mail(new URI("mailto", "?body=" + message + "\n" + url, null));
        } catch (Exception e) {
            log.error("cannot share " + url, e);
        }
    }
}
