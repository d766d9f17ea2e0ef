/*
 * Builds the text of a log message lazily, with kind choosing the format and a single target
 * object supplying the data. Kinds 0 to 6 each cast target to a different type: a credentials
 * helper, an interceptor list, a retry helper, a TLS protocol array, a plain socket, an SSL socket
 * or a Netty channel. Each of these kinds then builds its message from that object. Any other kind
 * returns target itself as a String. A target whose type does not match its kind fails with
 * ClassCastException, and only when get is called.
 */
package aws.support;

import io.netty.channel.Channel;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import software.amazon.awssdk.auth.credentials.internal.ProfileCredentialsUtils;
import software.amazon.awssdk.core.interceptor.ExecutionInterceptorChain;
import software.amazon.awssdk.core.internal.http.pipeline.stages.utils.RetryableStageHelper;
import software.amazon.awssdk.http.apache.internal.conn.SdkTlsSocketFactory;
import software.amazon.awssdk.http.apache.internal.net.SdkSocket;
import software.amazon.awssdk.http.apache.internal.net.SdkSslSocket;
import software.amazon.awssdk.http.nio.netty.internal.http2.Http2MultiplexedChannelPool;
import software.amazon.awssdk.http.nio.netty.internal.http2.MultiplexedChannelRecord;
import software.amazon.awssdk.utils.Logger;

public final class MessageSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public MessageSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the result of b() as it is, with no added text.
                return ((ProfileCredentialsUtils) this.target).b();
            case 1:
                List list = (List) this.target;
                Logger logger = ExecutionInterceptorChain.b;
                return "Creating an interceptor chain that will apply interceptors in the following order: " + list;
            case 2:
                RetryableStageHelper retryableStageHelper = (RetryableStageHelper) this.target;
                String header = RetryableStageHelper.SDK_RETRY_INFO_HEADER;
                String str = "Retrying";
                // The field e equal to 1 selects "Sending", and any other value selects
                // "Retrying". For example, e = 1 gives "Sending Request: " followed by the value
                // of a.
                if (retryableStageHelper.e == 1) {
                    str = "Sending";
                }
                return str + " Request: " + retryableStageHelper.a;
            case 3:
                String[] strArr = (String[]) this.target;
                Logger logger2 = SdkTlsSocketFactory.g;
                // Arrays.toString turns {"TLSv1.2", "TLSv1.3"} into "[TLSv1.2, TLSv1.3]" rather
                // than the array's identity string.
                return "TLS protocol enabled for SSL handshake: " + Arrays.toString(strArr);
            case 4:
                SdkSocket sdkSocket = (SdkSocket) this.target;
                Logger logger3 = SdkSocket.b;
                return "shutting down input of " + sdkSocket.s();
            case 5:
                SdkSslSocket sdkSslSocket = (SdkSslSocket) this.target;
                Logger logger4 = SdkSslSocket.b;
                return "created: " + sdkSslSocket.s();
            case 6:
                Channel channel = (Channel) this.target;
                Logger logger5 = Http2MultiplexedChannelPool.f;
                return "Channel acquiring failed, closing connection " + channel;
            default:
                String str2 = (String) this.target;
                Logger logger6 = MultiplexedChannelRecord.j;
                return str2;
        }
    }
}
