/*
 * Performs one of four actions chosen by the case ID, using the two targets fixed at construction.
 * The actions set the content SHA-256 header on a request builder, pass a failed execution to an
 * interceptor, add a response entry to a ToString, or start a periodic HTTP/2 ping task. Only case
 * 1 and the default branch use the accepted value.
 */
package software.amazon.awssdk.auth.signer.internal;

import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import software.amazon.awssdk.core.interceptor.Context;
import software.amazon.awssdk.core.interceptor.ExecutionAttributes;
import software.amazon.awssdk.core.interceptor.ExecutionInterceptor;
import software.amazon.awssdk.core.internal.waiters.DefaultWaiterResponse;
import software.amazon.awssdk.http.Protocol;
import software.amazon.awssdk.http.SdkHttpFullRequest;
import software.amazon.awssdk.http.nio.netty.internal.http2.Http2PingHandler;
import software.amazon.awssdk.utils.ToString;

/**
 * A consumer that can execute one of multiple actions based on a
 * defined case ID.
 */
public final class MultiActionConsumer implements Consumer {

    /**
     * 0, 1 and 2 select the first three actions; any other value runs the HTTP/2 branch.
     */
    public final int caseId;

    public final Object firstTarget;

    public final Object secondTarget;

    public MultiActionConsumer(int caseId, Object firstTarget, Object secondTarget) {
        this.caseId = caseId;
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
    }

    @Override
    public void accept(Object accepted) {
        switch (caseId) {
            // The header value is fixed at construction and the accepted value is ignored, so each
            // call sets the same header to the same value.
            case 0:
                ((SdkHttpFullRequest.Builder) firstTarget).putHeader(SignerConstant.X_AMZ_CONTENT_SHA256, (String) secondTarget);
                break;
            // Here the accepted value is the interceptor, while the failed execution and
            // attributes stay fixed, so one instance can be applied to many interceptors.
            case 1:
                ((ExecutionInterceptor) accepted).onExecutionFailure((Context.FailedExecution) firstTarget,
                        (ExecutionAttributes) secondTarget);
                break;
            // Field a of the waiter response becomes the value of the "response" entry, and the
            // accepted value is ignored.
            case 2:
                ((ToString) secondTarget).add("response", ((DefaultWaiterResponse) firstTarget).a);
                break;
            default:
                Protocol negotiatedProtocol = (Protocol) accepted;
                Http2PingHandler thisHandler = (Http2PingHandler) firstTarget;
                ChannelHandlerContext ctx = (ChannelHandlerContext) secondTarget;

                // Any protocol other than HTTP/2 schedules nothing.
                if (negotiatedProtocol == Protocol.HTTP2) {
                    // The scheduled future is stored in b, so the null check stops a repeat
                    // negotiation from starting a second task. The task runs at once, with an
                    // initial delay of 0, and then every a milliseconds on the channel's event
                    // loop.
                    if (thisHandler.b == null) {

                        // Enabled when server successfully negotiates HTTP_2 protocol
                        thisHandler.b = ctx.channel().eventLoop().scheduleAtFixedRate(
                                new androidx.constraintlayout.motion.widget.a_2(5, thisHandler, ctx),
                                0, thisHandler.a, TimeUnit.MILLISECONDS);
                    }
                }
                break;
        }
    }
}
