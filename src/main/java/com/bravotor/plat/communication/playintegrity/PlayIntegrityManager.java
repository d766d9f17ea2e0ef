/*
 * Caches a Play Integrity result in SharedPreferences under one key and answers verdict questions
 * about a parsed result. savePlayIntegrity stores the raw response text. alreadyCheckPlayIntegrity
 * reads it back, parses it into PlayIntegrityInfo, and returns it only while its package name and
 * version code match the running app, clearing the key when they don't. initPlayIntegrity sends a
 * request coded 201 to the business-logic layer. isAccountIntegrity, isDeviceIntegrity and
 * isPlayIntegrity each test one verdict of a parsed result and return false whenever any field on
 * their path is null.
 */
package com.bravotor.plat.communication.playintegrity;

import android.text.TextUtils;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.entity.PlayIntegrityInfo;
import com.bravotor.plat.communication.playintegrity.business.PlayIntegrityManagerBusinessLogic;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;

import java.util.Arrays;

public class PlayIntegrityManager {
    /**
     * The single preferences key that savePlayIntegrity writes and alreadyCheckPlayIntegrity reads
     * and clears.
     */
    public static final String PLAY_INTEGRITY_KEY = "play_integrity";
    /**
     * Filled on the first initPlayIntegrity call if still null. A value assigned from outside
     * beforehand is kept and used instead.
     */
    public IBusinessLogicApi businessLogicApi;
    /**
     * Class name of PlayIntegrityManagerBusinessLogic, passed with the request to
     * businessLogicApi.get.
     */
    public final String businessLogicClassName = PlayIntegrityManagerBusinessLogic.class.getName();

    /**
     * The holder class is initialized on first access, so the shared instance is created lazily,
     * and the JVM's class initialization makes that creation happen once across threads.
     */
    public static PlayIntegrityManager getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * 是否是已经验证过的play完整性验证
     */
    public PlayIntegrityInfo alreadyCheckPlayIntegrity() {
        // A missing key and a null stored value both return null without touching storage.
        if (!SharedPreferencesUtils.hasKeyValue(Constants.getInstance().getContext(), PLAY_INTEGRITY_KEY)) {
            return null;
        }
        String value = SharedPreferencesUtils.getString(Constants
                .getInstance()
                .getContext(), PLAY_INTEGRITY_KEY, null);
        if (value == null) {
            return null;
        }
        try {
            // If fromJson throws, the empty catch makes the method return null and skips the clear
            // below. The stored text then stays and is parsed again on the next call.
            PlayIntegrityInfo playIntegrityInfo = JsonUtil.getInstance().fromJson(value, PlayIntegrityInfo.class);
            if (playIntegrityInfo != null) {
                // Package and version must both match as text. For example, if
                // DeviceUtils.getVersion yields 57, String.valueOf gives "57", and the stored
                // versionCode must be exactly "57". After an app update the cached result
                // therefore no longer passes.
                if (playIntegrityInfo.tokenPayloadExternal != null
                        && playIntegrityInfo.tokenPayloadExternal.appIntegrity != null
                        && TextUtils.equals(Constants.getInstance().getContext().getPackageName(), playIntegrityInfo.tokenPayloadExternal.appIntegrity.packageName)
                        && TextUtils.equals(String.valueOf(DeviceUtils.getVersion(Constants.getInstance().getContext(),
                        Constants.getInstance().getContext().getPackageName())), playIntegrityInfo.tokenPayloadExternal.appIntegrity.versionCode)) {
                    return playIntegrityInfo;
                }
            }
            // Reached when parsing gives null or the package or version check fails, so a result
            // recorded for another package name or version code is removed.
            SharedPreferencesUtils.clearKeyValue(Constants.getInstance().getContext(), PLAY_INTEGRITY_KEY);
        } catch (Exception ignored) {
        }
        return null;
    }

    public void initPlayIntegrity(){
        if (businessLogicApi == null){
            businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        }
        // Request code 201 with every other argument null, so the code alone selects the work.
        BusinessRequest businessRequest = new BusinessRequest(201, null, null, null, null);
        try {
            businessLogicApi.get(businessLogicClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    public boolean isAccountIntegrity(PlayIntegrityInfo playIntegrityInfo) {
        // TextUtils.equals with a non-null constant returns false for a null verdict, so a missing
        // appLicensingVerdict counts as not meeting account integrity.
        if (playIntegrityInfo != null && playIntegrityInfo.tokenPayloadExternal != null
                && playIntegrityInfo.tokenPayloadExternal.accountDetails != null) {
            if (TextUtils.equals(playIntegrityInfo.tokenPayloadExternal.accountDetails.appLicensingVerdict
                    , "MEETS_ACCOUNT_INTEGRITY")) {
                return true;
            }
        }
        return false;
    }


    public boolean isDeviceIntegrity(PlayIntegrityInfo playIntegrityInfo) {
        if (playIntegrityInfo != null && playIntegrityInfo.tokenPayloadExternal != null
                && playIntegrityInfo.tokenPayloadExternal.deviceIntegrity != null
                && playIntegrityInfo.tokenPayloadExternal.deviceIntegrity.deviceRecognitionVerdict != null) {
            // True when MEETS_DEVICE_INTEGRITY is among the device recognition verdict entries,
            // whatever other labels appear beside it.
            return Arrays.asList(playIntegrityInfo.tokenPayloadExternal.deviceIntegrity.deviceRecognitionVerdict)
                    .contains("MEETS_DEVICE_INTEGRITY");

        }
        return false;
    }

    public boolean isPlayIntegrity(PlayIntegrityInfo playIntegrityInfo) {
        // Uses the same package-name and version-code match as alreadyCheckPlayIntegrity, so a
        // result from another build fails here even if the app verdict is PLAY_RECOGNIZED.
        if (playIntegrityInfo != null && playIntegrityInfo.tokenPayloadExternal != null
                && playIntegrityInfo.tokenPayloadExternal.appIntegrity != null
                && TextUtils.equals(Constants.getInstance().getContext().getPackageName(), playIntegrityInfo.tokenPayloadExternal.appIntegrity.packageName)
                && TextUtils.equals(String.valueOf(DeviceUtils.getVersion(Constants.getInstance().getContext(),
                Constants.getInstance().getContext().getPackageName())), playIntegrityInfo.tokenPayloadExternal.appIntegrity.versionCode)) {
            // Calling equals on the constant keeps a null appRecognitionVerdict from throwing; it
            // simply returns false.
            if ("PLAY_RECOGNIZED".equals(playIntegrityInfo.tokenPayloadExternal.appIntegrity.appRecognitionVerdict)) {
                return true;
            }
        }
        return false;
    }

    public void savePlayIntegrity(String bodyString){
        // Overwrites any earlier value with the raw text, unvalidated. alreadyCheckPlayIntegrity
        // later expects it to parse as PlayIntegrityInfo JSON and discards it when the package
        // name or version code does not match.
        SharedPreferencesUtils.putString(Constants
                .getInstance()
                .getContext(), PLAY_INTEGRITY_KEY, bodyString);
    }


    /**
     * Public holder whose static field is initialized when the class is first used. Reading
     * instance through getInstance or directly gives the same object.
     */
    public static final class SingletonHolder{
        public static final PlayIntegrityManager instance = new PlayIntegrityManager();
    }
}
