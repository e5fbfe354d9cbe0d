/*
 * Waits for the next global layout after being registered, posts a ScrollRunnable to the main
 * thread, and then unregisters itself, so the runnable is queued once rather than on every later
 * layout.
 */
package com.cylanex.store.ui.ticket.msg_ticket;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import tasks.ScrollRunnable;

public final class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MessageTicketFragment fragment;

    public ScrollToBottomListener(MessageTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        new Handler(Looper.getMainLooper()).post(new ScrollRunnable(2, fragment));
        fragment.getBinding().recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
