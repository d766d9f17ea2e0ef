/*
 * Holds settings for one voice record: its own Long id, a voiceInfoId Long, three int flags, a
 * float speed and thirteen alternate String fields, alternate1 to alternate13. The flags are ints,
 * not booleans, and nothing in the class limits them to 0 and 1. Values arrive either one by one
 * through setters after the empty constructor, or all at once through the nineteen-argument
 * constructor, which assigns its parameters in declaration order. Apart from toString, the class
 * has no logic beyond getters and setters.
 */
package com.bravotor.vrd.entity;

public class VoiceSettingInfo {

    /**
     * Boxed Long, so it can be null. The primitive fields below cannot be null and default to 0
     * instead.
     */
    public Long id;
    public Long voiceInfoId;
    /**
     * Stored as an int, so any value is accepted, including negatives or values above 1.
     */
    public int isNoiseReduction;
    public int isLoop;
    public int isSkip;
    /**
     * Defaults to 0.0 with the empty constructor, not to 1.
     */
    public float speed;

    /**
     * Nothing in this class reads these thirteen fields beyond the getters, the setters and
     * toString, so their meaning depends entirely on the callers.
     */
    public String alternate1;
    public String alternate2;
    public String alternate3;
    public String alternate4;
    public String alternate5;
    public String alternate6;
    public String alternate7;
    public String alternate8;
    public String alternate9;
    public String alternate10;
    public String alternate11;
    public String alternate12;
    public String alternate13;

    /**
     * Leaves id and voiceInfoId null, the three ints and speed at 0, and every alternate null.
     */
    public VoiceSettingInfo() {}

    /**
     * The arguments are positional. Swapping two alternates or two of the int flags still compiles
     * but stores the values in the wrong fields, so keep the order: id, voiceInfoId,
     * isNoiseReduction, isLoop, isSkip, speed, then alternate1 to alternate13.
     */
    public VoiceSettingInfo(Long id, Long voiceInfoId, int isNoiseReduction, int isLoop, int isSkip, float speed, String alternate1, String alternate2, String alternate3, String alternate4, String alternate5, String alternate6, String alternate7, String alternate8, String alternate9, String alternate10, String alternate11, String alternate12, String alternate13) {
        this.id = id;
        this.voiceInfoId = voiceInfoId;
        this.isNoiseReduction = isNoiseReduction;
        this.isLoop = isLoop;
        this.isSkip = isSkip;
        this.speed = speed;
        this.alternate1 = alternate1;
        this.alternate2 = alternate2;
        this.alternate3 = alternate3;
        this.alternate4 = alternate4;
        this.alternate5 = alternate5;
        this.alternate6 = alternate6;
        this.alternate7 = alternate7;
        this.alternate8 = alternate8;
        this.alternate9 = alternate9;
        this.alternate10 = alternate10;
        this.alternate11 = alternate11;
        this.alternate12 = alternate12;
        this.alternate13 = alternate13;
    }

    /**
     * The getters and setters are ordered alphabetically, so alternate10 to alternate13 sit
     * between alternate1 and alternate2.
     */
    public String getAlternate1() {
        return alternate1;
    }

    public String getAlternate10() {
        return alternate10;
    }

    public String getAlternate11() {
        return alternate11;
    }

    public String getAlternate12() {
        return alternate12;
    }

    public String getAlternate13() {
        return alternate13;
    }

    public String getAlternate2() {
        return alternate2;
    }

    public String getAlternate3() {
        return alternate3;
    }

    public String getAlternate4() {
        return alternate4;
    }

    public String getAlternate5() {
        return alternate5;
    }

    public String getAlternate6() {
        return alternate6;
    }

    public String getAlternate7() {
        return alternate7;
    }

    public String getAlternate8() {
        return alternate8;
    }

    public String getAlternate9() {
        return alternate9;
    }

    /**
     * Returns a Long that may be null; unboxing it into a long throws NullPointerException when it
     * is null.
     */
    public Long getId() {
        return id;
    }

    public int getIsLoop() {
        return isLoop;
    }

    public int getIsNoiseReduction() {
        return isNoiseReduction;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Also nullable. A caller assigning it to a primitive long must check for null first.
     */
    public Long getVoiceInfoId() {
        return voiceInfoId;
    }

    public void setAlternate1(String alternate1) {
        this.alternate1 = alternate1;
    }

    public void setAlternate10(String alternate10) {
        this.alternate10 = alternate10;
    }

    public void setAlternate11(String alternate11) {
        this.alternate11 = alternate11;
    }

    public void setAlternate12(String alternate12) {
        this.alternate12 = alternate12;
    }

    public void setAlternate13(String alternate13) {
        this.alternate13 = alternate13;
    }

    public void setAlternate2(String alternate2) {
        this.alternate2 = alternate2;
    }

    public void setAlternate3(String alternate3) {
        this.alternate3 = alternate3;
    }

    public void setAlternate4(String alternate4) {
        this.alternate4 = alternate4;
    }

    public void setAlternate5(String alternate5) {
        this.alternate5 = alternate5;
    }

    public void setAlternate6(String alternate6) {
        this.alternate6 = alternate6;
    }

    public void setAlternate7(String alternate7) {
        this.alternate7 = alternate7;
    }

    public void setAlternate8(String alternate8) {
        this.alternate8 = alternate8;
    }

    public void setAlternate9(String alternate9) {
        this.alternate9 = alternate9;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public void setIsNoiseReduction(int isNoiseReduction) {
        this.isNoiseReduction = isNoiseReduction;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVoiceInfoId(Long voiceInfoId) {
        this.voiceInfoId = voiceInfoId;
    }

    @Override
    public String toString() {
        // Lists all nineteen fields and wraps each alternate in quotes, so a null alternate1
        // prints as alternate1='null'.
        return "VoiceSettingInfo{" +
                "id" + id +
                "voiceInfoId=" + voiceInfoId +
                ", isNoiseReduction=" + isNoiseReduction +
                ", isLoop=" + isLoop +
                ", isSkip=" + isSkip +
                ", speed=" + speed +
                ", alternate1='" + alternate1 + '\'' +
                ", alternate2='" + alternate2 + '\'' +
                ", alternate3='" + alternate3 + '\'' +
                ", alternate4='" + alternate4 + '\'' +
                ", alternate5='" + alternate5 + '\'' +
                ", alternate6='" + alternate6 + '\'' +
                ", alternate7='" + alternate7 + '\'' +
                ", alternate8='" + alternate8 + '\'' +
                ", alternate9='" + alternate9 + '\'' +
                ", alternate10='" + alternate10 + '\'' +
                ", alternate11='" + alternate11 + '\'' +
                ", alternate12='" + alternate12 + '\'' +
                ", alternate13='" + alternate13 + '\'' +
                '}';
    }
}
