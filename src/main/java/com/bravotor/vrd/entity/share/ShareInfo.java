/*
 * Pairs where a share started with what kind of share it is, both as int codes from the nested
 * ShareFrom and ShareType constant sets.
 */
package com.bravotor.vrd.entity.share;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private static final long serialVersionUID = 1588659520817779846L;
    public int shareFrom;
    public int shareType;

    /**
     * The second argument is stored in shareType, and nothing checks either value against the
     * listed constants.
     */
    public ShareInfo(int shareFrom, int type) {
        this.shareFrom = shareFrom;
        this.shareType = type;
    }

    /**
     * 来源
     */
    public interface ShareFrom {
        int SHARE_FROM_MAIN = 1;
        int SHARE_FROM_TTS = 2;
        int SHARE_FROM_VOCAL_REMOVE = 3;
        int SHARE_FROM_CHANGER = 4;
        int SHARE_FROM_TRANSCRIPT = 5;
    }

    /**
     * 分享类型
     */
    public interface ShareType {
        int SHARE_TYPE_SHARE_TO = 1;
        int SHARE_TYPE_SAVE = 2;
        int SHARE_TYPE_UPLOAD_TO_DRIVE = 3;
        int SHARE_TYPE_GMAIL = 4;
        int SHARE_TYPE_SET_AS = 5;
        int SHARE_TYPE_OPEN_WITH = 6;
    }
}
