/*
 * Single worker thread that runs queued ServerRequests one at a time, in arrival order. enqueue
 * adds a request and wakes the loop in run. The loop takes the head under this object's lock, then
 * executes it outside the lock. When a request ends with a valid response, its cache object is
 * kept as a callback. The stored callbacks then receive the parameters of the next unfinished
 * request before it runs.
 */
package com.brarotra.fantasyland.server;

import android.util.Log;

import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

import org.json.JSONObject;

public class RequestThread extends Thread
{
    /**
     * Request being executed, or null when idle. It is volatile because run clears it in finally,
     * outside the lock, while other threads read it.
     */
    private volatile ServerRequest current = null;
    private LinkedList pending = new LinkedList();
    /**
     * Callbacks gathered from requests with valid responses. run drains them when the next
     * unfinished request is dequeued.
     */
    private LinkedList callbacks = new LinkedList();

    private void addCallback(ResponseCallback callback)
    {
        if (callback == null)
            return;

        synchronized (this)
        {
            callbacks.addLast(callback);
        }
    }

    /**
     * Not synchronized itself; every caller shown already holds this object's lock.
     */
    private boolean isQueueEmpty()
    {
        return pending.isEmpty();
    }

    public synchronized boolean isBusy()
    {
        return current != null || !isQueueEmpty();
    }

    public boolean enqueue(ServerRequest request)
    {
        if (request == null)
            return false;

        synchronized (this)
        {
            // A request equal, by ServerRequest.equals, to the running one or to a queued one is
            // refused with false. So enqueue never queues the same request twice.
            if (request.equals(current) || pending.contains(request))
            {
                return false;
            }

            pending.addLast(request);
            // Wakes the run loop if it is waiting on an empty queue.
            notify();
            return true;
        }
    }

    /**
     * Only queued requests are cancelled; a request already running goes on. Stored callbacks are
     * dropped too, so none fire for later requests.
     */
    public void cancelAll()
    {
        synchronized (this)
        {
            for (Object request : pending)
            {
                ((ServerRequest) request).cancel();
            }
            pending.clear();
            callbacks.clear();
        }
    }

    @Override
    public void run()
    {
        while (true)
        {
            try
            {
                synchronized (this)
                {
                    // Looping rather than waiting once guards against spurious wakeups.
                    while (isQueueEmpty())
                    {
                        wait();
                    }

                    current = (ServerRequest) pending.removeFirst();
                    if (current != null)
                    {
                        JSONObject rawParams = current.getParams().getJson();
                        // Stamps the outgoing parameters with the dequeue time in milliseconds.
                        // JSONObject.put may throw JSONException; the outer catch then drops this
                        // request.
                        rawParams.put("finger_p", System.currentTimeMillis());
                        // A finished request leaves the callbacks in place for a later one.
                        // Otherwise every stored callback sees these parameters once and is then
                        // discarded.
                        if (!current.isFinished() && !callbacks.isEmpty())
                        {
                            for (Object obj : callbacks)
                            {
                                ResponseCallback callback = (ResponseCallback) obj;
                                callback.onResponse(rawParams);
                            }
                            callbacks.clear();
                        }

                        if (UiUtils.isDebuggable())
                        {
                            Log.w("<wholeUrl> :", current.getParams().buildUrlWithParams());
                            Log.w("request post", rawParams.toString());
                        }
                    }
                }

                // Runs outside the lock, so other threads can enqueue or cancel while the request
                // is in flight.
                if (current != null)
                {
                    current.run();

                    current.finishRequest();

                    if (current.hasValidResponse())
                    {
                        // getCache may return null, which addCallback ignores.
                        addCallback(current.getCache());
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception is printed, and the loop goes on to the next request.
                e.printStackTrace();
            }
            finally
            {
                // Cleared after every iteration, success or failure, so isBusy and enqueue's
                // duplicate check see the thread as idle again.
                current = null;
            }
        }
    }
}
