/*
 * Decides whether a paid feature must be gated behind a subscription, using PayUtils' subscription
 * and quota state plus usage records kept in SharedPreferences. Per-feature counters are keyed by
 * the type string, raised by addFunUseTimes, and compared with
 * PayUtils.getTransitInterceptFuncCount in isThisFunNeedSub. Speaker detection instead stores the
 * set of processed audio keys through saveSpeakerTransAudio, and isSpeakerFunNeedSub measures that
 * set. A check only sees uses recorded before it, and each gate can open a subscription page when
 * isNeedOpen is true.
 */
package com.bravotor.vrd.ui.extractor.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;

import java.util.HashSet;
import java.util.Set;

public class TranscriptSubHelpUtil {
    /**
     * Each value equals its name and serves directly as a SharedPreferences key.
     * TYPE_TRANS_SPEAKER holds the string set of processed audio keys rather than a counter.
     */
    public interface ITranscriptInterceptType{
        public static final String TYPE_TRANS_CORRECT = "TYPE_TRANS_CORRECT";
        public static final String TYPE_TRANS_TAKEAWAY = "TYPE_TRANS_TAKEAWAY";
        public static final String TYPE_TRANS_REWRITE = "TYPE_TRANS_REWRITE";
        public static final String TYPE_TRANS_TRANSLATE = "TYPE_TRANS_TRANSLATE";
        public static final String TYPE_TRANS_TODO_LIST = "TYPE_TRANS_TODO_LIST";
        public static final String TYPE_TRANS_SUMMARY = "TYPE_TRANS_SUMMARY";
        public static final String TYPE_TRANS_FORMAT = "TYPE_TRANS_FORMAT";
        public static final String TYPE_TRANS_SHARE = "TYPE_TRANS_SHARE";
        public static final String TYPE_TRANS_SPEAKER = "TYPE_TRANS_SPEAKER";
        public static final String TYPE_GEMINI = "TYPE_GEMINI";
    }


    /**
     * Subscribers always get false. Otherwise the stored count for type, or 0 if none was
     * recorded, is compared with the free limit: with a limit of 3, counts 0 to 2 return false and
     * 3 returns true. The page with code "12000" opens only when isNeedOpen is true, but true is
     * returned either way.
     */
    public static boolean isThisFunNeedSub(Context context, String type, boolean isNeedOpen){
        boolean bRet = false;
        if (PayUtils.isSubscribed()) {
            bRet = false;
        } else {
            int nCount = SharedPreferencesUtils.getInt(VrdApplication.getInstance(),type,0);
            if(nCount>=PayUtils.getTransitInterceptFuncCount()){
                if(isNeedOpen) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_SHOW_AD", true);
                    bundle.putBoolean("IS_SHOW_ANIM", false);
                    PayConfigManager.getInstance().openSubPage(context, "12000", bundle);
                }
                bRet = true;
            }else{
                bRet=false;
            }
        }
        return bRet;
    }

    /**
     * SKU type 2 checks Gemini time first and, if that does not gate, falls through to the
     * total-time check that type 3 uses. Other SKU types never gate. Opening the page and
     * returning true share one condition, so with isNeedOpen false the result is always false.
     */
    public static boolean isGeminiNeedSub(Context context,boolean isNeedOpen,long useTime){
        boolean bRet = false;
        switch (PayUtils.getSKUType()){
            case 2:{
                if(PayUtils.getAvailableGeminiTime()<=0 && isNeedOpen){
                    PayConfigManager.getInstance().openSubPageNew(context);
                    bRet = true;
                    break;
                }
                // falls through to the total time check
            }
            case 3:
                if(PayUtils.getAvailableNewTotalTime()<=0 && isNeedOpen){
                    PayConfigManager.getInstance().openSubPageNew(context);
                    bRet = true;
                }
                break;
        }
        return bRet;
    }

    /**
     * An audio whose key is already in the speaker set is never gated, so re-running detection on
     * it is free. A new or empty key is gated once the set holds the free limit; with a limit of 2
     * and the set {a, b}, key a returns false and key c returns true.
     */
    public static boolean isSpeakerFunNeedSub(Activity activity, boolean isNeedOpen, String key){
        boolean bIsNeedSub = false;
        if (PayUtils.isSubscribed()) {
            bIsNeedSub = false;
        } else {
            Set<String> transLateSet = SharedPreferencesUtils.getStringSet(VrdApplication.getInstance(),
                    ITranscriptInterceptType.TYPE_TRANS_SPEAKER, new HashSet<String>());
            if(!TextUtils.isEmpty(key)&&transLateSet.contains(key)){
                LogUtil.i("TranscriptSubHelpUtil", "isSpeakerFunNeedSub: " + key);
                bIsNeedSub = false;
            }else{
                if(transLateSet.size()>=PayUtils.getTransitInterceptFuncCount()){
                    if(isNeedOpen) {
                        PayConfigManager.getInstance().openSubPageNew(activity);
                    }
                    bIsNeedSub = true;
                }else{
                    bIsNeedSub=false;
                }
            }
        }
    return bIsNeedSub;

    }

    /**
     * Writes back only for a new key, so recording the same audio twice leaves the set, and the
     * size compared against the limit, unchanged.
     */
    public static void saveSpeakerTransAudio(String key){
        Set<String> transLateSet = SharedPreferencesUtils.getStringSet(VrdApplication.getInstance(),
                ITranscriptInterceptType.TYPE_TRANS_SPEAKER, new HashSet<String>());
        if(!transLateSet.contains(key)){
            transLateSet.add(key);
            SharedPreferencesUtils.putStringSet(VrdApplication.getInstance(),
                    ITranscriptInterceptType.TYPE_TRANS_SPEAKER,transLateSet);
        }
    }



    /**
     * Increments by reading then writing; an unseen type starts at 0 and is stored as 1.
     */
    public static void addFunUseTimes(String type){
        int nCount = SharedPreferencesUtils.getInt(VrdApplication.getInstance(),type,0);
        SharedPreferencesUtils.putInt(VrdApplication.getInstance(),type,nCount+1);
    }

}
