/*
 * Wraps the app's REST and server-sent-event calls to several backend hosts behind one object,
 * returning parsed entity objects, booleans or null instead of throwing. Most calls follow the
 * same path: put a millisecond timestamp on the request object or the common query map, turn that
 * timestamp into a signature with generatorSign, encode it with SignUtils.encodeSign and send it
 * in the ParamUtils.HEADER_KEY header, then parse the JSON body with JsonUtil and accept it only
 * on HTTP success and, for most, a resultCode of 0. The upload helpers form a separate flow:
 * obtain a target URL with getUploadPath, getUploadUrl or getChunkUploadUrl, PUT the file with
 * uploadFile, and for chunked uploads combine the parts with mergeFile. The two streaming methods
 * pass an okhttp EventSourceListener to SseBuilder and return at once, and cancelTranscriptCorrect
 * stops one of those streams by its URL. The only fields are final constants, so the calls share
 * no mutable state.
 */
package com.bravotor.plat.communication.util;

import com.bravotor.ndk.NativeUtil;
import com.bravotor.plat.communication.entity.ChatGptInfo;
import com.bravotor.plat.communication.entity.ChatGptOutput;
import com.bravotor.plat.communication.entity.FileGptInfo;
import com.bravotor.plat.communication.entity.FileGptOutput;
import com.bravotor.plat.communication.entity.FileGptPollingInfo;
import com.bravotor.plat.communication.entity.FileGptPollingOutput;
import com.bravotor.plat.communication.entity.FileTranslateContent;
import com.bravotor.plat.communication.entity.PlayIntegrityInfo;
import com.bravotor.plat.communication.entity.ReqFileTranslate;
import com.bravotor.plat.communication.entity.ReqRoleDialogue;
import com.bravotor.plat.communication.entity.ReqTranslateContent;
import com.bravotor.plat.communication.entity.RoleInfo;
import com.bravotor.plat.communication.entity.RspDialogue;
import com.bravotor.plat.communication.entity.RspLoadURL;
import com.bravotor.plat.communication.entity.RspPlayIntegrityInfo;
import com.bravotor.plat.communication.entity.RspTokenInfo;
import com.bravotor.plat.communication.entity.RspTranslateContent;
import com.bravotor.plat.communication.entity.TextTranslatePostBean;
import com.bravotor.plat.communication.entity.TokenInfo;
import com.bravotor.plat.communication.entity.TranslateOnlineResultBean;
import com.bravotor.plat.communication.entity.UploadURLInfo;
import com.bravotor.plat.communication.entity.common.CommonResponse;
import com.bravotor.plat.communication.entity.common.ReqCommonInfo;
import com.bravotor.plat.communication.entity.common.RspCommonInfo;
import com.bravotor.plat.communication.entity.common.RspRoleInfo;
import com.bravotor.plat.communication.http.HttpManager;
import com.bravotor.plat.communication.http.builder.SseBuilder;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.request.CommonRequestInfo;
import com.bravotor.plat.communication.request.CommonResponseInfo;
import com.bravotor.plat.communication.request.NetWorkApi;
import com.bravotor.plat.communication.request.ProgressRequestBody;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.sse.EventSourceListener;

/**
 * Each method that calls execute() blocks its caller until the response arrives or fails;
 * uploadFile, removeFillerWords, getTranscriptCorrect and cancelTranscriptCorrect do not wait for
 * a response.
 */
public class NetWorkCommonUtils {

    /**
     * Sent as the "token" header by getChunkUploadUrl and mergeFile and as a "token" query
     * parameter by getUploadUrl; those three calls carry no signature header.
     */
    public static final String TRANS_TOKEN = "YOUR_TRANS_TOKEN";

    /**
     * Public, so more instances can be built, but since the object holds only final constants any
     * instance behaves like the shared one.
     */
    public NetWorkCommonUtils(){

    }

    /**
     * The JVM initializes this nested class, and so creates the instance, on first access from
     * getInstance, and class initialization guarantees that happens once even with concurrent
     * callers.
     */
    public static final class InstanceHolder {
        public static final NetWorkCommonUtils instance = new NetWorkCommonUtils();
    }

    public static NetWorkCommonUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Used only by getTranslateContent; every other call takes its host from NetWorkApi.
     */
    public final String apiBaseUrl = "https://api.example/";

    /**
     * Cancels the pending spelling and grammar correction request.
     */
    public void cancelTranscriptCorrect() {
        // The cancel key is the full URL, so it matches only a stream that getTranscriptCorrect
        // opened with api "api/chat/fix-spelling-grammar"; any exception is logged and swallowed,
        // so cancelling never throws.
        try {
            HttpManager.getHttpApi().cancel(getCommonSysHost() + "api/chat/fix-spelling-grammar");
        } catch (Exception e) {
            LogUtil.e("NetWorkCommonUtils", "cancelTranscriptCorrect" + e.getMessage());
        }
    }

    /**
     * The timeStamp is written onto the object before it is both signed and serialized, so the
     * body and the signature header carry the same value; any timeStamp the caller set is
     * overwritten. Returns the output only on HTTP success with resultCode 0, otherwise null. Only
     * HttpException is caught, so any other exception reaches the caller.
     */
    public ChatGptOutput chatTranslateContent(ChatGptInfo chatGptInfo) {

        chatGptInfo.timeStamp = System.currentTimeMillis() + "";
        String sign = generatorSign(chatGptInfo.timeStamp);

        // The raw key-plus-data string from generatorSign is never sent; only its encoded form
        // goes into the header.
        sign = SignUtils.encodeSign(sign);

        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/chat/chat-translate")
                    .content(JsonUtil.getInstance().toJson(chatGptInfo))
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.e("NetWorkCommonUtils", "translateChatContent" + json);
                ChatGptOutput output = JsonUtil.getInstance().fromJson(json, ChatGptOutput.class);
                if (output != null && output.getResultCode() == 0) {
                    return output;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "translateChatContent" + e.getMessage());
        }
        return null;
    }

    /**
     * True only when the body parses and resultCode is 0; an HTTP failure, an unparsed body or an
     * HttpException all give false. The timestamp is set first because the logged JSON, the
     * signature and the body must all carry it.
     */
    public boolean deleteTranslateFile(ReqTranslateContent reqTranslateContent) {
        reqTranslateContent.timeStamp = "" + System.currentTimeMillis();
        LogUtil.e("deleteTranslateFile" + JsonUtil.getInstance().toJson(reqTranslateContent));
        String sign = generatorSign(reqTranslateContent.timeStamp);
        sign = SignUtils.encodeSign(sign);

        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/deleteTranslateFile")
                    .content(JsonUtil.getInstance().toJson(reqTranslateContent))
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                CommonResponseInfo info = JsonUtil.getInstance().fromJson(strResult, CommonResponseInfo.class);
                if (info != null && info.getResultCode() == 0) {
                    return true;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("deleteTranslateFile" + e.getMessage());
        }

        return false;
    }

    /**
     * Builds a two-entry map of platform and timestamp, turns it into sign data with
     * SignUtils.getSignData and puts the key from NativeUtil in front; every caller then passes
     * the result through SignUtils.encodeSign before sending it. Only the timestamp varies, so two
     * calls with the same timestamp give the same value.
     */
    public String generatorSign(String timeStamp) {
        HashMap params = new HashMap(2);
        params.put(ParamUtils.PLATFORM, ParamUtils.ANDROID);
        params.put(ParamUtils.TIME_STAMP, timeStamp);
        String apiSignData = SignUtils.getSignData(params);
        // Starts empty so that, if the native call fails, the method still returns a value instead
        // of failing the request.
        String apiSignatureKey = "";
        try {
            // Any Throwable is caught, including Errors from the native layer; the returned value
            // is then the sign data alone.
            apiSignatureKey = NativeUtil.getApiSignatureKey();
        } catch (Throwable ignored) {
        }
        // The signature key itself is not written to the log
        LogUtil.d("NetWorkCommonUtils", "generatorSign");
        return apiSignatureKey + apiSignData;
    }

    /**
     * Form POST to the chat server with chat_key, ext and index sent as a decimal string (index 3
     * becomes "3"), authenticated by the TRANS_TOKEN header rather than a signature. Returns the
     * upload info only when resultCode is 0 and the data is present, otherwise null.
     */
    public UploadURLInfo getChunkUploadUrl(String chatKey, String ext, int index) {
        try {
            HiResponse response = HttpManager.getHttpApi()
                    .postForm()
                    .header("token", TRANS_TOKEN)
                    .contentType("application/x-www-form-urlencoded")
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/upload_url")
                    .addParams("chat_key", chatKey) 
                    .addParams("ext", ext)
                    .addParams("index", index + "")
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                RspLoadURL info = JsonUtil.getInstance().
                        fromJson(strResult, RspLoadURL.class);
                if (info != null && info.getResultCode() == 0) {
                    UploadURLInfo data = info.getData();
                    if (data != null) {
                        return data;
                    }
                }
            }
        } catch (HttpException e) {
            LogUtil.d("getUploadPath", e.getMessage());
        }
        return null;
    }

    /**
     * Base for the token, system parameter, summary, integrity, filler-word, S3 upload URL and
     * streaming calls.
     */
    public String getCommonSysHost() {
        return NetWorkApi.RECORDER_SERVER_URL;
    }

    /**
     * Each poll sets a fresh timestamp and signature, so one FileGptPollingInfo object can be
     * reused for repeated checks. Returns the output only on HTTP success with resultCode 0,
     * otherwise null.
     */
    public FileGptPollingOutput getFileGptStatus(FileGptPollingInfo fileGptPollingInfo) {
        fileGptPollingInfo.timeStamp = System.currentTimeMillis() + "";
        String sign = generatorSign(fileGptPollingInfo.timeStamp);
        sign = SignUtils.encodeSign(sign);

        LogUtil.e("NetWorkCommonUtils", "getFileGptStatus" + JsonUtil.getInstance().toJson(fileGptPollingInfo));

        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/chat/doc-translate-check")
                    .content(JsonUtil.getInstance().toJson(fileGptPollingInfo))
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.e("NetWorkCommonUtils", "translateFile" + json);
                FileGptPollingOutput output = JsonUtil.getInstance().fromJson(json, FileGptPollingOutput.class);
                if (output != null && output.getResultCode() == 0) {
                    return output;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "translateFile" + e.getMessage());
        }
        return null;
    }

    /**
     * The common parameter map supplies the timestamp, so the same value goes into the query
     * string and into the signature. The access token is sent under the TOKEN_TYPE key, and
     * LANGUAGE is removed so it is not sent. Returns the token data only when resultCode is 0 and
     * the data is present.
     */
    public TokenInfo getMSToken(String accessToken) {
        Map param = ParamUtils.getCommonParams();
        param.put(ParamUtils.TOKEN_TYPE, accessToken);
        // The cast requires getCommonParams to store the timestamp as a String; any other type
        // throws ClassCastException here, before the request is sent.
        String timeStamp = (String) param.get(ParamUtils.TIME_STAMP);
        param.remove(ParamUtils.LANGUAGE);
        String sign = generatorSign(timeStamp);
        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi().get()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .addQueryParams(param)
                    .url(getCommonSysHost() + "api/getToken")
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                LogUtil.d("cccc", strResult);
                RspTokenInfo info = JsonUtil.getInstance().
                        fromJson(strResult, RspTokenInfo.class);
                if (info != null && info.getResultCode() == 0) {
                    TokenInfo data = info.getData();
                    if (data != null) {
                        return data;
                    }
                }
            }
        } catch (HttpException e) {
            LogUtil.d("getMSToken", e.getMessage());
        }
        return null;
    }

    /**
     * Unlike most calls, no resultCode is checked: any body that parses into an RspDialogue is
     * returned, so the caller must inspect its result fields.
     */
    public RspDialogue getRoleChatResponse(ReqRoleDialogue reqRoleDialogue, String curLanguage) {
        reqRoleDialogue.timeStamp = System.currentTimeMillis() + "";
        // Keeps the last two characters, so "en-US" becomes "US"; a string shorter than two
        // characters makes substring throw StringIndexOutOfBoundsException and a null one throws
        // NullPointerException, neither of which is caught here.
        reqRoleDialogue.language = curLanguage.substring(curLanguage.length() - 2);
        String sign = generatorSign(reqRoleDialogue.timeStamp);

        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/chat/answer")
                    .content(JsonUtil.getInstance().toJson(reqRoleDialogue))
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                LogUtil.d("getRoleChatResponse", strResult);
                // A null body returns null before parsing is attempted.
                if (strResult == null) {
                    return null;
                }

                RspDialogue dialogue = JsonUtil.getInstance().
                        fromJson(strResult, RspDialogue.class);
                if (dialogue != null) {
                    return dialogue;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("getRoleChatResponse", e.getMessage());
        }
        return null;
    }

    /**
     * GET on the translate host's bot list. The returned list is getData() when resultCode is 0
     * and may itself be null, so callers must handle null both for a failed call and for an empty
     * payload.
     */
    public List<RoleInfo> getRoleInfo() {
        Map params = ParamUtils.getCommonParams();
        String timeStamp = (String) params.get(ParamUtils.TIME_STAMP);
        params.remove(ParamUtils.LANGUAGE);
        String sign = generatorSign(timeStamp);
        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi().get()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .addQueryParams(params)
                    .url(getTranslateHost() + "api/chat/bots")
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.e("NetWorkCommonUtils", "getRoleInfo" + json);
                RspRoleInfo roleInfo = JsonUtil.getInstance().fromJson(json, RspRoleInfo.class);
                if (roleInfo != null && roleInfo.getResultCode() == 0) {
                    return roleInfo.getData();
                }
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "getRoleInfo" + e.getMessage());
        }
        return null;
    }

    /**
     * Unlike getMSToken, getRoleInfo and getUploadPath, LANGUAGE stays in the query parameters
     * here.
     */
    public RspCommonInfo getSysParams() {
        Map params = ParamUtils.getCommonParams();
        String timeStamp = (String) params.get(ParamUtils.TIME_STAMP);
        String sign = generatorSign(timeStamp);
        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi()
                    .get()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .addQueryParams(params)
                    .url(getCommonSysHost() + "api/sysParams")
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                CommonResponse info = JsonUtil.getInstance().
                        fromJson(strResult, CommonResponse.class);
                if (info != null && info.getResultCode() == 0) {
                    // Returns the data only when resultCode is 0 and the cast result is non-null.
                    RspCommonInfo data = (RspCommonInfo) info.getData();
                    if (data != null) {
                        return data;
                    }
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The timeStamp argument goes straight into encodeSign without generatorSign, so the caller's
     * value is exactly what gets encoded, and the body is sent as given. On HTTP success the raw
     * JSON string is returned unparsed and unchecked; otherwise null. removeFillerWords calls the
     * same path as a stream.
     */
    public String getTranscriptContentGpt(String body, String timeStamp) {
        String sign = SignUtils.encodeSign(timeStamp);
        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getCommonSysHost() + "api/chat/filler-words")
                    .content(body)
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.e("NetWorkCommonUtils", "getTranscriptContentGpt" + json);
                return json;
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "translateChatContent" + e.getMessage());
        }
        return null;
    }

    /**
     * api is a path relative to getCommonSysHost, in the same form as the fixed paths such as
     * "api/chat/filler-words". The method returns as soon as the stream is started; events and
     * failures reach the listener, while exceptions thrown while building or starting the request
     * are only logged. As in getTranscriptContentGpt, the timeStamp argument is encoded directly
     * without generatorSign.
     */
    public void getTranscriptCorrect(String body, String timeStamp, String api, EventSourceListener eventSourceListener) {
        LogUtil.i("NetWorkCommonUtils", "api: " + api);
        String sign = SignUtils.encodeSign(timeStamp);
        try {
            SseBuilder sseRequest = HttpManager.getHttpApi()
                    .postEventSource()
                    .contentType("application/json")
                    .header(ParamUtils.HEADER_KEY, sign)
                    .addHeader("Accept", "text/event-stream")
                    .url(getCommonSysHost() + api)
                    .content(body);
            sseRequest.sseRequest(eventSourceListener);
        } catch (Exception e) {
            LogUtil.e("NetWorkCommonUtils", "translateChatContent" + e.getMessage());
        }

    }

    /**
     * The timestamp is made only for the signature and is not written into textTranslatePostBean,
     * unlike the other POST calls. Any body that parses is returned without a resultCode check.
     */
    public TranslateOnlineResultBean getTranslateContent(TextTranslatePostBean textTranslatePostBean) {
        String sign = generatorSign(System.currentTimeMillis() + "");
        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(apiBaseUrl + "translate/engine")
                    .content(JsonUtil.getInstance().toJson(textTranslatePostBean))
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                LogUtil.d("getTranslateContent", strResult);
                TranslateOnlineResultBean translateOnlineResultBean = JsonUtil.getInstance().
                        fromJson(strResult, TranslateOnlineResultBean.class);
                if (translateOnlineResultBean != null) {
                    return translateOnlineResultBean;
                }
            }
        } catch (HttpException e) {
            LogUtil.d("getTranslateContent", e.getMessage());
        }
        return null;
    }


    public String getTranslateHost() {
        return NetWorkApi.TRANSLATE_URL;
    }

    /**
     * Returns getData() when resultCode is 0, which may itself be null; HTTP failure, an unparsed
     * body or an HttpException give null.
     */
    public List<FileTranslateContent> getTranslateResult(ReqTranslateContent reqTranslateContent) {

        reqTranslateContent.timeStamp = System.currentTimeMillis() + "";
        String sign = generatorSign(reqTranslateContent.timeStamp);
        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/getTranslateResult")
                    .content(JsonUtil.getInstance().toJson(reqTranslateContent))
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                RspTranslateContent info = JsonUtil.getInstance().
                        fromJson(strResult, RspTranslateContent.class);
                if (info != null && info.getResultCode() == 0) {
                    return info.getData();
                }
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "getTranslateResult" + e.getMessage());
        }
        return null;
    }

    /**
     * The timestamp and language are set before the object is serialized for both the log and the
     * body, so both copies carry the same values. There is no resultCode check: the data is
     * returned whenever the body parses and contains it.
     */
    public RspCommonInfo getTxtSummary(ReqCommonInfo reqSummaryContent, String curLanguage) {
        reqSummaryContent.timeStamp = System.currentTimeMillis() + "";
        // substring needs curLanguage to have at least three characters; a shorter string throws
        // StringIndexOutOfBoundsException, which is not caught.
        reqSummaryContent.language = curLanguage.substring(1, curLanguage.length() - 2);
        String json = JsonUtil.getInstance().toJson(reqSummaryContent);
        LogUtil.d("NetWorkCommonUtils", "getTxtSummary: " + json);
        String sign = generatorSign(reqSummaryContent.timeStamp);
        sign = SignUtils.encodeSign(sign);
        try {
            HiResponse response = HttpManager.getHttpApi()
                    .postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getCommonSysHost() + "api/chat/gpt")
                    .content(JsonUtil.getInstance().toJson(reqSummaryContent))
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                LogUtil.d("NetWorkCommonUtils", "getTxtSummary: " + strResult);
                if (strResult != null) {
                    CommonResponse info = JsonUtil.getInstance().
                            fromJson(strResult, CommonResponse.class);
                    if (info != null) {
                        RspCommonInfo data = info.getData();
                        if (data != null) {
                            return data;
                        }
                    }
                }

            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fileName argument is sent as the "fileType" query parameter. Returns the upload info
     * only when resultCode is 0 and the data is present.
     */
    public UploadURLInfo getUploadPath(String fileName) {
        Map param = ParamUtils.getCommonParams();
        param.put("fileType", fileName);
        String timeStamp = (String) param.get(ParamUtils.TIME_STAMP);
        String sign = generatorSign(timeStamp);
        sign = SignUtils.encodeSign(sign);
        // Removed after signing; this does not change the signature because generatorSign uses
        // only the timestamp.
        param.remove(ParamUtils.LANGUAGE);
        try {
            HiResponse response = HttpManager.getHttpApi().get()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .addQueryParams(param)
                    .url(getTranslateHost() + "api/getUploadPath")
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                RspLoadURL info = JsonUtil.getInstance().
                        fromJson(strResult, RspLoadURL.class);
                if (info != null && info.getResultCode() == 0) {
                    UploadURLInfo data = info.getData();
                    if (data != null) {
                        return data;
                    }
                }
            }
        } catch (HttpException e) {
            LogUtil.d("getUploadPath", e.getMessage());

        }
        return null;
    }

    /**
     * No signature header is sent; the TRANS_TOKEN travels as a query parameter next to the common
     * parameters, LANGUAGE included. Returns the upload info only when resultCode is 0 and the
     * data is present.
     */
    public UploadURLInfo getUploadUrl() {
        Map params = ParamUtils.getCommonParams();
        params.put("token", TRANS_TOKEN);
        String url = getCommonSysHost() + "api/s3/s3_uploadurl";
        try {
            HiResponse response = HttpManager.getHttpApi().get()
                    .addQueryParams(params)
                    .url(url)
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                RspLoadURL info = JsonUtil.getInstance().
                        fromJson(strResult, RspLoadURL.class);
                if (info != null && info.getResultCode() == 0) {
                    UploadURLInfo data = info.getData();
                    if (data != null) {
                        return data;
                    }
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Form POST that sends part_list as one value built by the caller. The whole RspLoadURL is
     * returned without checking resultCode, so the caller decides whether the merge succeeded;
     * null means HTTP failure or an HttpException.
     */
    public RspLoadURL mergeFile(String chatKey, String merge_name, String part_list) {
        try {
            HiResponse response = HttpManager.getHttpApi()
                    .postForm()
                    .header("token", TRANS_TOKEN)
                    .contentType("application/x-www-form-urlencoded")
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/upload_merge")
                    .addParams("chat_key", chatKey)
                    .addParams("merge_name", merge_name)
                    .addParams("part_list", part_list)
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                RspLoadURL info = JsonUtil.getInstance().
                        fromJson(strResult, RspLoadURL.class);
                return info;
            }
        } catch (HttpException e) {
            LogUtil.d("getUploadPath", e.getMessage());

        }
        return null;
    }

    /**
     * Streaming form of getTranscriptContentGpt on the same path: returns once the stream is
     * started, and results and failures reach the listener. The timeStamp argument is encoded
     * directly, as in the other streaming call.
     */
    public void removeFillerWords(String body, String timeStamp, EventSourceListener eventSourceListener) {
        String sign = SignUtils.encodeSign(timeStamp);
        try {
            SseBuilder sseRequest = HttpManager.getHttpApi()
                    .postEventSource()
                    .contentType("application/json")
                    .header(ParamUtils.HEADER_KEY, sign)
                    .addHeader("Accept", "text/event-stream")
                    .url(getCommonSysHost() + "api/chat/filler-words")
                    .content(body);
            sseRequest.sseRequest(eventSourceListener);
        } catch (Exception e) {
            LogUtil.e("NetWorkCommonUtils", "translateChatContent" + e.getMessage());
        }
    }

    /**
     * Same signing and parsing steps as chatTranslateContent, sent to the doc-translate path.
     * Returns the output only on HTTP success with resultCode 0, otherwise null.
     */
    public FileGptOutput startFileGpt(FileGptInfo fileGptInfo) {
        fileGptInfo.timeStamp = System.currentTimeMillis() + "";
        String sign = generatorSign(fileGptInfo.timeStamp);

        sign = SignUtils.encodeSign(sign);

        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/chat/doc-translate")
                    .content(JsonUtil.getInstance().toJson(fileGptInfo))
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.e("NetWorkCommonUtils", "translateFile" + json);
                FileGptOutput output = JsonUtil.getInstance().fromJson(json, FileGptOutput.class);
                if (output != null && output.getResultCode() == 0) {
                    return output;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "translateFile" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns true whenever the body parses, whatever its resultCode; only an HTTP failure, an
     * unparsed body or an HttpException give false.
     */
    public boolean startTranslate(ReqFileTranslate reqTranslateContent) {
        reqTranslateContent.timeStamp = System.currentTimeMillis() + "";

        String sign = generatorSign(reqTranslateContent.timeStamp);

        sign = SignUtils.encodeSign(sign);

        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/startTranslate")
                    .content(JsonUtil.getInstance().toJson(reqTranslateContent))
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                CommonResponseInfo info = JsonUtil.getInstance().fromJson(json, CommonResponseInfo.class);
                if (info != null) {
                    return true;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("startTranslate", e.getMessage());
        }
        return false;
    }

    /**
     * Identical to chatTranslateContent except for the text-translate path: the timestamp is set
     * on the object, signed and sent, and the output is returned only when resultCode is 0.
     */
    public ChatGptOutput textTranslateContent(ChatGptInfo chatGptInfo) {
        chatGptInfo.timeStamp = System.currentTimeMillis() + "";
        String sign = generatorSign(chatGptInfo.timeStamp);

        sign = SignUtils.encodeSign(sign);

        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getTranslateHost() + "api/chat/text-translate")
                    .content(JsonUtil.getInstance().toJson(chatGptInfo))
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                LogUtil.e("NetWorkCommonUtils", "translateChatContent" + json);
                ChatGptOutput output = JsonUtil.getInstance().fromJson(json, ChatGptOutput.class);
                if (output != null && output.getResultCode() == 0) {
                    return output;
                }
            }
        } catch (HttpException e) {
            LogUtil.e("NetWorkCommonUtils", "translateChatContent" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns false only when no file exists at filePath; otherwise the PUT is queued and true is
     * returned before the outcome is known, so callers must wait for the listener. The listener is
     * optional; when it is null the outcome is only logged. A failure while setting up the request
     * can still throw HttpException to the caller.
     */
    public boolean uploadFile(String filePath, String url, ProgressRequestBody.ProgressListener listener) throws HttpException {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        ProgressRequestBody fileRequestBody = new ProgressRequestBody("", file, listener);
        HttpManager.getHttpApi().put()
                .url(url)
                .tagCode(1)
                .body(fileRequestBody)
                .enqueue(new ICallback() {
                    @Override
                    public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {
                        LogUtil.e("testaaaa-----", "failuter" + e.getMessage());
                        if (listener != null) {
                            listener.onError(request, trace, e);
                        }
                    }

                    @Override
                    public void response(HiResponse response) throws HttpException {
                        // Only status 200 counts as success; any other code, other 2xx codes
                        // included, reaches onError with a null request and trace and an exception
                        // carrying the response message.
                        if(response.getCode() == 200){
                            LogUtil.e("uploadFile上传文件");
                            if(listener != null){
                                listener.onComplete();
                            }
                        }else {
                            if(listener != null){
                                listener.onError(null,null,
                                        new Exception(response.getMessage()));
                            }
                        }
                    }
                });
        return true;
    }

    /**
     * The token is wrapped as the data of a CommonRequestInfo whose timestamp is also the one
     * signed. There is no resultCode check: the data is returned whenever the body parses and
     * contains it, otherwise null.
     */
    public PlayIntegrityInfo verifyPlayIntegrityToken(String token) {
        CommonRequestInfo<String> requestInfo = new CommonRequestInfo<>();
        requestInfo.timeStamp = System.currentTimeMillis() + "";
        requestInfo.setData(token);
        String sign = generatorSign(requestInfo.timeStamp);

        sign = SignUtils.encodeSign(sign);

        try {
            HiResponse response = HttpManager.getHttpApi()
                    .postString()
                    .header(ParamUtils.HEADER_KEY, sign)
                    .contentType("application/json")
                    .url(getCommonSysHost() + "api/appIntegrity")
                    .content(JsonUtil.getInstance().toJson(requestInfo))
                    .execute();
            if (response.isSuccessful()) {
                String strResult = response.getBody().string();
                if (strResult != null) {
                    RspPlayIntegrityInfo info = JsonUtil.getInstance().
                            fromJson(strResult, RspPlayIntegrityInfo.class);
                    if (info != null) {
                        PlayIntegrityInfo data = info.getData();
                        if (data != null) {
                            return data;
                        }
                    }
                }

            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }
}
