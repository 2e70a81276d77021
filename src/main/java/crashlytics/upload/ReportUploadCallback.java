/*
 * Completes the report's task once the transport reports back. A failure sets the exception. On
 * success during the early flush window it starts a d_2 thread with kind 2, the sender and a
 * latch, waits up to two seconds for it, and then sets the report as the result.
 */
package crashlytics.upload;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.concurrent.d_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;

import transport.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ReportUploadCallback implements ResultCallback {

  public final CrashlyticsReportWithSessionId reportWithId;
  public final TaskCompletionSource<CrashlyticsReportWithSessionId> taskSource;
  public final OnDemandReportSender sender;
  public final boolean waitForFlush;

  public ReportUploadCallback(
      OnDemandReportSender sender,
      TaskCompletionSource<CrashlyticsReportWithSessionId> taskSource,
      boolean waitForFlush,
      CrashlyticsReportWithSessionId reportWithId) {
    this.sender = sender;
    this.taskSource = taskSource;
    this.waitForFlush = waitForFlush;
    this.reportWithId = reportWithId;
  }

  @Override
  public void onResult(Exception e) {
    OnDemandReportSender sender = this.sender;
    TaskCompletionSource<CrashlyticsReportWithSessionId> taskSource = this.taskSource;
    if (e != null) {
      // trySetException and trySetResult leave an already completed task unchanged instead of
      // throwing.
      taskSource.trySetException(e);
    } else {
      if (waitForFlush) {
        // Give the helper thread up to two seconds to count down the latch.
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(new d_2(2, sender, latch)).start();
        // The wait ignores interrupts and ends after two seconds even if the latch was never
        // counted down.
        Utils.awaitUninterruptibly(latch, 2, TimeUnit.SECONDS);
      }
      // The result is set whether the wait ended by countdown or by timeout.
      taskSource.trySetResult(reportWithId);
    }
  }
}
