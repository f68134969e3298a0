/*
 * Shows the app's version name on a static page whose close button finishes the screen.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.VersionHelper;

public class GnjsActivity extends Activity {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_vn)
    TextView tvVn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gnjs);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        // VersionHelper's result is appended directly after "Version", with no space between them.
        tvVn.setText("Version" + VersionHelper.getAppVersionName(this));
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked(View view) {
        // ib_close is the only id routed here by @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }
}
