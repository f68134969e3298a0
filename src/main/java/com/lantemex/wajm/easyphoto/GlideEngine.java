/*
 * Lazily created single instance that EasyPhotos calls to load images, passing each request
 * straight to Glide.
 */
package com.lantemex.wajm.easyphoto;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 的图片加载引擎，用 Glide 加载
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so it is dropped when
        // that screen is destroyed.
        Glide.with(context).load(uri).into(imageView);
    }
}
