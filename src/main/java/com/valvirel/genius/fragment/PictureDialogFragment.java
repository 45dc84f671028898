/*
 * Shows a cancelable dialog built from picture_dialog, whose capture and gallery actions forward
 * clicks to the listeners supplied through setClickListeners.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.valvirel.genius.R;

/**
 * 拍照/相册选择对话框
 */
public final class PictureDialogFragment extends DialogFragment {

    private View.OnClickListener galleryListener;
    private View.OnClickListener captureListener;


    public PictureDialogFragment() {
        this.setCancelable(true);
    }


    //
    // Setters.
    //

    public void setClickListeners(View.OnClickListener galleryListener,
                                  View.OnClickListener captureListener) {
        // Must be called before the dialog is created, because onCreateDialog attaches whatever
        // listeners are set at that moment. A null listener leaves that action with no handler.
        this.galleryListener = galleryListener;
        this.captureListener = captureListener;
    }


    //
    // Life cycle.
    //

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.picture_dialog, null);
        // Listeners are attached only here, so changing them after the dialog exists has no effect
        // on it.
        view.findViewById(R.id.action_capture).setOnClickListener(captureListener);
        view.findViewById(R.id.action_gallery).setOnClickListener(galleryListener);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

}
