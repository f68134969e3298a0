/*
 * Hosts three tab fragments in one container and switches between them. Each tab label click maps
 * to an index for select, which adds, shows or hides fragments in one transaction and recolours
 * the labels blue for the chosen tab and black for the rest. The fragments array, added flags and
 * label array share one index order.
 */
package com.lantemex.wajm.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.index.fragment.ChFragment;
import com.lantemex.wajm.index.fragment.IndexFragment;
import com.lantemex.wajm.index.fragment.UpFragment;
import com.lantemex.wajm.utils.ActivityManager;

/*
 * 主页面：首页 / 病历 / 我的
 * */
public class MainActivity extends FragmentActivity {
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_ch)
    TextView tvCh;
    @BindView(R.id.tv_up)
    TextView tvUp;

    //每个页面只添加一次，切换时显示/隐藏（ChFragment每次onCreateView都会执行initView）
    Fragment[] fragments = {new IndexFragment(), new ChFragment(), new UpFragment()};
    boolean[] added = new boolean[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the tab views, and
        // binding must happen before select, which reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        select(0);
    }

    @OnClick({R.id.tv_index, R.id.tv_ch, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_index:
                select(0);
                break;
            case R.id.tv_ch:
                select(1);
                break;
            case R.id.tv_up:
                select(2);
                break;
        }
    }

    private void select(int index) {
        TextView[] tabs = {tvIndex, tvCh, tvUp};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: select(0) at start adds the first fragment; select(1) then adds the second and
        // hides the first; a later select(0) shows the first, hides the second and skips the third
        // because it was never added.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index && !added[i]) {
                transaction.add(R.id.fl_content, fragments[i]);
                added[i] = true;
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (added[i]) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(Color.parseColor(i == index ? "#0070C0" : "#000000"));
        }
        transaction.commit();
    }
}
