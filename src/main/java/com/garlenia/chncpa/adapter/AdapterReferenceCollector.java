/*
 * Detaches list-change callbacks from observable lists once the adapter they were registered for
 * has been garbage-collected. createRef wraps an adapter in a weak reference tied to one shared
 * queue, and that reference keeps the list and callback to detach later. A background thread
 * blocks on the queue and, for each collected adapter reference it receives, removes that callback
 * from its list. The thread starts on the first createRef and starts again if it has died.
 */
package com.garlenia.chncpa.adapter;

import androidx.databinding.ObservableList;

import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class AdapterReferenceCollector {

    /**
     * Shared by every AdapterRef, so one polling thread sees all collected adapters.
     */
    static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    static PollReferenceThread thread;

    static WeakReference<DownloadingListAdapter> createRef(
            DownloadingListAdapter adapter, ObservableList<DownloadingtemViewModel> items,
            ObservableList.OnListChangedCallback callback) {
        // A new thread is started only when none exists or the previous one has ended, for example
        // after an interrupt.
        if (thread == null || !thread.isAlive()) {
            thread = new PollReferenceThread();
            thread.start();
        }

        return new AdapterRef(adapter, items, callback);
    }


    static class AdapterRef extends WeakReference<DownloadingListAdapter> {

        /**
         * Held strongly so unregister still works after the adapter itself has been cleared.
         */
        private final ObservableList<DownloadingtemViewModel> items;
        private final ObservableList.OnListChangedCallback callback;

        AdapterRef(DownloadingListAdapter referent,
                   ObservableList<DownloadingtemViewModel> items,
                   ObservableList.OnListChangedCallback callback) {
            super(referent, QUEUE);
            this.items = items;
            this.callback = callback;
        }

        void unregister() {
            items.removeOnListChangedCallback(callback);
        }
    }

    private static class PollReferenceThread extends Thread {

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until a reference is enqueued; an interrupt leaves the loop and ends
                    // the thread.
                    Reference<?> ref = QUEUE.remove();
                    if (ref instanceof AdapterRef) {
                        ((AdapterRef) ref).unregister();
                    }
                }
            } catch (InterruptedException e) {
                // stop polling thread
            }
        }
    }

}
