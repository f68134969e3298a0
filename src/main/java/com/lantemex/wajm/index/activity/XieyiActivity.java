/*
 * Shows the agreement screen and closes when its close button is tapped.
 */
package com.lantemex.wajm.index.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.utils.ActivityManager;

public class XieyiActivity extends Activity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        // Lets ActivityManager.finishAllActivity close this screen together with the others.
        ActivityManager.getInstance().pushOneActivity(this);
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked() {
        finish();
    }
}
