/*
 * Stand-in (stubs/) for the XPopup library's entry point and its Builder: a confirm popup and
 * an image viewer, as plain dialogs.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class XPopup {

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A confirm popup: title, content, and the confirm button that calls confirm. */
        public Dialog asConfirm(String title, String content, OnConfirmListener confirm) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> confirm.onConfirm())
                    .create();
        }

        /** A full-screen viewer of the image at url, loaded by loader; a tap closes it. */
        public Dialog asImageViewer(ImageView srcView, Object url, SmartGlideImageLoader loader) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(imageView);
            loader.loadImage(url, imageView);
            return dialog;
        }
    }
}
