/*
 * Tracks one batch of playlist refresh workers for a loading screen. begin() opens a session, and
 * scheduled() or expect() register request ids under a tag as pending. work() runs each worker's
 * ipflixDoWork through a proxy continuation, so completion, immediate or suspended, reaches
 * onWorkerDone, which removes the id and marks failure for non-Success results. phase() records
 * finished phases used by progress(). await() blocks until nothing is pending, the session ends or
 * time runs out, then always ends the session. All state is static and guarded by the class
 * monitor, which also carries wait and notifyAll.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/* Suit les workers de rafraîchissement de la playlist pour l'écran de chargement. */
public final class PlaylistRefresh {
    /**
     * When false, scheduled, expect, phase and progress ignore calls, and work returns Success
     * without running the worker.
     */
    private static boolean active;
    private static boolean failed;
    /**
     * progress() reports -1 until await() has started.
     */
    private static boolean awaiting;
    /**
     * Bit i set means phase index i (0 to 3) has ended for that worker id.
     */
    private static final java.util.Map<String, Integer> phaseBits = new java.util.HashMap<>();
    /**
     * The latest request id per tag; its size is the worker count that progress() divides by.
     */
    private static final java.util.Map<String, String> scheduledIds = new java.util.HashMap<>();
    private static final java.util.Set<String> pendingIds = new java.util.HashSet<>();
    /**
     * Kept so cancel() can stop workers that are still running.
     */
    private static final java.util.Map<String, Object> runningWorkers = new java.util.HashMap<>();

    /**
     * An immediate Success with empty data, used to finish untracked workers without running them.
     */
    private static Object newWorker() throws Exception {
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }

    public static synchronized boolean scheduling() {
        return active;
    }

    public static synchronized void begin() {
        active = true;
        failed = false;
        awaiting = false;
        pendingIds.clear();
        runningWorkers.clear();
        scheduledIds.clear();
        phaseBits.clear();
    }

    /**
     * Only running workers are cancelled through WorkManager. scheduledIds and phaseBits are kept,
     * and notifyAll wakes await().
     */
    public static synchronized void cancel() {
        active = false;
        java.util.List<Object> running = new java.util.ArrayList<>(runningWorkers.values());
        for (Object worker : running) {
            try { ListenableWorker stopping = (ListenableWorker) worker;
                WorkManager.getInstance(stopping.getApplicationContext()).cancelWorkById(stopping.getId()); }
            catch (Exception ignored) {}
        }
        pendingIds.clear();
        runningWorkers.clear();
        PlaylistRefresh.class.notifyAll();
    }

    public static synchronized void categoryReady(Object category) {
        phase(category, 0, "Success");
    }

    public static void manual(Object profile) {
        try {
            Activity activity = ((Fragment) profile).requireActivity();
            ProfileLoadingActivity.open(activity, false, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Replacing a tag's earlier id, including an "expected:" placeholder, drops it from pending,
     * so only the latest request is awaited. Any failure marks the batch failed.
     */
    public static synchronized void scheduled(Object request, String tag) {
        if (!active) return;
        try {
            Object id = ((WorkRequest) request).getId();
            String requestId = String.valueOf(id);
            String previous = scheduledIds.put(tag, requestId);
            if (previous != null) pendingIds.remove(previous);
            pendingIds.add(requestId);
        } catch (Exception e) {
            failed = true;
        }
    }

    /* Une actualisation demandée mais pas encore planifiée : attendue jusqu'à ce que scheduled() la remplace. */
    public static synchronized void expect(String tag) {
        if (!active) return;
        scheduledIds.put(tag, "expected:" + tag);
        pendingIds.add("expected:" + tag);
    }

    /**
     * Ignored unless the id is pending and the index is 0 to 3. Success, Ignored and Failed set
     * the phase bit, and Failed also marks the batch failed.
     */
    public static synchronized void phase(Object category, int index, Object status) {
        if (!active || index < 0 || index > 3) return;
        try {
            String id = String.valueOf(((ListenableWorker) category).getId());
            if (!pendingIds.contains(id)) return;
            String state = String.valueOf(status);
            boolean done = state.equals("Success") || state.equals("Ignored")
                    || state.equals("Failed");
            if (state.equals("Failed")) failed = true;
            if (done) {
                int bits = phaseBits.containsKey(id) ? phaseBits.get(id) : 0;
                phaseBits.put(id, bits | (1 << index));
            }
        } catch (Exception ignored) {
        }
    }

    public static synchronized int progress() {
        if (!active || !awaiting || scheduledIds.isEmpty()) return -1;
        // Un worker terminé compte 5 ; un worker en cours compte ses phases terminées.
        int completed = (scheduledIds.size() - pendingIds.size()) * 5;
        for (String id : pendingIds) completed += Integer.bitCount(
                phaseBits.containsKey(id) ? phaseBits.get(id) : 0);
        int percent = completed * 100 / (scheduledIds.size() * 5);
        int maximum = failed || !pendingIds.isEmpty() ? 99 : 100;
        return Math.max(0, Math.min(maximum, percent));
    }

    private static synchronized void onWorkerDone(String id, Object result) {
        Log.i("IPFLIX_REFRESH", "Worker completed: " + (result == null ? "failure"
                : result.getClass().getSimpleName()));
        // Only ids still pending can set failed, so workers finishing after cancel() do not affect
        // the result.
        boolean tracked = pendingIds.remove(id);
        runningWorkers.remove(id);
        if (tracked && !(result instanceof ListenableWorker.Result.Success)) failed = true;
        PlaylistRefresh.class.notifyAll();
    }

    /**
     * Waits in slices of at most 1 s and at least 1 ms, since wait(0) would block without limit.
     * It returns true only if every pending worker finished and none failed.
     */
    public static boolean await(long timeoutMs) throws InterruptedException {
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        synchronized (PlaylistRefresh.class) {
            awaiting = true;
            while (active && !pendingIds.isEmpty()
                    && SystemClock.elapsedRealtime() < deadline) {
                long wait = Math.min(1_000, Math.max(1, deadline - SystemClock.elapsedRealtime()));
                PlaylistRefresh.class.wait(wait);
            }
            boolean completed = pendingIds.isEmpty() && !failed;
            Log.i("IPFLIX_REFRESH", "Loading completed=" + completed + " pending=" + pendingIds.size());
            cancel();
            return completed;
        }
    }

    public static Object work(Object worker, Continuation<Object> completion) throws Exception {
        String id = String.valueOf(((ListenableWorker) worker).getId());
        Log.i("IPFLIX_REFRESH", "Worker started");
        synchronized (PlaylistRefresh.class) {
            // Untracked workers, or any worker outside a session, complete at once as Success.
            if (!active || !pendingIds.contains(id)) return newWorker();
            runningWorkers.put(id, worker);
        }
        Class<?> continuationClass = Continuation.class;
        // Relaie la continuation pour être averti de la fin du worker.
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("getContext")) {
                return completion.getContext();
            }
            if (method.getName().equals("resumeWith")) {
                onWorkerDone(id, args[0]);
                completion.resumeWith(args[0]);
                return null;
            }
            if (method.getName().equals("toString")) return "Lumyplay profile refresh";
            return null;
        };
        Object bridge = Proxy.newProxyInstance(continuationClass.getClassLoader(),
                new Class<?>[]{continuationClass}, handler);
        try {
            Object result = worker.getClass().getMethod("ipflixDoWork", continuationClass)
                    .invoke(worker, bridge);
            // A result that did not suspend will not arrive through resumeWith, so it is reported
            // here.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) onWorkerDone(id, result);
            return result;
        } catch (java.lang.reflect.InvocationTargetException e) {
            onWorkerDone(id, null);
            Throwable cause = e.getCause();
            if (cause instanceof Exception) throw (Exception) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw e;
        } catch (Exception e) {
            onWorkerDone(id, null);
            throw e;
        }
    }
}
