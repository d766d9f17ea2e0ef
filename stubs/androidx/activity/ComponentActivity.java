// Stand-in for AndroidX ComponentActivity (not served here): a platform Activity with a lifecycle and
// activity-result launchers run on startActivityForResult / requestPermissions.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ComponentActivity extends Activity implements LifecycleOwner, ActivityResultCaller {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final SparseArray<Launcher<?, ?>> launchers = new SparseArray<>();
    // Kept clear of the small request codes the app passes to startActivityForResult itself.
    private int nextRequestCode = 0x40000000;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // There is no lifecycle check here, unlike AndroidX, which throws IllegalStateException
        // when an activity registers after it has reached STARTED.
        Launcher<I, O> launcher = new Launcher<>(nextRequestCode++, contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Launcher<?, ?> launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Launcher<?, ?> launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(RESULT_OK, new Intent()
                    .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                    .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private final class Launcher<I, O> extends ActivityResultLauncher<I> {
        final int requestCode;
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Launcher(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }

        @Override
        public void launch(I input) {
            ActivityResultContract.SynchronousResult<O> known = contract.getSynchronousResult(ComponentActivity.this, input);
            if (known != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onActivityResult(known.getValue()));
                return;
            }
            if (input instanceof IntentSenderRequest) {
                IntentSenderRequest request = (IntentSenderRequest) input;
                try {
                    startIntentSenderForResult(request.getIntentSender(), requestCode, request.getFillInIntent(),
                            request.getFlagsMask(), request.getFlagsValues(), 0);
                } catch (IntentSender.SendIntentException e) {
                    // This stub delivers null data here. AndroidX delivers an intent carrying the
                    // SendIntentException.
                    new Handler(Looper.getMainLooper()).post(() -> deliver(RESULT_CANCELED, null));
                }
                return;
            }
            Intent intent = contract.createIntent(ComponentActivity.this, input);
            if (RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void unregister() {
            launchers.remove(requestCode);
        }

        @Override
        public ActivityResultContract<I, ?> getContract() {
            return contract;
        }
    }
}
