// Stands in for EasyPhotos (com.huantansheng.easyphotos.EasyPhotos).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, imageEngine);
    }

    /** The stand-in album reads the pictures folder each time it opens, so there is nothing to load ahead. */
    public static void preLoad(Context context) {
    }
}
