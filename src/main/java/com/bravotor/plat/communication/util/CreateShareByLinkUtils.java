/*
 * Publishes a local audio file through the Graph drive API in three steps: a client-credentials
 * token request, an upload-session request followed by one PUT of the file, and a request for an
 * anonymous view link. Each method builds its request through the shared HttpManager and parses
 * the JSON body with JsonUtil into a bean. It returns null when the status is not successful, the
 * body parses to null, or an HttpException is caught and logged. getAccessToken yields the bearer
 * token that createUploadLink and getShareLink send in the Authorization header.
 */
package com.bravotor.plat.communication.util;

import com.bravotor.plat.communication.entity.sharebylink.CreateTokenBean;
import com.bravotor.plat.communication.entity.sharebylink.GetItemIdBean;
import com.bravotor.plat.communication.entity.sharebylink.GetShareByLink;
import com.bravotor.plat.communication.entity.sharebylink.GetTokenBean;
import com.bravotor.plat.communication.entity.sharebylink.GetUploadLinkBean;
import com.bravotor.plat.communication.entity.sharebylink.ShareByLinkBean;
import com.bravotor.plat.communication.http.HttpManager;
import com.bravotor.plat.communication.http.builder.OtherRequestBuilder;
import com.bravotor.plat.communication.http.builder.PostFormBuilder;
import com.bravotor.plat.communication.http.builder.PostStringBuilder;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.util.DataUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CreateShareByLinkUtils {

    /**
     * Lazy singleton holder: the JVM initialises INSTANCE only when getInstance first touches this
     * class, and class initialisation runs once even under concurrent calls.
     */
    public static final class CreateShareByLinkUtilsHolder {
        public static final CreateShareByLinkUtils INSTANCE = new CreateShareByLinkUtils();
    }

    public static CreateShareByLinkUtils getInstance() {
        return CreateShareByLinkUtilsHolder.INSTANCE;
    }

    /**
     * Asks for an upload session for fileName under the voicerecorder folder of the drive root,
     * sending an empty body, then passes the returned uploadUrl and filePath to uploadFile and
     * returns its result. Any HttpException from either request, including the one uploadFile
     * throws, is logged here and turned into null.
     */
    public GetItemIdBean createUploadLink(String token, String fileName, String filePath) {
        try {
            HiResponse response = HttpManager.getHttpApi().postString()
                    .contentType("application/json")
                    .addHeader("Authorization", "Bearer " + token)
                    .url("https://graph.microsoft.com/v1.0/users/YOUR_USER_ID/drive/root:/voicerecorder/" + fileName + ":/createUploadSession")
                    .content("")
                    .execute();
            if (response.isSuccessful()) {
                String json = response.getBody().string();
                GetUploadLinkBean getUploadLinkBean = JsonUtil.getInstance().fromJson(json, GetUploadLinkBean.class);
                if (getUploadLinkBean != null) {
                    return uploadFile(getUploadLinkBean.uploadUrl, filePath);
                }
            }
        } catch (HttpException e) {
            LogUtil.d("CreateShareByLinkUtils", "createUploadLink: " + e.getMessage());
        }
        return null;
    }

    /**
     * Requests an app-only access token by form POST to the tenant's v2.0 token endpoint, sending
     * the four fields copied from createTokenBean. Returns access_token from the parsed reply, or
     * null on a failed status, an unparsable body or an HttpException. A non-success status is
     * logged with the response message.
     */
    public String getAccessToken(CreateTokenBean createTokenBean, String tenant_id) {
        LogUtil.d("CreateShareByLinkUtils", "getAccessToken: " + createTokenBean.scope);
        Map<String, String> params = new HashMap<>();
        params.put("client_id", createTokenBean.client_id);
        params.put("client_secret", createTokenBean.client_secret);
        params.put("scope", createTokenBean.scope);
        params.put("grant_type", createTokenBean.grant_type);

        try {
            HiResponse hiResponse = HttpManager.getHttpApi().postForm().contentType("application/x-www-form-urlencoded").url("https://login.microsoftonline.com/" + tenant_id + "/oauth2/v2.0/token").params(params).execute();
            if (hiResponse.isSuccessful()) {
                String json = hiResponse.getBody().string();
                LogUtil.d("CreateShareByLinkUtils", "getAccessToken: success");
                GetTokenBean getTokenBean = JsonUtil.getInstance().fromJson(json, GetTokenBean.class);
                if (getTokenBean != null) {
                    return getTokenBean.access_token;
                }
            } else {
                LogUtil.d("CreateShareByLinkUtils", "getAccessToken failed: " + hiResponse.getMessage());
            }
        } catch (HttpException e) {
            LogUtil.d("CreateShareByLinkUtils", "getAccessToken: " + e.getMessage());
        }
        return null;
    }

    /**
     * Creates a view-only, anonymous sharing link on the given site's drive item, protected by
     * password and set to expire at DataUtils.getOneDayLater(). The bean is serialised to JSON as
     * the POST body, and link.webUrl is read from the parsed reply.
     */
    public String getShareLink(String token, String siteId, String itemId, String password) {
        ShareByLinkBean shareByLinkBean = new ShareByLinkBean();
        shareByLinkBean.type = "view";
        shareByLinkBean.scope = "anonymous";
        shareByLinkBean.password = password;
        shareByLinkBean.expirationDateTime = DataUtils.getOneDayLater();

        try {
            HiResponse hiResponse = HttpManager.getHttpApi().postString()
                    .contentType("application/json")
                    .addHeader("Authorization", "Bearer " + token)
                    .url("https://graph.microsoft.com/v1.0/sites/" + siteId + "/drive/items/" + itemId + "/createLink")
                    .content(JsonUtil.getInstance().toJson(shareByLinkBean))
                    .execute();
            if (hiResponse.isSuccessful()) {
                String json = hiResponse.getBody().string();
                LogUtil.d("CreateShareByLinkUtils", "getShareLink: " + json);
                GetShareByLink getShareByLink = JsonUtil.getInstance().fromJson(json, GetShareByLink.class);
                if (getShareByLink != null) {
                    return getShareByLink.link.webUrl;
                }
            }
        } catch (HttpException e) {
            LogUtil.d("CreateShareByLinkUtils", "getShareLink: " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends the whole file in one PUT to the session URL as audio/wave. Content-Range covers every
     * byte: a 1000-byte file gives "bytes 0-999/1000" with Content-Length 1000. Returns null
     * without any request when the file does not exist, and null on a failed status or unparsable
     * body; an HttpException goes to the caller.
     */
    public GetItemIdBean uploadFile(String uploadUrl, String filePath) throws HttpException {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Length", file.length() + "");
        headers.put("Content-Range", "bytes 0-" + (file.length() - 1) + "/" + file.length());

        HiResponse hiResponse = HttpManager.getHttpApi().put()
                .url(uploadUrl)
                .hearders(headers)
                .body(HiRequest.createBody("audio/wave", file))
                .execute();
        if (hiResponse.isSuccessful()) {
            String json = hiResponse.getBody().string();
            GetItemIdBean getItemIdBean = JsonUtil.getInstance().fromJson(json, GetItemIdBean.class);
            if (getItemIdBean != null) {
                return getItemIdBean;
            }
        } else {
            LogUtil.d("CreateShareByLinkUtils", "uploadFile failed: " + hiResponse.getMessage());
        }
        return null;
    }
}
