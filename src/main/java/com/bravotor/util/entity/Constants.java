/*
 * Process-wide singleton holding the application Context and package name. It is filled by the
 * setters or the public fields and read elsewhere, for example by the update manager's time-based
 * check. Both values stay null until set.
 */
package com.bravotor.util.entity;

import android.content.Context;

public class Constants {
    public static Constants getInstance(){
        // Holder-class idiom, so the instance is built once, on the first call.
        return ConstantsHolder.instance;
    }
    public Context context;
    public String packageName;
    public static final boolean IS_WATCH=false;
    public static final String CONTENT_TYPE_JSON = "application/json";
    public Context getContext(){
        return context;
    }
    public String getPackageName(){
        return this.packageName;
    }
    public void setContext(Context context){
        this.context=context;
    }
    public void setPackageName(String packageName){
        this.packageName=packageName;
    }

    public static final class ConstantsHolder{
        public static final Constants instance=new Constants();
    }
}
