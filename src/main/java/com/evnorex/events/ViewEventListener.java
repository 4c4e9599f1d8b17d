package com.evnorex.events;

import java.util.EventListener;

public interface ViewEventListener extends EventListener {

	default void onPageOpened(Callback event) {
	}
	default void onPageClosed(Callback event) {
	}
	
	default void onLinkHovered(Callback event) {
	}
	default void onLinkClicked(Callback event) {
	}
	
	default void onNodeSelected(Callback event) {
	}
	default void onNodeDeselected(Callback event) {
	}
	
	default void onScrollChanged(Callback event) {
	}
	default void onTitleChanged(Callback event) {
	}
	
	default void onDragStarted(Callback event) {
	}
	default void onDragEnded(Callback event) {
	}
	default void onDropped(Callback event) {
	}
	
	default void onFocusGained(Callback event) {
	}
	default void onFocusLost(Callback event) {
	}
	
	default void onSelectionChanged(Callback event) {
	}
	
	default void onContentLoaded(Callback event) {
	}
	default void onContentCleared(Callback event) {
	}
	
	
	default void onSessionStarted(Callback event) {
	}
	default void onSessionEnded(Callback event) {
	}
	
	
	default void onErrorRaised(Callback event) {
	}
	default void onWarningRaised(Callback event) {
	}
	
	default void onStatusChanged(Callback event) {
	}
	default void onMessageReceived(Callback event) {
	}
	
	default void onUpdated(Callback event) {
	}

	default void onNodeChanged(Callback event) {
	}

}
