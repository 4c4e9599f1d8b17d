/*
 * Implements ViewEventListener with every callback left empty, so each notification is accepted
 * and dropped without reading its Callback argument. An instance can be registered wherever a
 * listener is required but no reaction to view events is wanted, and any method added to the
 * interface needs another empty override here.
 */
package com.evnorex.interaction;

import com.evnorex.events.Callback;
import com.evnorex.events.ViewEventListener;

/**
 * Has no fields, and no method body reads or changes anything, so one instance behaves the same
 * however many places register it.
 */
public final class NoOpShapeListener implements ViewEventListener {
    /**
     * Arguments, null included, are ignored by every override.
     */
    @Override
    public void onContentCleared(final Callback callback) {
    }

    @Override
    public void onScrollChanged(final Callback callback) {
    }

    @Override
    public void onDragStarted(final Callback callback) {
    }

    @Override
    public void onPageClosed(final Callback callback) {
    }

    @Override
    public void onSessionEnded(final Callback callback) {
    }

    @Override
    public void onDropped(final Callback callback) {
    }

    @Override
    public void onContentLoaded(final Callback callback) {
    }

    @Override
    public void onPageOpened(final Callback callback) {
    }

    @Override
    public void onTitleChanged(final Callback callback) {
    }

    @Override
    public void onDragEnded(final Callback callback) {
    }

    @Override
    public void onLinkHovered(final Callback callback) {
    }

    @Override
    public void onSelectionChanged(final Callback callback) {
    }

    @Override
    public void onSessionStarted(final Callback callback) {
    }

    @Override
    public void onLinkClicked(final Callback callback) {
    }

    @Override
    public void onFocusLost(final Callback callback) {
    }

    @Override
    public void onStatusChanged(final Callback callback) {
    }

    @Override
    public void onMessageReceived(final Callback callback) {
    }

    @Override
    public void onWarningRaised(final Callback callback) {
    }

    @Override
    public void onFocusGained(final Callback callback) {
    }

    @Override
    public void onNodeSelected(final Callback callback) {
    }

    @Override
    public void onNodeDeselected(final Callback callback) {
    }

    @Override
    public void onErrorRaised(final Callback callback) {
    }

    @Override
    public void onUpdated(final Callback callback) {
    }
}
