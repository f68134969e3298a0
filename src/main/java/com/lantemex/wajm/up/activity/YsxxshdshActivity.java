/*
 * Shows a pull-to-refresh, paged list of records requested from a JSON endpoint with auditStatus
 * "2", and opens YsrzshActivity for a tapped row. checkList posts each page request through
 * OkHttp. Its callback only forwards either the raw body or a failure to handler, which runs on
 * the main thread and makes every change to list and the adapter. The pageNum field is shared by
 * onResume, the refresh and load-more listeners and the handler: page 1 replaces the list, and
 * higher pages append to it. Each request shows the loading dialog, and the handler dismisses it
 * whatever the outcome.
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
import com.lantemex.wajm.up.adapter.YsxxshallAdapter;
import com.lantemex.wajm.up.entity.YsxxshallVO;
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

public class YsxxshdshActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.lv_ysxxsh)
    ListView lvYsxxsh;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Created in initView over the same list instance, so the handler's in-place changes to list
     * appear after notifyDataSetChanged.
     */
    YsxxshallAdapter ysxxshallAdapter = null;

    /**
     * One-based number of the page last requested; the handler reads it to decide between
     * replacing and appending rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String sex = "";
    private String sort = "";
    List<YsxxshallVO> list = new ArrayList<>();
    LoadingDailog loadingDailog;
    /**
     * Created during field initialization on the main thread, so messages sent from the OkHttp
     * callback are handled on the UI thread. A what of 0 means failure; a what of 1 carries a body
     * string already checked to be a JSON object.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response can arrive after the activity is destroyed; the dialog, toasts and list
            // are then left alone.
            if (isDestroyed()) {
                return;
            }
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    // Undoes the load-more increment so the next pull asks for the same page
                    // again. For example, page 2 is shown, load-more requests 3 and fails, pageNum
                    // goes back to 2, and the next pull requests 3 again. Page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    boolean status = jsonObject.getBooleanValue("status");
                    if (status) {
                        // Only a first-page result replaces earlier rows; later pages append, so a
                        // refresh or resume starts the list over.
                        if (pageNum == 1 && list != null) {
                            list.clear();
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray records = data.getJSONArray("records");
                        // A missing or empty records array adds nothing; on page 1 the list has
                        // already been cleared, so the list ends up empty.
                        if (records != null && records.size() > 0) {
                            for (int i = 0; i < records.size(); i++) {
                                JSONObject record = records.getJSONObject(i);
                                YsxxshallVO ysxxshallVO = JSON.parseObject(record.toJSONString(), YsxxshallVO.class);
                                list.add(ysxxshallVO);
                            }
                        }
                        ysxxshallAdapter.notifyDataSetChanged();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        // A failure whose code equals Constants.code opens LoginActivity and then
                        // calls ActivityManager's finishAllActivity, which this activity joined in
                        // onCreate.
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsxxshdshActivity.this, LoginActivity.class);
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
        setContentView(R.layout.activity_ysxxshdsh);
        // Registers this activity so the finishAllActivity call in the handler can close it along
        // with the others.
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.bind(this);
        // The dialog cannot be cancelled by back or an outside touch, so it stays up until the
        // handler dismisses it.
        loadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
        initView();
    }

    private void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                checkList(pageNum);
                // The indicator is closed right after the request is queued, not when it
                // completes; the loading dialog covers the wait.
                refreshlayout.finishRefresh();
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so the handler sees the new page number; the handler
                // lowers it again if the request fails.
                pageNum++;
                checkList(pageNum);
                refreshlayout.finishLoadMore();
            }
        });

        ysxxshallAdapter = new YsxxshallAdapter(list, this);
        lvYsxxsh.setAdapter(ysxxshallAdapter);
        lvYsxxsh.setOnItemClickListener(this);
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_close) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on every return to this screen, so it is both the initial
        // load and a reload from page 1.
        pageNum = 1;
        checkList(pageNum);
    }

    /**
     * The parameter shadows the field: the request body uses the value passed in, while the
     * handler later reads the field. name and sex are sent empty and sort is fixed to DESC.
     */
    private void checkList(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("auditStatus", "2");
        params.put("name", "");
        params.put("sex", "");
        params.put("sort", "DESC");
        String json = JSON.toJSONString(params);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The BKGT-LOVE header comes from the userInfo preferences, or is an empty string when
        // nothing is stored.
        SharedPreferences loginInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/doc/check/v1/list")
                .post(RequestBody.create(mediaType, json))
                .addHeader("BKGT-LOVE", loginInfo.getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
        Call call = okHttpClient.newCall(request);
        //加入队列 异步操作
        call.enqueue(new okhttp3.Callback() {
            //请求错误回调方法
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses and bodies that are not a JSON object are routed through
                // onFailure, so the handler gets a what of 1 only with parseable text.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String res = response.body().string();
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the uuid of the adapter item at the tapped position as the "uuid" extra.
        Intent intent = new Intent(this, YsrzshActivity.class);
        intent.putExtra("uuid", ysxxshallAdapter.getItem(position).getUuid());
        startActivity(intent);
    }
}
