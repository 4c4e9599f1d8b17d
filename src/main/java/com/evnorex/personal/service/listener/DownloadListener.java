package com.evnorex.personal.service.listener;

import com.evnorex.personal.item.TypedItem;

public interface DownloadListener {

	void onProgress(TypedItem item);
}
