/*
 * Loads a head image into an ImageView as a circle with a 3-pixel white ring, using the default
 * head image as the placeholder and on error.
 */
package com.lantemex.wajm.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lantemex.wajm.R;

/**
 * 头像：有地址时加载圆形头像，否则显示默认头像
 */
public class HeadImageHelper {

    public static void intoHeaderImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.up_morentouxiang)
                .error(R.mipmap.up_morentouxiang)
                .transform(new GlideCircleTransform(context, 3, Color.WHITE));
        // An empty url is passed on as null, the same as a missing one, so both end in the default
        // image instead of a request for an empty address.
        Glide.with(context).load(url == null || url.isEmpty() ? null : url).apply(options).into(imageView);
    }
}
