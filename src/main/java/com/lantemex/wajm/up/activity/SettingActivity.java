/*
 * Settings screen. Three rows each open another activity, and a close button finishes this one.
 * ButterKnife routes all four clicks to a single handler, which chooses its action by switching on
 * the clicked view's id.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.utils.ActivityManager;

/**
 * 设置页面
 */
public class SettingActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_zhyaq)
    LinearLayout llZhyaq;
    @BindView(R.id.ll_gnjs)
    LinearLayout llGnjs;
    @BindView(R.id.ll_yszc)
    LinearLayout llYszc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Registers the screen with the shared ActivityManager, the same list other screens use to
        // close registered activities together.
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four ids. An id that is not listed in the switch does nothing.
     */
    @OnClick({R.id.ib_close, R.id.ll_zhyaq, R.id.ll_gnjs, R.id.ll_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_zhyaq:
                // This activity is not finished, so the back button on the opened page returns
                // here.
                startActivity(new Intent(SettingActivity.this, ZhyaqActivity.class));
                break;
            case R.id.ll_gnjs:
                startActivity(new Intent(SettingActivity.this, GnjsActivity.class));
                break;
            case R.id.ll_yszc:
                startActivity(new Intent(SettingActivity.this, YszcActivity.class));
                break;
        }
    }
}
