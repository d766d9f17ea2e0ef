/*
 * Bottom sheet listing five import sources. A tap on each row calls one SelectFileListener method
 * and then closes the sheet. The listener is supplied after construction through setListener;
 * until it is set, taps are ignored and the sheet stays open. Only the local file, video and
 * Google Drive rows report an analytics event.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;

/*
 * 从以下位置导入
 * 1.视频文件
 * 2.音频文件
 * 3.谷歌盘
 * 4.Dropbox
 * 5.OneDrive
 * */
public class SelectImportFromDialog extends BottomSheetDialog implements View.OnClickListener {

    public SelectFileListener fileListener;
    /**
     * The local files row leads to selectAudioFile, and the video gallery row leads to
     * selectVideoFile.
     */
    public LinearLayout localFilesLayout, videoGalleryLayout, googleDriveLayout, dropboxLayout, onedriveLayout;

    public interface SelectFileListener {
        void selectAudioFile();
        void selectVideoFile();
        void selectFileFromGoogleDrive();
        void selectFileFromOneDrive();
        void selectFileFromDropbox();
    }

    public SelectImportFromDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_select_import_method, null));
        localFilesLayout = findViewById(R.id.dialog_select_import_local_files);
        videoGalleryLayout = findViewById(R.id.dialog_select_import_video_gallery);
        googleDriveLayout = findViewById(R.id.dialog_select_import_google_drive);
        dropboxLayout = findViewById(R.id.dialog_select_import_dropbox);
        onedriveLayout = findViewById(R.id.dialog_select_import_onedrive);
        localFilesLayout.setOnClickListener(this);
        videoGalleryLayout.setOnClickListener(this);
        googleDriveLayout.setOnClickListener(this);
        dropboxLayout.setOnClickListener(this);
        onedriveLayout.setOnClickListener(this);
    }

    public void setListener(SelectFileListener listener) {
        fileListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener, the click is dropped and the sheet is not dismissed.
        if (fileListener == null) return;
        int vId = view.getId();
        if (vId == R.id.dialog_select_import_local_files) {
            LogReportUtils.getInstance().report("click_import_local_files", null, null);
            // The callback runs before dismiss, while the dialog is still showing.
            fileListener.selectAudioFile();
            dismiss();
        } else if (vId == R.id.dialog_select_import_video_gallery) {
            LogReportUtils.getInstance().report("click_import_video", null, null);
            fileListener.selectVideoFile();
            dismiss();
        }else if (vId == R.id.dialog_select_import_google_drive) {
            LogReportUtils.getInstance().report("click_import_from_google_drive", null, null);
            fileListener.selectFileFromGoogleDrive();
            dismiss();
        }else if (vId == R.id.dialog_select_import_dropbox) {
            // The Dropbox and OneDrive rows report no analytics event.
            fileListener.selectFileFromDropbox();
            dismiss();
        }else if (vId == R.id.dialog_select_import_onedrive) {
            fileListener.selectFileFromOneDrive();
            dismiss();
        }
    }

}
