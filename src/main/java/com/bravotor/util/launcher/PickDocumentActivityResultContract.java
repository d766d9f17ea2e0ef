package com.bravotor.util.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotor.util.R;
import com.bravotor.util.ToastUtils;

/**
 * 文档提取器
 */
public class PickDocumentActivityResultContract extends ActivityResultContract<String, Uri> {
    /**
     * mimeType is final. packageName can be changed after construction and is read on every
     * createIntent.
     */
    public final String mimeType;
    public String packageName;

    public PickDocumentActivityResultContract(String mimeType) {
        this.mimeType = mimeType;
    }

    public PickDocumentActivityResultContract(String mimeType, String packageName) {
        this.mimeType = mimeType;
        this.packageName = packageName;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String input) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType != null ? mimeType : "*/*");
        // Only when packageName is set is the intent restricted to that package, which must be
        // installed.
        if(!TextUtils.isEmpty(packageName))
        {
            intent.setPackage(packageName);
            // If that package has no launch intent, a toast is shown and the intent is returned
            // as is; launches through a registry are answered by getSynchronousResult instead.
            if(context.getPackageManager().getLaunchIntentForPackage(packageName)==null)
            {
                ToastUtils.showShort(context,R.string.please_install_app_first);
                return intent;
            }

        }
        return intent;
    }

    @Nullable
    @Override
    public SynchronousResult<Uri> getSynchronousResult(@NonNull Context context, String input) {
        if(!TextUtils.isEmpty(packageName) && context.getPackageManager().getLaunchIntentForPackage(packageName)==null)
        {
            ToastUtils.showShort(context,R.string.please_install_app_first);
            return new SynchronousResult<>(null);
        }
        return null;
    }

    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled pick and a missing intent both yield null, so callers must handle a null
        // Uri.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }

        return intent.getData();
    }

}
