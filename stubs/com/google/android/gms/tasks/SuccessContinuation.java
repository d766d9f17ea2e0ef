// Stand-in for GMS Tasks (not served here): chains a task on the result of a successful one.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
