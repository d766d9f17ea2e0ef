/*
 * A feedback screen where the user types text, attaches up to three images from the camera or the
 * gallery, and sends everything by email. initData registers the two activity result launchers,
 * and initWidget finds the views and wires the clicks. Tapping the add-image area shows a
 * SettingMethodDialog inside an alert dialog. Its callbacks start a launcher directly, or ask for
 * camera permission first and start the camera from onRequestPermissionsResult. Each bitmap that
 * comes back is shown in imageContainer and added to selectedImages, and this list decides both
 * the three-image limit and which email helper is used.
 */
package com.bravotor.plat.businessframe.feedback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.R;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.ui.widget.ImageShowView;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<IPresenter<?>> implements View.OnClickListener {

    /**
     * Request code for the image branch of onRequestPermissionsResult; the camera request uses the
     * literal 4096.
     */
    public static final int REQ_EXTERNAL_PERMISSION_IMAGE = 0x1001;
    public static final int REQUEST_TYPE_UN_NOTIFY=0x1;
    public LinearLayout imageContainer;
    public EditText feedbackEdit;
    public ExtendedFloatingActionButton emailButton;
    public SettingMethodDialog settingMethodDialog;
    public MaterialAlertDialogBuilder dialogBuilder;
    /**
     * Each entry has a matching ImageShowView in imageContainer; showImageView adds a pair and the
     * view's remove callback deletes both.
     */
    public final ArrayList<Bitmap> selectedImages = new ArrayList<>();
    public AlertDialog alertDialog;
    public ActivityResultLauncher<String> imagePickerLauncher;
    public ActivityResultLauncher<Void> cameraLauncher;
    public static final String REQUEST_TYPE = "REQUEST_TYPE";

    /**
     * Counts granted results in the image permission branch and goes back to 0 after each result,
     * so counts from separate requests never add up.
     */
    public int permissionGrantCount = 0;
    @Override
    public IPresenter<?> createPresenter(Context context) {
        return null;
    }

    @Override
    public boolean isBundleValid(Bundle savedInstanceState) {

        if (savedInstanceState!=null){
            savedInstanceState.getInt(REQUEST_TYPE,REQUEST_TYPE_UN_NOTIFY);
        }

        return true;
    }

    @Override
    public void initData() {
        // The null checks keep each launcher from being registered a second time if initData runs
        // again.
        if(cameraLauncher==null){
            cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), bitmap -> {
                if (bitmap != null) {
                    // The limit is checked before the new bitmap is added, so with 2 images a
                    // third is accepted and with 3 a fourth only shows a toast.
                    if (selectedImages.size() < 3) {
                        showImageView(bitmap);
                    } else {
                        ToastUtils.showShort(this, R.string.too_many_images_selected);
                    }
                }
            });
        }
        if (imagePickerLauncher==null){
            imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri == null) return;
                Bitmap bitmap = null;
                try {
                    // Loads the full image for the picked URI; on an IOException nothing is shown
                    // and nothing is added to the list.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (selectedImages.size() < 3) {
                    showImageView(bitmap);
                } else {
                    ToastUtils.showShort(this, R.string.too_many_images_selected);
                }
            });
        }


    }

    @Override
    public void initWidget() {
        imageContainer = findViewById(R.id.takeover);
        feedbackEdit = findViewById(R.id.feedback_edit);
        emailButton = findViewById(R.id.floating_email);
        RelativeLayout buttonAddImage = findViewById(R.id.layout_addimage);
        buttonAddImage.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        setTitle2(R.string.feed_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bl_bf_activity_feed_back;
    }

    @Override
    public int getBottomLineVisibility() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.floating_email) {
            String appName = BusinessLogicManager.getInstance().getAppName();
            String content = feedbackEdit.getText().toString();

            // Three cases: no images and no text shows a toast; any image sends through
            // openGmailImage with the list; text alone uses openGmail.
            if (selectedImages.isEmpty() && TextUtils.isEmpty(content)) {
                ToastUtils.showShort(this, getResources().getString(R.string.image_isnull));
            } else if (!selectedImages.isEmpty()) {
                CommonUtils.openGmailImage(this, appName, content, null, selectedImages);
            } else {
                CommonUtils.openGmail(this, appName, content, null);
            }
        }
        if (id == R.id.layout_addimage) {
            // The chooser view and its listener are built once and then reused for every later tap
            // on the add-image area.
            if (settingMethodDialog == null) {
                settingMethodDialog = new SettingMethodDialog(this, new SettingMethodDialog.settingMethodListener() {
                    @Override
                    public void clickCamera() {
                        List<String> permissionList = new ArrayList<>();
                        // Only the camera permission is checked, so the request array holds at
                        // most one entry.
                        if (ContextCompat.checkSelfPermission(FeedBackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.CAMERA);
                        }

                        // Ask for the camera permission first; the camera opens once it is granted
                        if (permissionList.size() != 0) {
                            ActivityCompat.requestPermissions(FeedBackActivity.this,
                                    permissionList.toArray(new String[0]),
                                    4096);
                        } else {
                            cameraLauncher.launch(null);
                        }
                       // The chooser closes in both branches, even while the permission prompt is
                       // still pending.
                       alertDialog.dismiss();
                    }

                    @Override
                    public void clickPhoto() {
                        imagePickerLauncher.launch("image/*");
                        alertDialog.dismiss();
                    }
                });
            }

            // A view can have only one parent, and the reused chooser may still be attached to the
            // previous dialog's content, so it is detached before it is shown again.
            if (settingMethodDialog.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) settingMethodDialog.getParent();
                viewGroup.removeAllViews();
            }
            if (dialogBuilder == null) {
                dialogBuilder = DialogUtils.getCommonDialog(this, settingMethodDialog);
            }
            // Each show builds a new AlertDialog from the stored builder. The dialog is kept so
            // the chooser callbacks can dismiss it.
            alertDialog = dialogBuilder.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 4096:
                // Only the first result is read, because the 4096 request asks for the camera
                // alone; an empty result, as when the request is cancelled, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraLauncher.launch(null);
                } else {
                    ToastUtils.showShort(this, R.string.common_please_input_roomid_and_userid);
                }
                break;
            case REQ_EXTERNAL_PERMISSION_IMAGE:
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        permissionGrantCount += 1;
                    }
                }
                // The picker opens only when every requested permission was granted; for example,
                // 1 granted out of 2 shows the toast.
                if (permissionGrantCount == permissions.length) {
                    imagePickerLauncher.launch("image/*");
                } else {
                    ToastUtils.showShort(this, R.string.common_please_input_roomid_and_userid);
                }
                permissionGrantCount = 0;
                break;
        }
    }

    /**
     * The remove callback captures this exact bitmap, so tapping remove on a view takes out the
     * list entry that matches it.
     */
    public void showImageView(Bitmap bitmap) {
        ImageShowView imageShowView = new ImageShowView(this, view -> {
            // 移除ImageShowView及其相关Bitmap
            imageContainer.removeView(view);
            selectedImages.remove(bitmap);
        });
        imageContainer.addView(imageShowView);
        imageShowView.setImage(bitmap);
        // On the UI thread runOnUiThread runs the action at once, so the list grows before this
        // method returns.
        runOnUiThread(() -> selectedImages.add(bitmap));
    }
}
