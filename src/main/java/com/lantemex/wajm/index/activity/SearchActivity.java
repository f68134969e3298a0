/*
 * Lets the user pick one item from a list passed in the launching Intent, filtering the list as
 * they type. The full list stays in hospitalBeans, while hospitalBeansAdapter is the list the
 * SearchAdapter shows. Each text change rebuilds the shown list from the full one and notifies the
 * adapter. A tap returns the chosen item's name and uuid with result code 2002 and closes the
 * screen.
 */
package com.lantemex.wajm.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.adapter.SearchAdapter;
import com.lantemex.wajm.up.entity.HospitalBean;
import com.lantemex.wajm.utils.ActivityManager;

import java.util.ArrayList;

public class SearchActivity extends Activity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Replaced in onCreate by the list from the Intent and not modified afterwards; every filter
     * pass starts from it.
     */
    ArrayList<HospitalBean> hospitalBeans = new ArrayList<>();
    /**
     * The same instance the adapter holds, so it is cleared and refilled in place and never
     * reassigned.
     */
    ArrayList<HospitalBean> hospitalBeansAdapter = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        Intent intent = getIntent();
        // The caller must put an ArrayList of HospitalBean under "list"; without it, the addAll
        // call below receives null and throws.
        hospitalBeans = (ArrayList<HospitalBean>) intent.getSerializableExtra("list");
        System.out.println("SearchActivity传递过来的值是："+ JSON.toJSONString(hospitalBeans));
        hospitalBeansAdapter.addAll(hospitalBeans);
        System.out.println("SearchActivity转换后的值："+JSON.toJSONString(hospitalBeansAdapter));
        final SearchAdapter adapter = new SearchAdapter(hospitalBeansAdapter, this);
        lv.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list. Otherwise the match is a case-sensitive
                // substring test on hospitalName, using the text exactly as typed, spaces
                // included. For example, typing "A" keeps every item whose name contains "A", in
                // the original order.
                if(s.length() == 0){
                    System.out.println("进入无的");
                    hospitalBeansAdapter.clear();
                    hospitalBeansAdapter.addAll(hospitalBeans);
                    adapter.notifyDataSetChanged();
                }else {
                    String trim = s.toString();
                    System.out.println("进入有的####"+trim);
                    hospitalBeansAdapter.clear();
                    for (HospitalBean hb : hospitalBeans){
                        if(hb.getHospitalName().contains(trim)){
                            hospitalBeansAdapter.add(hb);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter, so position refers to the filtered list on screen, not
                // to hospitalBeans.
                HospitalBean hb = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("hospitalName",hb.getHospitalName());
                intent.putExtra("uuid",hb.getUuid());
                // The caller receives result code 2002 together with the hospitalName and uuid
                // extras.
                setResult(2002,intent);
                SearchActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked() {
        SearchActivity.this.finish();
    }
}
