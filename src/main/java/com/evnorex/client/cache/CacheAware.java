package com.evnorex.client.cache;

import com.evnorex.servlet.cache.UrlTreeEncoder;

/**
 * A view that builds the addresses of cached pages with the encoder it is given.
 */
public interface CacheAware {

	public void setCache(UrlTreeEncoder cache);
}
