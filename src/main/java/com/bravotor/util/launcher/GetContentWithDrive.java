/*
 * Content contract whose intent opens documents of the Word .docx MIME type; the input string does
 * not affect the returned intent.
 */
package com.bravotor.util.launcher;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.annotation.NonNull;

public class GetContentWithDrive extends GetContent {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String input) {
        super.createIntent(context, input);
        // OPEN_DOCUMENT goes through the system document picker instead of a plain content
        // request.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        return intent;
    }
}
