/*
 * Stand-in (stubs/) for the XPopup library's entry point and its builder a_2: a confirm popup and
 * an image viewer, as plain dialogs.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.d.c_2;
import com.lxj.xpopup.util.g;

public class a {

    public static class a_2 {

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** A confirm popup: title, content, and the confirm button that calls confirm. */
        public Dialog a(String title, String content, c_2 confirm) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> confirm.a())
                    .create();
        }

        /** A full-screen viewer of the image at url, loaded by loader; a tap closes it. */
        public Dialog c(ImageView srcView, Object url, g loader) {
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
