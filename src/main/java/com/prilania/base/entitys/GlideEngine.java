package com.prilania.base.entitys;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.load.q.d.y;
import com.lgzkmxy.hjkl.R;
import com.luck.picture.lib.c.f;
import com.luck.picture.lib.l.c_2;

/**
 * Image loader handed to the picture picker. There is one shared instance, created lazily through
 * the holder class.
 */
public class GlideEngine implements f {

    private GlideEngine() {
    }

    /**
     * The instance is built on the first createGlideEngine call only. Class initialization makes
     * that thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Every method here returns without starting anything when c_2.a(context) is false.
        if (!c_2.a(context)) {
            return;
        }
        // Cover and grid loads use fixed arguments. Only the four-argument loadImage passes on the
        // caller's maxWidth and maxHeight.
        b_2.t(context).i().B0(url)
                .U(180, 180)
                .d0(0.5f)
                .j0(new com.bumptech.glide.load.q.d.i(), new y(8))
                .V(R.drawable.ps_image_placeholder)
                .w0(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!c_2.a(context)) {
            return;
        }
        b_2.t(context)
                .t(url)
                .U(200, 200)
                .c()
                .V(R.drawable.ps_image_placeholder)
                .w0(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!c_2.a(context)) {
            return;
        }
        b_2.t(context)
                .t(url)
                .U(maxWidth,maxHeight)
                .w0(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!c_2.a(context)) {
            return;
        }
        b_2.t(context)
                .t(url)
                .w0(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!c_2.a(context)) {
            return;
        }
        b_2.t(context).w();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!c_2.a(context)) {
            return;
        }
        b_2.t(context).x();
    }
}
