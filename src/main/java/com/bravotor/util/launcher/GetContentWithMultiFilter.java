/*
 * Content contract that accepts several MIME types given as one semicolon-separated string.
 */
package com.bravotor.util.launcher;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.annotation.NonNull;

public class GetContentWithMultiFilter extends GetContent {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String filters) {
        String[] strings = filters.split(";");
        Intent intent;
        intent = super.createIntent(context, "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, strings);
        return intent;
    }
}
