/*
 * Builds signed JSON requests for the text-processing endpoints and hands them to
 * NetWorkCommonUtils, which delivers the reply to the caller's EventSourceListener. Both methods
 * follow the same order: wrap the payload in a CommonRequestInfo subclass, stamp it with the
 * current time in milliseconds as a string, sign that timestamp, serialize the request, then send
 * the JSON, signature and listener together. Results arrive only through the listener.
 */
package com.bravotor.vrd.utils;

import com.bravotor.plat.communication.request.CommonRequestInfo;
import com.bravotor.plat.communication.util.NetWorkCommonUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.entity.network.FillerWordsInfo;
import com.bravotor.vrd.entity.network.FillerWordsObjDataInfo;
import com.bravotor.vrd.entity.network.TranscriptCorrectContent;
import com.bravotor.vrd.entity.network.TranscriptCorrectInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.sse.EventSourceListener;

public class NetWorkUtils {

    /**
     * 纠错 格式化
     *
     * @param data     被formatText采集后的内容
     */
    public static void getTranscriptCorrect(List<ExtractorSentence> data, String type, String toLanguage, EventSourceListener listener) {
        LogUtil.i("NetWorkUtils", "type==", type, "---toLanguage==", toLanguage);
        List<String> paragraphs = new ArrayList<>();
        // Null or empty input returns here before any request is built, so the listener is never
        // called; the log line above still runs.
        if (data == null || data.size() == 0) {
            return;
        }
        // Only each sentence's transcript text is sent, in input order.
        for (ExtractorSentence extractorSentence : data) {
            paragraphs.add(extractorSentence.transcript);
        }
        TranscriptCorrectContent contentAdd = new TranscriptCorrectContent();
        contentAdd.paragraphs = paragraphs;
        contentAdd.language = toLanguage;
        CommonRequestInfo correctInfo = new TranscriptCorrectInfo();
        correctInfo.setData(contentAdd);
        correctInfo.timeStamp = System.currentTimeMillis() + "";
        // The signature covers only the timestamp string set on the line above, so the timestamp
        // must be assigned before signing and serializing.
        String sign = NetWorkCommonUtils.getInstance().generatorSign(correctInfo.timeStamp);
        String json = JsonUtil.getInstance().toJson(correctInfo);
        LogUtil.d("NetWorkUtils", "getTranscriptCorrect:" + json);

        String url;
        // type must be non-null, since switching on a null String throws NullPointerException. Any
        // unrecognised value, like "correct", falls through to the spelling and grammar endpoint.
        switch (type) {
            case "format":
                url = "api/chat/format";
                break;
            case "translate":
                url = "api/chat/translate";
                break;
            case "rewrite":
                url = "api/chat/rewrite";
                break;
            case "correct":
            default:
                url = "api/chat/fix-spelling-grammar";
        }
        NetWorkCommonUtils.getInstance().getTranscriptCorrect(json, sign, url, listener);
    }

    /**
     * 删除口语赘词 bag-of-words filler-words
     *
     * @return 总是返回null，结果通过listener回调
     */
    public static List<ExtractorSentence> getTranscriptFillerWordsUrl(List<ExtractorSentence> data, EventSourceListener listener) {
        FillerWordsObjDataInfo objDataInfo = new FillerWordsObjDataInfo();
        objDataInfo.type = "filler-words";
        // Unlike getTranscriptCorrect, whole sentence objects are serialized, and data gets no
        // null or empty check.
        objDataInfo.data = data;
        CommonRequestInfo correctInfo = new FillerWordsInfo();
        correctInfo.setData(objDataInfo);
        correctInfo.timeStamp = System.currentTimeMillis() + "";
        String sign = NetWorkCommonUtils.getInstance().generatorSign(correctInfo.timeStamp);
        String json = JsonUtil.getInstance().toJson(correctInfo);
        LogUtil.d("NetWorkUtils", "getTranscriptFillerWordsUrl:" + json);
        NetWorkCommonUtils.getInstance().removeFillerWords(json, sign, listener);
        return null;
    }

}
