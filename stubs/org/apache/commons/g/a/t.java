// Stand-in for the renamed URL normalizer used by the project's link filter; normalizes with java.net.URI (lower-case scheme and host, no default port, no fragment, dot segments removed; the flag also drops a trailing slash).
package org.apache.commons.g.a;

import java.net.URI;

public class t {
    public String F(String url, boolean dropTrailingSlash) {
        if (url == null) {
            return null;
        }
        try {
            URI uri = new URI(url.trim()).normalize();
            String scheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase();
            String host = uri.getHost() == null ? null : uri.getHost().toLowerCase();
            int port = uri.getPort();
            if (("http".equals(scheme) && port == 80) || ("https".equals(scheme) && port == 443)) {
                port = -1;
            }
            String path = uri.getRawPath() == null || uri.getRawPath().length() == 0 ? "/" : uri.getRawPath();
            if (dropTrailingSlash && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            StringBuilder result = new StringBuilder();
            if (scheme != null) {
                result.append(scheme).append(':');
            }
            if (host != null) {
                result.append("//");
                if (uri.getRawUserInfo() != null) {
                    result.append(uri.getRawUserInfo()).append('@');
                }
                result.append(host);
                if (port != -1) {
                    result.append(':').append(port);
                }
            }
            result.append(path);
            if (uri.getRawQuery() != null) {
                result.append('?').append(uri.getRawQuery());
            }
            return result.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
