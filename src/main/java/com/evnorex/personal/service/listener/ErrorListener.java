package com.evnorex.personal.service.listener;

import com.evnorex.personal.item.BaseItem;

public interface ErrorListener {

	void onError(BaseItem item);
}
