package com.bravotor.vrd.business.transcript;

import com.bravotor.util.DataUtils;
import com.bravotor.vrd.business.transcript.bean.VoskResult;
import com.bravotor.vrd.entity.extractor.ExtractorWord;

import java.io.InputStream;
import java.util.List;
import java.util.function.Consumer;

import software.amazon.awssdk.core.SdkRequest;
import software.amazon.awssdk.core.SdkResponse;
import software.amazon.awssdk.core.interceptor.InterceptorContext;
import software.amazon.awssdk.core.retry.RetryPolicyContext;
import software.amazon.awssdk.core.retry.conditions.RetryCondition;
import software.amazon.awssdk.http.SdkHttpFullResponse;
import software.amazon.awssdk.http.SdkHttpResponse;
import software.amazon.awssdk.utils.Pair;

/**
 * kind selects the behaviour, and the type of captured must match it. A mismatch only shows up as
 * a ClassCastException on the first accept. The kinds that ran renamed AWS internals are left
 * out, so any other kind does nothing.
 */
public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object captured;

    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Converts a Vosk word as-is with no time offset. OffsetWordConsumer is the shifted
            // variant.
            case 0:
                List list = (List) this.captured;
                VoskResult.WordInfo wordInfo = (VoskResult.WordInfo) obj;
                int unlockCount = TranscriptManagerHelpUtils.mUnlockParagraphCount;
                ExtractorWord extractorWord = new ExtractorWord();
                extractorWord.startTime = DataUtils.doubleToLong(wordInfo.start);
                extractorWord.endTime = DataUtils.doubleToLong(wordInfo.end);
                extractorWord.content = wordInfo.word;
                extractorWord.type = "pronunciation";
                list.add(extractorWord);
                return;
            case 4:
                SdkRequest sdkRequest = (SdkRequest) this.captured;
                InterceptorContext.Builder contextBuilder = (InterceptorContext.Builder) obj;
                contextBuilder.request(sdkRequest);
                return;
            case 5:
                SdkResponse sdkResponse = (SdkResponse) this.captured;
                ((InterceptorContext.Builder) obj).response(sdkResponse);
                return;
            // If the full response has no content, the response body is set to null.
            case 6:
                Pair pair = (Pair) this.captured;
                ((InterceptorContext.Builder) obj).httpResponse((SdkHttpResponse) pair.right()).responseBody((InputStream) ((SdkHttpFullResponse) pair.right()).content().orElse(null));
                return;
            case 8:
                RetryPolicyContext retryPolicyContext = (RetryPolicyContext) this.captured;
                ((RetryCondition) obj).requestWillNotBeRetried(retryPolicyContext);
                return;
        }
    }
}
