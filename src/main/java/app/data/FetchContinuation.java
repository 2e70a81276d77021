/*
 * Holds the state of an EpgFileDownloader.fetchEpgFile call while it is suspended. The L$ fields
 * keep its locals, including an HttpClient and two HttpRequest values, and label records where the
 * call resumes.
 */
package app.data;

import client.HttpClient;
import continuation.Continuation2;
import coroutine.ContinuationImpl;
import http.HttpRequest;

public final class FetchContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public HttpClient L$3;
    public HttpRequest L$4;
    public HttpRequest L$5;
    public Object L$6;
    public int label;
    public final EpgFileDownloader this$0;

    public FetchContinuation(EpgFileDownloader epgFileDownloader, Continuation2 continuation) {
        super(continuation);
        this.this$0 = epgFileDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered on resume is stored in L$6 before the call is re-entered.
        this.L$6 = obj;
        // Setting the sign bit leaves the low bits of label, the resume position, unchanged.
        this.label |= Integer.MIN_VALUE;
        // The request argument is null here; the state the call resumes with is carried in this
        // object's fields.
        return this.this$0.fetchEpgFile(null, this);
    }
}
