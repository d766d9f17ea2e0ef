/*
 * Selects paywall content and styling by the package name cached in payPackageName.
 * setPayPackagesName reads that name from ApplicationConfigUtils and must run before the getters
 * for them to reflect the current app. Each getter checks the same two hard-coded package names.
 * When the name matches neither, each falls back to the same values as its first branch, except
 * getDesc, which then returns an empty list.
 */
package com.bravotor.plat.communication.util;

import android.text.TextUtils;

import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.config.Entity.FunctionDesc;
import com.bravotor.util.ApplicationConfigUtils;

import java.util.ArrayList;

public class PayScreenUtils {

    /**
     * Null until setPayPackagesName runs; TextUtils.equals returns false against null, so every
     * getter then takes its fallback.
     */
    public static String payPackageName;

    /**
     * Builds a new list of feature rows, each pairing the app's tick drawable with a string
     * resource: five rows for the first package, four for the second, none otherwise.
     */
    public static ArrayList<FunctionDesc> getDesc(){
        ArrayList<FunctionDesc> functionDesc = new ArrayList<>();
        if (TextUtils.equals(payPackageName, "com.bravotor.voicerecorder")) {
            int icon = R.drawable.ic_tick_red;
            functionDesc.add(new FunctionDesc(icon,R.string.day_free_trial));
            functionDesc.add(new FunctionDesc(icon,R.string.cut_trim_split_edit_audio));
            functionDesc.add(new FunctionDesc(icon,R.string.noise_removal_vocal_removal));
            functionDesc.add(new FunctionDesc(icon,R.string.transcript_speaker_detection_ai_summary));
            functionDesc.add(new FunctionDesc(icon,R.string.voice_changer_continue_to_record));
        } else if (TextUtils.equals(payPackageName, "com.bravotor.translategpt")){
            int icon = R.drawable.ic_tick_blue;
            functionDesc.add(new FunctionDesc(icon,R.string.day_free_trial));
            functionDesc.add(new FunctionDesc(icon,R.string.unlimited_size_of_file_translation));
            functionDesc.add(new FunctionDesc(icon,R.string.voice_ranslation_with_unlimited_conversation));
            functionDesc.add(new FunctionDesc(icon,R.string.chat_with_translateGPT));
        }
        return functionDesc;
    }

    /**
     * Policy text comes from ApplicationConfigUtils per app, using the first app's policy as the
     * fallback.
     */
    public static String getPolicy(){
        if (TextUtils.equals(payPackageName, "com.bravotor.voicerecorder")) {
            return ApplicationConfigUtils.getVRDPolicy();
        } else if (TextUtils.equals(payPackageName, "com.bravotor.translategpt")){
            return ApplicationConfigUtils.getAITPolicy();
        }
        return ApplicationConfigUtils.getVRDPolicy();
    }

    /**
     * Same selection as getPolicy, applied to the team text.
     */
    public static String getTeam(){
        if (TextUtils.equals(payPackageName, "com.bravotor.voicerecorder")) {
            return ApplicationConfigUtils.getVRDTeam();
        } else if (TextUtils.equals(payPackageName, "com.bravotor.translategpt")){
            return ApplicationConfigUtils.getAITTeam();
        }
        return ApplicationConfigUtils.getVRDTeam();
    }

    /**
     * Despite its name, returns a drawable resource id for the pressed button background, not a
     * color value.
     */
    public static int getThemeColor(){
        if (TextUtils.equals(payPackageName, "com.bravotor.voicerecorder")) {
            return R.drawable.button_pressed_red;
        } else if (TextUtils.equals(payPackageName, "com.bravotor.translategpt")){
            return R.drawable.button_pressed_blue;
        }
        return R.drawable.button_pressed_red;
    }

    /**
     * Picks the selected-state drawable for the current app.
     */
    public static int getSelectedDrawable(){
        if (TextUtils.equals(payPackageName, "com.bravotor.voicerecorder")) {
            return R.drawable.lb_cn_ic_selected;
        } else if (TextUtils.equals(payPackageName, "com.bravotor.translategpt")){
            return R.drawable.lb_cn_ic_selected_blue;
        }
        return R.drawable.lb_cn_ic_selected;
    }

    /**
     * Refreshes the cached name; later changes in ApplicationConfigUtils are not seen until this
     * runs again.
     */
    public static void setPayPackagesName(){
        payPackageName = ApplicationConfigUtils.getPackageName();
    }

    /**
     * Picks the selected-corner drawable, with the same package selection and fallback.
     */
    public static int getSelectedCorner() {
        if (TextUtils.equals(payPackageName, "com.bravotor.voicerecorder")) {
            return R.drawable.ic_sub_selected;
        } else if (TextUtils.equals(payPackageName, "com.bravotor.translategpt")){
            return R.drawable.ic_sub_selected_blue;
        }
        return R.drawable.ic_sub_selected;
    }

}
