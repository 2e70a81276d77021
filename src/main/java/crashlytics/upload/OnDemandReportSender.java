/*
 * Sends Crashlytics reports through a DataTransport-style transport at HIGHEST priority and
 * completes the caller's TaskCompletionSource through ReportUploadCallback. Its limits come from
 * Settings when it is built: the per-minute upload rate sets the capacity of the one-thread
 * executor's queue, and the backoff step is turned into milliseconds. computeRate moves a backoff
 * level from 0 to 100 up while that queue is full and down while it is not, one step per elapsed
 * step duration.
 */
package crashlytics.upload;

import android.os.SystemClock;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.settings.Settings;

import transport.Event;
import transport.Priority;

import app.cache.Transport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OnDemandReportSender {

  public final Transport transport;
  public final OnDemandCounter onDemandCounter;
  public final double uploadRatePerMinute;
  public final double backoffBase;
  public final long backoffStepMillis;

  public final int queueCapacity;

  public final ArrayBlockingQueue<Runnable> pendingQueue;

  public final ThreadPoolExecutor executor;

  public final long startTimeMillis;

  /**
   * backoffLevel and lastUpdateMillis are read and written without synchronisation, so each call
   * to computeRate changes them in place.
   */
  public int backoffLevel;

  public long lastUpdateMillis;

  public OnDemandReportSender(
      Transport transport,
      Settings settings,
      OnDemandCounter onDemandCounter) {
    double uploadRatePerMinute = settings.onDemandUploadRatePerMinute;
    double onDemandBackoffBase = settings.onDemandBackoffBase;
    // The step duration arrives in seconds and is kept in milliseconds.
    long backoffStepMillis = settings.onDemandBackoffStepDurationSeconds * 1000L;
    this.uploadRatePerMinute = uploadRatePerMinute;
    this.backoffBase = onDemandBackoffBase;
    this.backoffStepMillis = backoffStepMillis;
    this.transport = transport;
    this.onDemandCounter = onDemandCounter;
    this.startTimeMillis = SystemClock.elapsedRealtime();
    // The rate is truncated to make the capacity, so 10.9 gives 10; a rate below 1 gives 0, which
    // ArrayBlockingQueue rejects with IllegalArgumentException.
    this.queueCapacity = (int) uploadRatePerMinute;
    this.pendingQueue = new ArrayBlockingQueue<>(queueCapacity);
    // One thread with no keep-alive, so tasks wait in pendingQueue, the same queue computeRate
    // measures.
    this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, pendingQueue);
    this.backoffLevel = 0;
    this.lastUpdateMillis = 0;
  }


  public void sendReport(
      final CrashlyticsReportWithSessionId reportWithSessionId,
      final TaskCompletionSource<CrashlyticsReportWithSessionId> tcs) {
    Logger.getLogger().d("Sending report through Google DataTransport: " + reportWithSessionId.getSessionId());

    // Reports sent within two seconds of construction (elapsedRealtime) ask the callback to wait
    // for a flush.
    final boolean waitForFlush = (SystemClock.elapsedRealtime() - startTimeMillis) < 2000L;
    final CrashlyticsReport crashlyticsReport = reportWithSessionId.getReport();
    final Event event =
        new Event(crashlyticsReport, Priority.HIGHEST);

    transport.send(event, new ReportUploadCallback(this, tcs, waitForFlush, reportWithSessionId));
  }

  public int computeRate() {
    // The first call starts the clock, so it sees zero steps and leaves the level as it was.
    if (lastUpdateMillis == 0L) {
      lastUpdateMillis = System.currentTimeMillis();
    }

    long timeSinceLastUpdateMillis = System.currentTimeMillis() - lastUpdateMillis;

    int newLevel;
    int range = 100;
    // With a 60000 ms step and 150000 ms elapsed, steps is 2; a step of 0 would throw
    // ArithmeticException here.
    int steps = (int) (timeSinceLastUpdateMillis / backoffStepMillis);

    // Check if the queue is full
    if (pendingQueue.size() == queueCapacity) {
      // A full queue raises the level, capped at 100: level 3 with 2 steps becomes 5.
      newLevel = Math.min(range, backoffLevel + steps);
    } else {
      // Otherwise the level falls, floored at 0: level 3 with 2 steps becomes 1.
      newLevel = Math.max(0, backoffLevel - steps);
    }

    if (backoffLevel != newLevel) {
      backoffLevel = newLevel;
      // The timestamp moves only when the level changes, so elapsed time keeps adding up while the
      // level holds steady.
      lastUpdateMillis = System.currentTimeMillis();
    }

    return newLevel;
  }

}
