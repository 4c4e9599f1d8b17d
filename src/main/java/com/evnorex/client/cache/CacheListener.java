package com.evnorex.client.cache;

import com.evnorex.events.Callback;
import com.evnorex.servlet.cache.UrlTreeEncoder;

/**
 * Hears of the drag gestures and drops on a board that shows cached pages.
 */
public interface CacheListener {

	public void dropWithFallback(Callback callback);

	public void onGestureStarted(Callback callback);

	public void onDragRelease(Callback callback);

	/** The encoder the addresses of dragged items are built with. */
	public void setTransferFactory(UrlTreeEncoder factory);
}
