/*
 * Consumer whose branch is chosen by kind. Kind 0 turns a Transcribe streaming Item into an
 * ExtractorWord appended to the captured list. Kind 1 forwards a Throwable to a
 * FileAsyncResponseTransformer, and kind 2 sets an HTTP response on an interceptor context
 * builder. Any other kind reports the accepted string as the request-id metric. The captured
 * object must match the kind, or accept throws ClassCastException.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.DataUtils;
import com.bravotor.vrd.entity.extractor.ExtractorWord;

import java.util.List;
import java.util.function.Consumer;

import software.amazon.awssdk.core.interceptor.InterceptorContext;
import software.amazon.awssdk.core.internal.async.FileAsyncResponseTransformer;
import software.amazon.awssdk.core.metrics.CoreMetric;
import software.amazon.awssdk.http.SdkHttpFullResponse;
import software.amazon.awssdk.metrics.MetricCollector;
import software.amazon.awssdk.services.transcribestreaming.model.Item;

public final class ItemConsumer implements Consumer {
    public final int kind;
    public final Object captured;

    public ItemConsumer(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Words are appended in the order accept is called.
                List list = (List) this.captured;
                Item item = (Item) obj;
                int unlockCount = TranscriptManagerHelpUtils.mUnlockParagraphCount;
                ExtractorWord extractorWord = new ExtractorWord();
                // Times go through DataUtils.doubleToLong with no offset added.
                extractorWord.startTime = DataUtils.doubleToLong(item.startTime());
                extractorWord.endTime = DataUtils.doubleToLong(item.endTime());
                // Keeps the item's own type string, so punctuation items are not labelled as
                // pronunciation.
                extractorWord.type = item.typeAsString();
                extractorWord.content = item.content();
                list.add(extractorWord);
                return;
            // Kind 1 passes the accepted Throwable to exceptionOccurred on the captured
            // transformer.
            case 1:
                ((FileAsyncResponseTransformer) this.captured).exceptionOccurred((Throwable) obj);
                return;
            case 2:
                SdkHttpFullResponse sdkHttpFullResponse = (SdkHttpFullResponse) this.captured;
                ((InterceptorContext.Builder) obj).httpResponse(sdkHttpFullResponse);
                return;
            default:
                // Covers every kind other than 0, 1 and 2, negatives included.
                MetricCollector metricCollector = (MetricCollector) this.captured;
                String requestId = (String) obj;
                metricCollector.reportMetric(CoreMetric.AWS_REQUEST_ID, requestId);
                return;
        }
    }
}
