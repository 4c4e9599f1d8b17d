package com.evnorex.events;

import java.util.EventListener;

public interface ViewEventListener extends EventListener {

	void onPageOpened(Callback event);
	void onPageClosed(Callback event);
	
	void onLinkHovered(Callback event);
	void onLinkClicked(Callback event);
	
	void onNodeSelected(Callback event);
	void onNodeDeselected(Callback event);
	
	void onScrollChanged(Callback event);
	void onTitleChanged(Callback event);
	
	void onDragStarted(Callback event);
	void onDragEnded(Callback event);
	void onDropped(Callback event);
	
	void onFocusGained(Callback event);
	void onFocusLost(Callback event);
	
	void onSelectionChanged(Callback event);
	
	void onContentLoaded(Callback event);
	void onContentCleared(Callback event);
	
	
	void onSessionStarted(Callback event);
	void onSessionEnded(Callback event);
	
	
	void onErrorRaised(Callback event);
	void onWarningRaised(Callback event);
	
	void onStatusChanged(Callback event);
	void onMessageReceived(Callback event);
	
	void onUpdated(Callback event);

}
