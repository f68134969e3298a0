/*
 * Displays the privacy policy string resource rendered from HTML, with a close button that
 * finishes the activity.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantemex.wajm.R;

public class YszcActivity extends Activity {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszc);
        ButterKnife.bind(this);
        // The resource holds HTML markup; Html.fromHtml turns it into styled text for the
        // TextView.
        tvYszc.setText(Html.fromHtml(getResources().getString(R.string.privacy_policy)));
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked() {
        finish();
    }
}
