/*
 * Shows a paged list of accounts fetched from the server and reloads it after an account is added
 * or edited. accountList posts pageNum and pageSize as JSON on an OkHttp background thread. Its
 * callback passes the result to the handler on the main thread, as message 0 for failure or
 * message 1 with the JSON body. The handler owns the shared list: it clears it for page 1, appends
 * records for later pages and refreshes the adapter that initView built over that same list.
 * Pull-to-refresh, load-more and a return from ZhxzActivity each set pageNum and then call
 * accountList.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.adapter.ZhglAdapter;
import com.lantemex.wajm.up.entity.ZhglVO;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 账号管理页面
 */
public class ZhglActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.lv_zhgl)
    ListView lvZhgl;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Built in initView over the list field, so the handler only changes list and calls
     * notifyDataSetChanged.
     */
    ZhglAdapter zhglAdapter = null;

    /**
     * Page index sent to the server, starting at 1. Load-more raises it before the request, and
     * the failure branch lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    List<ZhglVO> list = new ArrayList<>();
    LoadingDailog loadingDailog;
    /**
     * Created on the main thread when the activity is constructed, so its messages run there and
     * can touch views even though OkHttp callback threads send them.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the activity is gone; returning here avoids dialogs, toasts
            // and adapter updates on a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            // Every request shows the dialog, so every reply, whether success or failure, hides it
            // first.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    // Undoes the load-more increment so the same page is asked for again. If page
                    // 3 fails, pageNum goes back to 2 and the next load-more requests 3 again; a
                    // failed page 1 stays at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        // Page 1 replaces the list and later pages append to it. With pageSize 10,
                        // page 1 leaves 10 rows, and a successful page 2 with 10 records makes 20.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        JSONArray records = jsonObject.getJSONObject("data").getJSONArray("records");
                        // A missing records array adds nothing, but the adapter is still
                        // refreshed.
                        if (records != null) {
                            for (int i = 0; i < records.size(); i++) {
                                list.add(JSON.parseObject(records.getJSONObject(i).toJSONString(), ZhglVO.class));
                            }
                        }
                        zhglAdapter.notifyDataSetChanged();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        // A status-false reply whose code equals Constants.code opens
                        // LoginActivity and calls ActivityManager's finishAllActivity. Any other
                        // code only shows the server message.
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(ZhglActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhgl);
        ActivityManager.getInstance().pushOneActivity(this);
        // Must follow setContentView, because binding looks up views in the layout just set.
        // initView then relies on the bound refreshlayout and lvZhgl.
        ButterKnife.bind(this);
        // Non-cancelable, so the user cannot dismiss it while a request is pending; the handler
        // dismisses it.
        loadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
        initView();
        accountList(pageNum);
    }

    private void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, which makes the handler clear the list
                // before adding.
                pageNum = 1;
                accountList(pageNum);
                // The refresh and load-more animations end at once, not when the reply arrives;
                // the loading dialog covers the wait.
                refreshlayout.finishRefresh();
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                accountList(pageNum);
                refreshlayout.finishLoadMore();
            }
        });

        zhglAdapter = new ZhglAdapter(list, this);
        lvZhgl.setAdapter(zhglAdapter);
        lvZhgl.setOnItemClickListener(this);
    }

    @OnClick({R.id.ib_close, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_add:
                // Adding and editing both use request code 100, so onActivityResult reloads after
                // either one.
                startActivityForResult(new Intent(this, ZhxzActivity.class), 100);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ZhxzActivity.class);
        // The tapped account is passed to ZhxzActivity under "item"; the add button sends no
        // extra.
        intent.putExtra("item", zhglAdapter.getItem(position));
        startActivityForResult(intent, 100);
    }

    //新增或修改后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 for request code 100 whatever the result code, so a cancelled edit also
        // refetches.
        if (requestCode == 100) {
            pageNum = 1;
            accountList(pageNum);
        }
    }

    /**
     * The parameter shadows the field; the handler checks the field when the reply comes back.
     */
    private void accountList(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String json = JSON.toJSONString(params);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The BKGT-LOVE header takes the value stored under the same key in the userInfo
        // preferences, or an empty string when none is stored.
        SharedPreferences loginInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/account/v1/list")
                .post(RequestBody.create(mediaType, json))
                .addHeader("BKGT-LOVE", loginInfo.getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        // A new client is built on every call, with the shared logging interceptor added at
        // network level.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and sent down the failure path, so the handler
                // shows the error toast and rolls back pageNum.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String res = response.body().string();
                // Only bodies that parse as a JSON object become message 1, so the handler's
                // parseObject gets valid input.
                if (!JSON.isValidObject(res)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = res;
                handler.sendMessage(message);
            }
        });
    }

    private void showMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
