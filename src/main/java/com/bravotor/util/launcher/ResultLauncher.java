/*
 * Wraps an AndroidX ActivityResultLauncher together with its callback, a key name, a stored launch
 * input and optional handlers and context. Each static factory picks a contract and a
 * ResultLauncherType and goes through register. register creates the wrapper first, then registers
 * the contract with the caller, so every result reaches the callback inside a ResultDateWrapper
 * that carries this wrapper, the result, the type and SUCCESS or CANCEL. A factory must be called
 * while the caller can still register, and launch is called later. The handlers are created
 * lazily, and release quits the background looper.
 */
package com.bravotor.util.launcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.bravotor.util.launcher.crop.CropResult;
import com.bravotor.util.launcher.crop.CropResultContract;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class ResultLauncher<I, O> {

    /**
     * Null right after the constructor when built by register; register fills it in once
     * registration returns.
     */
    public ActivityResultLauncher<I> launcher;
    public final Consumer<ResultDateWrapper<O>> callback;
    /**
     * Identifies this launcher to callers; the constructor puts a random UUID here when null is
     * given.
     */
    public String keyName;
    /**
     * Default input used by launch(); each launch(I) or launch(I, I) call overwrites it.
     */
    public I input;
    /**
     * Second value recorded by launch(I, I); launch() and launch(I) set it to null.
     */
    public I extra;
    public Handler mainHandler, asyncHandler;
    /**
     * Set only through setContext, by the OneDrive, Dropbox, Google Drive and forGetContentOneDrop
     * factories; when non-null, launch asks the contract for an intent first.
     */
    public Context context;

    public ResultLauncher(@Nullable String keyName,
                           ActivityResultLauncher<I> launcher,
                           Consumer<ResultDateWrapper<O>> callback,
                           I input
    ) {
        this.keyName = keyName;
        this.launcher = launcher;
        this.callback = callback;
        this.input = input;

        // Without a name, each instance gets its own random key, so two unnamed launchers never
        // share one.
        if (this.keyName == null) {
            this.keyName = UUID.randomUUID().toString();
        }
    }

    public static ResultLauncher<String, Uri> forGetContentImageResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return forGetContentDataResult(keyName, registry, callback,
                ResultLauncherType.ACTION_GET_CONTENT_IMAGE, "image/*");
    }

    public static ResultLauncher<String, Uri> forGetContentAudioResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return forGetContentDataResult(keyName, registry, callback,
                ResultLauncherType.ACTION_GET_CONTENT_AUDIO, "audio/*");
    }

    public static ResultLauncher<String, Uri> forGetContentVideoResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return forGetContentDataResult(keyName, registry, callback,
                ResultLauncherType.ACTION_GET_CONTENT_VIDEO, "video/*");
    }

    /**
     * A null actionType falls back to ACTION_GET_CONTENT_DOC. dataType becomes the stored input
     * that GetContent receives as its MIME filter when launch() is called.
     */
    public static ResultLauncher<String, Uri> forGetContentDataResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            @Nullable ResultLauncherType actionType,
            String dataType
    ) {
        if (actionType == null) {
            actionType = ResultLauncherType.ACTION_GET_CONTENT_DOC;
        }
        return register(keyName, registry, new ActivityResultContracts.GetContent(),
                callback, actionType, dataType);
    }


    /**
     * OpenDocument takes an array of MIME types, so the filter is wrapped in a one-element array.
     */
    public static ResultLauncher<String[], Uri> forOpenDocumentImageResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return register(keyName, registry, new ActivityResultContracts.OpenDocument(), callback,
                ResultLauncherType.ACTION_OPEN_DOCUMENT_IMAGE, new String[]{"image/*"});
    }

    public static ResultLauncher<String[], Uri> forOpenDocumentAudioResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return register(keyName, registry, new ActivityResultContracts.OpenDocument(), callback,
                ResultLauncherType.ACTION_OPEN_DOCUMENT_AUDIO, new String[]{"audio/*"});
    }

    public static ResultLauncher<String[], Uri> forOpenDocumentVideoResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return register(keyName, registry, new ActivityResultContracts.OpenDocument(), callback,
                ResultLauncherType.ACTION_OPEN_DOCUMENT_VIDEO, new String[]{"video/*"});
    }

    /**
     * A null actionType falls back to ACTION_OPEN_DOCUMENT_DOC; the whole mimeType array is the
     * launch input.
     */
    public static ResultLauncher<String[], Uri> forOpenDocumentDataResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            @Nullable ResultLauncherType actionType,
            String[] mimeType
    ) {
        if (actionType == null) {
            actionType = ResultLauncherType.ACTION_OPEN_DOCUMENT_DOC;
        }
        return register(keyName, registry, new ActivityResultContracts.OpenDocument(),
                callback, actionType, mimeType);
    }

    public static ResultLauncher<String, Uri> forPickVideoResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return forPickDataResult(keyName, registry, callback, ResultLauncherType.ACTION_PICK_VIDEO,
                "video/*");
    }

    public static ResultLauncher<String, Uri> forPickAudioResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return forPickDataResult(keyName, registry, callback, ResultLauncherType.ACTION_PICK_AUDIO,
                "audio/*");
    }

    public static ResultLauncher<String, Uri> forPickDocResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        return forPickDataResult(keyName, registry, callback, ResultLauncherType.ACTION_PICK_DOC,
                "*/*");
    }

    /**
     * Unlike the GetContent factories, the MIME type goes into the contract's constructor and the
     * stored input is null. A null actionType falls back to ACTION_PICK_DOC.
     */
    public static ResultLauncher<String, Uri> forPickDataResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            @Nullable ResultLauncherType actionType,
            String mimeType
    ) {
        if (actionType == null) {
            actionType = ResultLauncherType.ACTION_PICK_DOC;
        }
        return register(keyName, registry, new PickDocumentActivityResultContract(mimeType),
                callback, actionType, null);
    }

    /**
     * The contract gets a null MIME type and the "com.microsoft.skydrive" string. The context is
     * attached afterwards because register has no context parameter.
     */
    public static ResultLauncher<String, Uri> forPickOneDriveResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Context context,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        ResultLauncher<String, Uri> resultLauncher = register(keyName, registry,
                new PickDocumentActivityResultContract(null,
                        "com.microsoft.skydrive"), callback,
                ResultLauncherType.ACTION_PICK_ONE_DRIVE, null);
        resultLauncher.setContext(context);
        return resultLauncher;
    }

    public static ResultLauncher<String, Uri> forPickDropboxResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Context context,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        ResultLauncher<String, Uri> resultLauncher = register(keyName, registry,
                new PickDocumentActivityResultContract(null,
                        "com.dropbox.android"), callback,
                ResultLauncherType.ACTION_PICK_DROPBOX, null);
        resultLauncher.setContext(context);
        return resultLauncher;
    }

    public static ResultLauncher<String, Uri> forPickGoogleDriveResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Context context,
            Consumer<ResultDateWrapper<Uri>> callback
    ) {
        ResultLauncher<String, Uri> resultLauncher = register(keyName, registry,
                new PickDocumentActivityResultContract(null,
                        "com.google.android.apps.docs"), callback,
                ResultLauncherType.ACTION_PICK_GOOGLE_DRIVE, null);
        resultLauncher.setContext(context);
        return resultLauncher;
    }

    /**
     * The given CropResult is stored as the input, so launch() sends it to CropResultContract.
     */
    public static ResultLauncher<CropResult, Uri> forCropImageResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            CropResult cropResult
    ) {
        return register(keyName, registry,
                new CropResultContract(), callback,
                ResultLauncherType.ACTION_CROP, cropResult);
    }

    /**
     * The permission names are the stored input, and the callback receives a map from each name to
     * its grant result.
     */
    public static ResultLauncher<String[], Map<String, Boolean>> forPermissionResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Map<String, Boolean>>> callback,
            String[] input
    ) {
        return register(keyName, registry, new ActivityResultContracts.RequestMultiplePermissions(),
                callback, ResultLauncherType.ACTION_PERMISSION, input);
    }

    /**
     * No input is stored, so launch() would pass null; callers supply a
     * BundleActivityLauncherInputEntity through launch(I).
     */
    public static ResultLauncher<BundleActivityLauncherInputEntity, Bundle> forStartActivityResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Bundle>> callback
    ) {
        return register(keyName, registry, new BundleActivityResultContract(),
                callback, ResultLauncherType.ACTION_BUNDLE_ACTIVITY, null);
    }

    /**
     * Uses the same contract as forGetContentMultiResult; only the type tag reported to the
     * callback differs.
     */
    public static ResultLauncher<String, Uri> forGetContentDoc(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            String mimeType
    ) {
        return register(keyName, registry, new GetContentWithMultiFilter(), callback,
                ResultLauncherType.ACTION_GET_CONTENT_DOC, mimeType);
    }

    public static ResultLauncher<String, Uri> forGetContentMultiResult(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            String mimeType
    ) {
        return register(keyName, registry, new GetContentWithMultiFilter(), callback,
                ResultLauncherType.ACTION_GET_CONTENT_MULTI, mimeType);
    }

    /**
     * Tagged ACTION_OPEN_DOCUMENT, with mimeType as the input; the context is attached after
     * registration.
     */
    public static ResultLauncher<String, Uri> forGetContentOneDrop(
            @Nullable String keyName,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            String mimeType,
            Context context
    ) {
        ResultLauncher<String, Uri> resultLauncher = register(keyName, registry,
                new GetContentWithDrive(), callback,
                ResultLauncherType.ACTION_OPEN_DOCUMENT, mimeType);
        resultLauncher.setContext(context);
        return resultLauncher;
    }

    /**
     * Common path for every factory: builds the wrapper, registers the contract with the caller
     * and links the two. AndroidX expects registerForActivityResult before the caller reaches
     * STARTED.
     */
    public static <I, O> ResultLauncher<I, O> register(
            @Nullable String keyName,
            ActivityResultCaller registry,
            ActivityResultContract<I, O> contract,
            Consumer<ResultDateWrapper<O>> callback,
            ResultLauncherType type,
            I input
    ) {
        // The wrapper has to exist before registration so the result lambda can capture it; its
        // launcher is still null at this point.
        ResultLauncher<I, O> resultLauncher = new ResultLauncher<>(keyName, null, callback, input);

        // A null result is reported as CANCEL and anything else as SUCCESS. For example, backing
        // out of a GetContent picker yields a null Uri and arrives with state CANCEL.
        ActivityResultLauncher<I> launcher = registry.registerForActivityResult(contract, result ->
                callback.accept(new ResultDateWrapper<>(resultLauncher, result, type,
                        result != null ? ResultLauncherState.SUCCESS : ResultLauncherState.CANCEL)));

        // Completes the wrapper; until this runs, launch would fail on the null launcher.
        resultLauncher.setLauncher(launcher);
        return resultLauncher;
    }

    /**
     * The file name is the stored input that CreateDocument receives.
     */
    public static ResultLauncher<String, Uri> forSaveDocumentResult(
            @Nullable String keyName,
            Context context,
            ActivityResultCaller registry,
            Consumer<ResultDateWrapper<Uri>> callback,
            String fileName
    ) {
        // The given callback is not registered directly. It is passed, with the context, into a
        // SaveDocumentCallback, which is registered in its place. The file name is the launch input
        // given to CreateDocument.
        return register(keyName, registry, new ActivityResultContracts.CreateDocument(),
                new SaveDocumentCallback(callback, context), ResultLauncherType.ACTION_SAVE_DOCUMENT,
                fileName);
    }

    public Consumer<ResultDateWrapper<O>> getCallback() {
        return callback;
    }

    public ActivityResultLauncher<I> getLauncher() {
        return launcher;
    }

    public void setLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public String getKeyName() {
        return keyName;
    }

    /**
     * Created on the first call and bound to the main looper; later calls return the same instance
     * until release clears it.
     */
    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /**
     * Run in another thread.
     */
    public Handler getAsyncHandler() {
        // The first call starts a HandlerThread named "Launcher" and binds the handler to its
        // looper. The thread keeps running until release quits that looper.
        if (asyncHandler == null) {
            HandlerThread thread = new HandlerThread("Launcher");
            thread.start();

            asyncHandler = new Handler(thread.getLooper());
        }
        return asyncHandler;
    }

    public void setAsyncHandler(Handler asyncHandler) {
        this.asyncHandler = asyncHandler;
    }

    /**
     * Call this to start the result contract and pass information in the {@code input} needed
     * to launch it.
     */
    public void launch() {
        // Launches with whatever input is currently stored: the factory's input, or the one from
        // the previous launch call.
        launch(input);
    }

    /**
     * Call this to start the result contract and pass information in the {@code input} needed
     * to launch it.
     *
     * @param input Input to launch needed to start a contract for result.
     */
    public void launch(I input) {
        // Records null as the extra value.
        launch(input, null);
    }

    /**
     * Call this to start the result contract and pass information in the {@code input} needed
     * to launch it.
     *
     * @param input Input to launch needed to start a contract for result.
     */
    public void launch(I input, I extra) {
        this.input = input;
        this.extra = extra;
        // When a context is attached, the contract is asked to build the intent for this input
        // before launching; the returned intent is not kept or passed on.
        if (context != null) {
            launcher.getContract().createIntent(context, this.input);
        }
        // Any exception from launch, such as no registration or no matching activity, is printed
        // and swallowed. In that case the callback is never invoked for this attempt.
        try {
            launcher.launch(this.input);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Clears the main and async handlers and quits the async handler's looper.
     */
    public void release() {
        // Pending async work is dropped before the looper quits, and the field is nulled so a
        // later getAsyncHandler call starts a fresh thread.
        if (asyncHandler != null) {
            asyncHandler.removeCallbacksAndMessages(null);
            asyncHandler.getLooper().quit();
            asyncHandler = null;
        }

        // The main looper itself is never quit; only this handler's queued messages are removed.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    /**
     * Stored for the intent step in launch; passing null turns that step off.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
