/*
 * Displays one image from the "imageUrl" intent extra. onCreate registers the activity with
 * ActivityManager, binds the views, and hands the string to Glide to load into ivImage, and the
 * close button finishes the screen.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantemex.wajm.R;
import com.lantemex.wajm.utils.ActivityManager;

/**
 * 查看大图（网络地址或本地路径）
 */
public class ImageViewActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ActivityManager.getInstance().pushOneActivity(this);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that it inflates.
        ButterKnife.bind(this);
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // no part of it is cropped.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).fitCenter().into(ivImage);
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked(View view) {
        finish();
    }
}
