package com.bravotor.vrd.utils;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.bravotor.vrd.databinding.DialogSelectEditExitBinding;

public class DialogUtil {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * "Leave without saving?": confirm calls the listener (or, without one, finishes the
     * activity) and closes the dialog; cancel only closes it.
     */
    public static AlertDialog getExitDialog(Activity activity, OnConfirmListener listener) {
        DialogSelectEditExitBinding binding = DialogSelectEditExitBinding.inflate(LayoutInflater.from(activity));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        OnConfirmListener confirm = listener != null ? listener : activity::finish;
        binding.tvConfirm.setOnClickListener(new DialogConfirmClickListener(confirm, dialog));
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
