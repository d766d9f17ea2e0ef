/*
 * Routes agent chat requests by request code to an AgentChatModule bound in onCreate. The set
 * method starts chat actions, and syncGet answers language and report-status queries with a direct
 * return value. Listener registration, get and syncSet do nothing here, so syncSet always returns
 * null.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.vrd.business.transcript.AgentChatModule;

public class AgentChatLogic extends BusinessLogicImp {

    /**
     * Each dispatch method compares only against its own code class: set against SetRequestCode
     * and syncGet against SyncGetRequestCode. Values therefore only need to be unique inside one
     * class.
     */
    public static final class RegisterRequestCode {
        public static final int REGISTER_LISTENER = 100;
    }

    public static final class SetRequestCode {

        public static final int SET_INIT_CHATS = 1;
        public static final int SEND_MESSAGE = 2;
        public static final int STOP_GENERTAE = 3;
        public static final int COPY_CONTENT = 4;
        public static final int REFRESH_CONTENT = 5;
        public static final int DING_CONTENT = 6;

        public static final int RE_UPLOAD_VOICE = 7;

        public static final int STOP_UPLOAD = 8;

        public static final int SAVE_CONTENT_TO_URI = 9;

    }

    public static final class SyncSetRequestCode {

    }

    public static final class SyncGetRequestCode {

        public static final int GET_AUDIO_LANGUAGE = 200;
        public static final int GET_REPORT_SUCCESS = 201;

        public static final int GET_UN_REPORT_TIME = 202;


    }


    /**
     * Stays null if bindModule throws in onCreate. Every set and syncGet branch calls it, so
     * onCreate must have completed first.
     */
    public AgentChatModule chatModule;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            chatModule = bindModule(AgentChatModule.class);
        } catch (BusinessLogicException e) {
            // The failure is only printed, so the logic object is still created without its
            // module.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void registerListener(IRequest iRequest) throws BusinessLogicException {

    }

    @Override
    public void unregisterListener(IRequest iRequest) throws BusinessLogicException {

    }

    @Override
    public void get(IRequest iRequest) throws BusinessLogicException {

    }

    @Override
    public void set(IRequest iRequest) throws BusinessLogicException {
        // A code with no matching case is ignored without any error or callback.
        switch (iRequest.getRequestCode()) {
            case SetRequestCode.SET_INIT_CHATS:
                chatModule.initChats(iRequest);
                break;
            case SetRequestCode.SEND_MESSAGE:
                // The parameter must be a String or null; any other type makes this cast throw
                // ClassCastException.
                String content = (String) iRequest.getParam();
                chatModule.sendMessage(content);
                break;

            case SetRequestCode.STOP_GENERTAE:
                chatModule.stopGenerate();
                break;
            case SetRequestCode.REFRESH_CONTENT:
                // REFRESH_CONTENT and DING_CONTENT both expect the AgentChatInfo of the chat entry
                // as the parameter.
                chatModule.refreshContent((AgentChatInfo) iRequest.getParam());
                break;
            case SetRequestCode.DING_CONTENT:
                chatModule.dingContent((AgentChatInfo) iRequest.getParam());
                break;
            case SetRequestCode.RE_UPLOAD_VOICE:
                chatModule.reUploadVoice();
                break;
            case SetRequestCode.STOP_UPLOAD:
                chatModule.stopUpload();
                break;
            case SetRequestCode.SAVE_CONTENT_TO_URI:
                chatModule.stopUpload();
                break;
        }
    }

    @Override
    public Object syncGet(IRequest iRequest) throws BusinessLogicException {

        // Each branch passes the whole request so that the module reads its own parameter; an
        // unknown code falls through to the null return below.
        switch (iRequest.getRequestCode()) {
            case SyncGetRequestCode.GET_AUDIO_LANGUAGE:
                return chatModule.getAudioLanguageInfo(iRequest);
            case SyncGetRequestCode.GET_REPORT_SUCCESS:
                return chatModule.isReportSuccess(iRequest);
                case SyncGetRequestCode.GET_UN_REPORT_TIME:
                return chatModule.getUnReportTime(iRequest);

        }


        return null;
    }

    @Override
    public Object syncSet(IRequest iRequest) throws BusinessLogicException {

        return null;
    }
}
