package com.bravotor.util.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BundleActivityResultContract extends ActivityResultContract<BundleActivityLauncherInputEntity, Bundle> {

    public static final String RESULT_KEY = "RESULT_KEY";
    public static final String DATA_JSON_KEY = "DATA_JSON_KEY";

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, BundleActivityLauncherInputEntity launcherInputEntity) {
        // The explicit class makes the Intent target that activity directly; extras are copied in
        // only when a bundle was given.
        Intent intent = new Intent(context, launcherInputEntity.activityClass);
        Bundle b = launcherInputEntity.inputBundle;
        if (b != null) {
            intent.putExtras(b);
        }
        return intent;
    }
    @Override
    public Bundle parseResult(int resultCode, @Nullable Intent intent) {
        // The result is the returned intent's extras, or an empty Bundle when there are none.
        // RESULT_KEY is then set to whether resultCode was RESULT_OK, overwriting any extra
        // already under that key. For example, RESULT_CANCELED with a null intent yields a Bundle
        // holding only RESULT_KEY=false.
        Bundle b=new Bundle();
        if(intent != null && intent.getExtras() !=null){
            b = intent.getExtras();
        }
        b.putBoolean(RESULT_KEY, resultCode == Activity.RESULT_OK);
        return b;
    }
}
