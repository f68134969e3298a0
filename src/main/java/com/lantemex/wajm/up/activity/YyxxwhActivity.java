/*
 * Shows a hospital list that can be narrowed by a province and a city drop-down, loaded from the
 * server ten records per page. initView builds the two filter lists and the pull-to-refresh
 * hospital list. initHospitals, initProvinces and initCity each send one OkHttp request and pass
 * the outcome to handler as a Message whose what code names the request and whether it worked.
 * handler runs on the main thread, refills provinceVOList, cityVOList and list in place and
 * notifies their adapters. Clicks and refresh gestures change provinceCode, cityCode and pageNum
 * and then call initHospitals, which reads them when it builds the request body.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lantemex.dropdownmenu.DropDownMenu;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.adapter.CityDropDownAdapter;
import com.lantemex.wajm.up.adapter.ProvinceDropDownAdapter;
import com.lantemex.wajm.up.adapter.YyxxwhAdapter;
import com.lantemex.wajm.up.entity.CityVO;
import com.lantemex.wajm.up.entity.HospitalVO;
import com.lantemex.wajm.up.entity.ProvinceVO;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class YyxxwhActivity extends Activity {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    // 省级适配器
    private ProvinceDropDownAdapter provinceAdapter;
    // 市级适配器
    private CityDropDownAdapter cityAdapter;
    // 医院列表
    private List<HospitalVO> list = new ArrayList<>();
    // list视图集合
    private List<View> popupViews = new ArrayList<>();
    // 省级列表
    List<ProvinceVO> provinceVOList = new ArrayList<>();
    // 市级列表
    List<CityVO> cityVOList = new ArrayList<>();
    // 省级编码
    private String provinceCode = "";
    // 市级编码
    private String cityCode = "";
    // 医院列表适配器
    YyxxwhAdapter adapter;
    // 滚动的菜单title
    private String[] headers = {"省", "市"};
    /**
     * One-based page of the hospital list last requested. Filter changes, pull-to-refresh and
     * onResume reset it to 1; load-more raises it; a failed hospital request lowers it by one
     * while it is above 1.
     */
    private int pageNum = 1;
    /**
     * Non-cancelable dialog shown before each province and hospital request and dismissed by
     * handler on any message; initCity does not show it.
     */
    LoadingDailog loadingDailog;
    /**
     * Set in initView from the inflated layout_yyxxwh_list view, not by ButterKnife, because that
     * view is not part of the activity layout.
     */
    SmartRefreshLayout smartRefreshLayout = null;
    ListView hospitalListView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyxxwh);
        // Registering here lets a response whose code equals Constants.code close every tracked
        // activity through finishAllActivity.
        ActivityManager.getInstance().pushOneActivity(this);
        // Must follow setContentView so the ids resolve, and must precede initView, which uses
        // mDropDownMenu.
        ButterKnife.bind(this);
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // initView must run before initData, because the adapters it creates are the ones handler
        // notifies when the responses arrive.
        initView();
        initData();
    }

    /** 初始化数据 */
    private void initData() {
        // 初始化医院数据
        initHospitals();
        // 初始化省数据
        initProvinces();

    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * activity, the main thread, so all list and adapter changes happen there and not on OkHttp's
     * callback threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the activity is gone; skipping it avoids touching the
            // dialog, the adapters or starting LoginActivity then.
            if (isDestroyed()) {
                return;
            }
            // Dismissed on every message, including city results for which it was never shown;
            // with two requests in flight the first reply closes it.
            if(loadingDailog!=null){
                loadingDailog.dismiss();
            }
            switch(msg.what){
                // 0 获取市失败的返回数据
                case 0:
                    if(cityVOList!=null&&cityVOList.size()>0){
                        cityVOList.clear();
                    }
                    // 市级列表增加一个不限属性
                    CityVO cityVO = new CityVO();
                    cityVO.setAreaName("不限");
                    // Index 0 is always the no-restriction entry, and the click listeners treat
                    // position 0 as clearing the code. After a failure this entry is the only city
                    // row.
                    cityVOList.add(0, cityVO);
                    cityAdapter.notifyDataSetChanged();
                    showMsg("对不起，网络请求出错了");
                    break;
                // 1 获取省成功的返回数据
                case 1:
                    // msg.obj is text that the callback already checked with JSON.isValidObject,
                    // so parseObject gets a JSON object.
                    JSONObject provinceJson = JSON.parseObject(msg.obj.toString());
                    if(provinceJson.getBooleanValue("status")){
                        // Assumes that a true status comes with a data object; voList may still be
                        // absent or empty.
                        JSONArray provinceJsonArray = provinceJson.getJSONObject("data").getJSONArray("voList");
                        // A missing or empty voList leaves the previous provinces as they were, so
                        // no new no-restriction row is added either.
                        if(provinceJsonArray!=null&&provinceJsonArray.size()>0){
                            if(provinceVOList!=null&&provinceVOList.size()>0){
                                provinceVOList.clear();
                            }
                            for (int i = 0; i < provinceJsonArray.size(); i++) {
                                // Each element is serialized again and mapped onto ProvinceVO by
                                // field name.
                                ProvinceVO provinceVO = JSON.parseObject(provinceJsonArray.getJSONObject(i).toJSONString(), ProvinceVO.class);
                                provinceVOList.add(provinceVO);
                            }
                            // 省级列表增加一个不限属性
                            ProvinceVO provinceVO = new ProvinceVO();
                            provinceVO.setAreaName("不限");
                            // Inserted after the loop, so the server items move to positions 1..n.
                            // For example, 31 provinces give 32 rows, with the no-restriction row
                            // at 0.
                            provinceVOList.add(0, provinceVO);
                            provinceAdapter.notifyDataSetChanged();
                        }
                    }else{
                        showMsg(provinceJson.getString("msg"));
                        // When status is false and the code equals Constants.code, the user is
                        // sent to LoginActivity and all tracked activities are finished.
                        if(provinceJson.getIntValue("code") == Constants.code){
                            Intent intent = new Intent(YyxxwhActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }

                    break;
                // 2 获取市成功的返回数据
                case 2:
                    JSONObject cityJson = JSON.parseObject(msg.obj.toString());
                    if(cityJson.getBooleanValue("status")){
                        JSONArray cityJsonArray = cityJson.getJSONObject("data").getJSONArray("voList");
                        // Unlike the province branch, an empty voList still clears the cities. A
                        // province with no children therefore shows just the single no-restriction
                        // row.
                        if(cityJsonArray!=null){
                            if(cityVOList!=null&&cityVOList.size()>0){
                                cityVOList.clear();
                            }
                            for (int i = 0; i < cityJsonArray.size(); i++) {
                                CityVO city = JSON.parseObject(cityJsonArray.getJSONObject(i).toJSONString(), CityVO.class);
                                cityVOList.add(city);
                            }
                            // 市级列表增加一个不限属性
                            CityVO unlimitedCity = new CityVO();
                            unlimitedCity.setAreaName("不限");
                            cityVOList.add(0, unlimitedCity);
                            cityAdapter.notifyDataSetChanged();
                        }
                    }else{
                        showMsg(cityJson.getString("msg"));
                        if(cityJson.getIntValue("code") == Constants.code){
                            Intent intent = new Intent(YyxxwhActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                // 3 获取省失败的返回数据
                case 3:
                    if(provinceVOList!=null&&provinceVOList.size()>0){
                        provinceVOList.clear();
                    }
                    // 省级列表增加一个不限属性
                    ProvinceVO provinceVO = new ProvinceVO();
                    provinceVO.setAreaName("不限");
                    provinceVOList.add(0, provinceVO);
                    provinceAdapter.notifyDataSetChanged();
                    showMsg("对不起，网络请求出错了");
                    break;
                // 4 请求医院失败后返回的数据
                case 4:
                    showMsg("对不起，网络请求出错了");
                    // Undoes the step made by load-more, so the next load-more asks for the same
                    // page again. For example, load-more moves 2 to 3, the call fails, and pageNum
                    // goes back to 2; a failed page 1 stays at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    break;
                // 5 请求医院成功后返回的数据
                case 5:
                    JSONObject hospitalJson = JSON.parseObject(msg.obj.toString());
                    if(hospitalJson.getBooleanValue("status")){
                        JSONArray jsonArray = hospitalJson.getJSONObject("data").getJSONArray("records");
                        // A null records array changes nothing, even on page 1, so the old rows
                        // stay on screen.
                        if(jsonArray!=null){
                            // Page 1 replaces the rows and later pages append. For example, a
                            // first page of 10 followed by pageNum 2 with 10 more records gives 20
                            // rows.
                            if(list!=null&&pageNum==1){
                                list.clear();
                            }
                            for (int i = 0; i < jsonArray.size(); i++) {
                                HospitalVO hospitalVO = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(), HospitalVO.class);
                                list.add(hospitalVO);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        showMsg(hospitalJson.getString("msg"));
                        if(hospitalJson.getIntValue("code") == Constants.code){
                            Intent intent = new Intent(YyxxwhActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };
    /** 初始化医院数据 */
    private void initHospitals() {
        // The body is built from provinceCode, cityCode and pageNum as they stand at call time. A
        // cleared filter is sent as an empty string, and pageSize is fixed at 10.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("cityCode",cityCode);
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("provinceCode",provinceCode);
        String jsonStr=JSON.toJSONString(map);
        //显示等待框
        if(loadingDailog!=null){
            loadingDailog.show();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/hospitals/v1/list")
                .post(RequestBody.create(mediaType, jsonStr))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE","") )
                .addHeader("platform", "android")
                .build();
        // A new client is built for each request. enqueue runs the call on OkHttp's threads, which
        // is why results go back only through handler.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and routed through onFailure, so handler shows the
                // same code 4 message as for a network error.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // string() reads the whole body into memory and closes it.
                String json = response.body().string();
                // Only a JSON object reaches handler, which calls parseObject on it; anything else
                // is treated as a failure.
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                // obtainMessage takes a message from the shared pool and sets its target to this
                // handler.
                Message message = handler.obtainMessage();
                message.what = 5;
                message.obj = json;
                handler.sendMessage(message);
            }
        });

    }
    /** 初始化省级数据 */
    private void initProvinces() {
        //显示等待框
        if(loadingDailog!=null){
            loadingDailog.show();
        }
        OkHttpClient client =  new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        // Fixed query string; initCity uses the same endpoint with the selected provinceCode as
        // parentCode.
        Request request = new Request.Builder()
                .url("https://203.0.113.10/system/area/v1/list?parentCode=0")
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE","") )
                .addHeader("platform", "android")
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String json = response.body().string();
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = json;
                handler.sendMessage(message);
            }

        });
    }

    /** 初始化布局 */
    private void initView() {

        //init province menu
        final ListView provinceView = new ListView(this);
        provinceView.setDividerHeight(0);
        provinceAdapter = new ProvinceDropDownAdapter(this,provinceVOList);
        provinceView.setAdapter(provinceAdapter);

        //init city menu
        final ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        cityAdapter = new CityDropDownAdapter(this,cityVOList);
        cityView.setAdapter(cityAdapter);

        //init popupViews
        popupViews.add(provinceView);
        popupViews.add(cityView);

        //add item click event
        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as checked in the adapter.
                provinceAdapter.setCheckItem(position);
                ProvinceVO provinceVO = provinceAdapter.getItem(position);
                System.out.println("当前值："+position+"####"+JSON.toJSONString(provinceVO));
                // Position 0 is the no-restriction row. It clears provinceCode and resets the
                // cities to that row alone without a request, while any other row stores its code
                // and fetches that province's cities.
                if(position==0){
                    mDropDownMenu.setTabText("省");
                    if(cityVOList!=null&&cityVOList.size()>0){
                        cityVOList.clear();
                    }
                    // 市级列表增加一个不限属性
                    CityVO cityVO = new CityVO();
                    cityVO.setAreaName("不限");
                    cityVOList.add(0, cityVO);
                    cityAdapter.notifyDataSetChanged();

                    provinceCode="";
                }else{
                    mDropDownMenu.setTabText(provinceVO.getAreaName());
                    provinceCode=provinceVO.getAreaCode();
                    initCity();
                }
                // Any province choice clears the city filter and restarts at page 1. The hospital
                // request runs alongside the city request started by initCity.
                cityCode = "";
                pageNum=1;
                initHospitals();
                mDropDownMenu.closeMenu();
                // Resets the city tab caption, so it no longer shows a city of the previous
                // province.
                mDropDownMenu.setTabText("市",2);
            }
        });

        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("什么时候调用市的接口："+position);
                cityAdapter.setCheckItem(position);
                CityVO cityVO = cityAdapter.getItem(position);
                // Position 0 clears the city filter but keeps the chosen province.
                if(position==0){
                    mDropDownMenu.setTabText("市");
                    cityCode="";
                }else{
                    mDropDownMenu.setTabText(cityVO.getAreaName());
                    cityCode = cityVO.getAreaCode();
                }
                // A new filter always starts again at the first page.
                pageNum=1;
                initHospitals();
                mDropDownMenu.closeMenu();
            }
        });

        //init customView 初始化医院列表
        View hospitalView = getLayoutInflater().inflate(R.layout.layout_yyxxwh_list, null);
        smartRefreshLayout = (SmartRefreshLayout) hospitalView.findViewById(R.id.refreshlayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                initHospitals();
                // Called right after the request is queued, so the pull indicator closes before
                // the data arrives; the loading dialog shows the progress instead.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call, so initHospitals asks for the next page; handler code 4
                // lowers it again if the request fails.
                pageNum++;
                initHospitals();
                refreshLayout.finishLoadMore();
            }
        });
        hospitalListView = (ListView) hospitalView.findViewById(R.id.lv_yyxxwh);
        // The adapter wraps the same list object that handler fills, so list must only be cleared
        // and added to, never replaced.
        adapter = new YyxxwhAdapter(list, this);
        hospitalListView.setAdapter(adapter);

        //init dropdownview 绑定下拉菜单的view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, hospitalView);
        hospitalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HospitalVO item = adapter.getItem(position);
                Intent intent = new Intent(YyxxwhActivity.this,YyxxxqActivity.class);
                // putExtra with an object compiles only if HospitalVO is Serializable or
                // Parcelable, and the detail screen gets a copy from the intent.
                intent.putExtra("item",item);
                startActivity(intent);
            }
        });
    }

    /** 初始化市级列表 */
    private void initCity() {
        // Reads the provinceCode that the province click stored just before calling this. No
        // loading dialog is shown for city requests.
        String url = "https://203.0.113.10/system/area/v1/list?parentCode="+provinceCode;
        OkHttpClient client =  new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE","") )
                .addHeader("platform", "android")
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code 0 leaves the city list holding only the no-restriction row.
                handler.sendEmptyMessage(0);
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String json = response.body().string();
                if (!JSON.isValidObject(json)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 2;
                message.obj = json;
                handler.sendMessage(message);
            }

        });
    }

    /**
     * Wired up by the generated binding, which forwards clicks from both views here.
     */
    @OnClick({R.id.ib_close, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_add:
                // When the user comes back from the new screen, onResume reloads page 1 with the
                // current filters.
                startActivity(new Intent(this,XzyyActivity.class));
                break;
            default:
                break;
        }
    }

    /** 弹出提示信息 */
    private void showMsg(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so a first start sends one hospital request from
        // initData and another from here. Every return from another screen reloads page 1 and
        // keeps the chosen filters.
        pageNum=1;
        initHospitals();
    }
}
