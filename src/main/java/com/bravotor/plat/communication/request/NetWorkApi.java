/*
 * Collects the server endpoints used by the request layer as constants: base hosts, relative API
 * paths added after those hosts, and prefix and tail pieces for absolute URLs built around ids.
 * Interface fields are implicitly public static final, so every caller shares the same values.
 */
package com.bravotor.plat.communication.request;

import com.bravotor.util.ApplicationConfigUtils;

public interface NetWorkApi {
    int API_VERSION = 600;
    /** 接口 */
    String TRANSLATE_URL = ApplicationConfigUtils.isDebug() ? "https://test.vendor.example/" : "https://atapi.vendor.example/";
    String RECORDER_SERVER_URL = ApplicationConfigUtils.isDebug() ? "https://vrapi2.vendor.example/" : "https://vrapi.vendor.example/";
    /**
     * Relative paths like this one have no leading slash, while the base hosts end with one, so
     * plain concatenation gives a single separator.
     */
    String SERVER_URL_GET_API_GET_TOKEN= "api/getToken";
    String SERVER_URL_GET_API_GET_UPLOAD_PATH = "api/getUploadPath";
    String SERVER_URL_GET_UPLOAD_URL = "/api/s3/s3_uploadurl";
    String SERVER_URL_GET_API_SYS_PARAMS = "api/sysParams";
    String SERVER_URL_POST_API_APP_INTEGRITY = "api/appIntegrity";
    String TRANSLATE_URL_POST_API_TXT_TRANSLATE = "translate/engine";
    String TRANSLATE_URL_POST_API_DELETE_FILE = "api/deleteTranslateFile";
    String SERVER_URL_TRANSLATE = "https://ttapi.vendor.example/";
    String SERVER_URL_POST_API_STAR_TRANSLATE = "api/startTranslate";
    String SERVER_URL_POST_API_GET_TRANSLATE_CONTENT = "api/getTranslateResult";
    String SERVER_URL_POST_API_TXT_SUMMARY = "api/chat/gpt";
    String SERVER_URL_POST_API_GET_ROLE_INFO = "api/chat/bots";
    String SERVER_URL_POST_API_GET_ROLE_CHAT = "api/chat/answer";

    String CHAT_SERVER_URL = ApplicationConfigUtils.isDebug() ? "https://test2.product.example/" : "https://vrapi.vendor.example/";
    String GPT_URL_CHAT_TRANSLATE = "api/chat/chat-translate";
    String GPT_URL_TEXT_TRANSLATE = "api/chat/text-translate";
    String GPT_URL_LANGUAGE_LIST = "api/vosk-models";
    String GPT_URL_DOC_TRANSLATE = "api/chat/doc-translate";
    String GPT_URL_DOC_TRANSLATE_CHECK = "api/chat/doc-translate-check";
    String GPT_URL_FILLER_WORDS = "api/chat/filler-words";

    /**
     * Each prefix ends with a slash and each tail begins with one, so an id segment goes between
     * consecutive pieces when they are concatenated into a full URL.
     */
    String GET_SHARE_LINK = "https://graph.microsoft.com/v1.0/sites/";
    String GET_SHARE_LINK_TAIL = "/drive/items/";
    String GET_SHARE_LINK_TAIL2 = "/createLink";

    String GET_TOKEN = "https://login.microsoftonline.com/";
    String GET_TOKEN_TAIL = "/oauth2/v2.0/token";

    String GET_UPLOAD_PATH = "https://graph.microsoft.com/v1.0/users/";
    String GET_UPLOAD_PATH_TAIL = "/drive/root:/voicerecorder/";
    String GET_UPLOAD_PATH_TAIL2 = ":/createUploadSession";

    String GEMINI_CHAT = "api/vertex/create_task";
    String GPT_TRANSCRIPT_FORMAT = "api/chat/format";
    String GPT_TRANSCRIPT_CORRECT = "api/chat/fix-spelling-grammar";
    String GPT_TRANSCRIPT_TRANSLATE = "api/chat/translate";
    String GPT_TRANSCRIPT_REWRITE = "api/chat/rewrite";

    String GET_UPLOAD_URl = "api/vertex/upload_url";
    String CHUNK_COMPLETE_UPLOAD = "api/vertex/upload_merge";
    String GEMINI_CACHE_EXIST = "api/vertex/file_exist";
    String POLLING_TASK_RESULT = "api/vertex/polling_task_result";

    String MOCK_GPT_RESULT = "https://mock.vendor.example/";
}
