/*
 * Lets the user add a hospital: on start it fetches the full province and city list, and once the
 * user picks a province and city in a bottom sheet with two linked wheels and enters a name, it
 * posts the choice as JSON. Both requests run on OkHttp worker threads and report to one
 * main-thread Handler, with what = 0 for any failure, 1 for the area list and 2 for the create
 * reply. The area list fills pBeanArrayList and cMap, which maps each province's area code to its
 * cities. The wheel listener reads them to refill the city wheel, and the confirm button stores
 * the chosen pair in pBean and cBean for the submit request.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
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
import com.lantemex.wajm.up.adapter.CityWheelAdapter;
import com.lantemex.wajm.up.adapter.ProvinceWheelAdapter;
import com.lantemex.wajm.up.entity.CBean;
import com.lantemex.wajm.up.entity.PBean;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.ButtomDialogView;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class XzyyActivity extends Activity implements OnWheelChangedListener {
    //加载对话框
    LoadingDailog loadingDailog;
    /**
     * View fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created anew each time the bottom sheet opens and null before that, so onChanged and
     * updateCities are only reached from the sheet.
     */
    private WheelView mProvince, mCity;
    /**
     * Provinces in server order; a position on the province wheel is an index into this list.
     */
    private ArrayList<PBean> pBeanArrayList = new ArrayList<>();
    /**
     * Maps a province areaCode to its cities; each load puts entries again but never clears the
     * map.
     */
    private Map<String, ArrayList<CBean>> cMap = new HashMap<>();
    /**
     * Cities of the province now on the city wheel; updateCities replaces it, and the confirm
     * button checks it for emptiness.
     */
    private ArrayList<CBean> cBeanArrayList = new ArrayList<>();
    /**
     * The last confirmed province and city; they start as new beans, and only the confirm button
     * below writes them and tvCity.
     */
    PBean pBean = new PBean();
    CBean cBean = new CBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzyy);
        ButterKnife.bind(this);
        ActivityManager.getInstance().pushOneActivity(this);
        //加载对话框
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false).create();
        // Loading starts right away, so the list is usually ready before the first tap on tv_city.
        initData();

    }

    private void initData() {
        initProvince();
    }

    /**
     * Called from onCreate and again when tv_city is tapped with no provinces loaded; each call
     * shows the dialog, which the handler dismisses.
     */
    private void initProvince() {
        //显示加载对话框
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
        // A GET carrying the stored BKGT-LOVE value; unlike the create POST it sends no platform
        // header.
        Request request = new Request.Builder()
                .url("https://203.0.113.10/system/area/v1/all/list")
                .get()
                .addHeader("BKGT-LOVE", this.getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 错误！

                handler.sendEmptyMessage(0);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed and reported as a failure, showing the generic
                // network message.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // 读取从服务端返回的内容
                String result = response.body().string();
                // Only a JSON object reaches the handler, so JSON.parseObject there gets an
                // object.
                if (!JSON.isValidObject(result)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                //发送消息
                Message message = handler.obtainMessage();
                // what = 1 tells the handler this is the area list, not the create reply.
                message.what = 1;
                message.obj = result;
                handler.sendMessage(message);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply after the screen is destroyed is dropped before any view or the dialog is
            // touched.
            if (isDestroyed()) {
                return;
            }
            //加载对话框
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    // The list sits under data.voList; each province's own cities sit under its
                    // cityList.
                    JSONObject json = JSON.parseObject(msg.obj.toString());
                    //是否成功
                    if (json.getBooleanValue("status")) {
                        //获取所有省市信息
                        JSONArray provinces = json.getJSONObject("data").getJSONArray("voList");
                        // A missing or empty voList leaves the earlier lists as they were.
                        if (provinces != null && provinces.size() > 0) {
                            // Clearing before refilling keeps a reload from duplicating provinces
                            // and keeps indexes in step with the wheel.
                            if (pBeanArrayList != null && pBeanArrayList.size() > 0) {
                                pBeanArrayList.clear();
                            }
                            for (int i = 0; i < provinces.size(); i++) {
                                //省市信息
                                JSONObject province = provinces.getJSONObject(i);
                                // These local pBean and cBean shadow the fields, so loading never
                                // changes the confirmed selection.
                                PBean pBean = JSON.parseObject(province.toJSONString(), PBean.class);
                                pBeanArrayList.add(pBean);
                                // Each province gets a fresh city list; a province without
                                // cityList still gets an empty list in cMap.
                                JSONArray citys = province.getJSONArray("cityList");
                                //市集合
                                ArrayList<CBean> cBeanArrayList = new ArrayList<>();
                                if (citys != null && citys.size() > 0) {
                                    for (int j = 0; j < citys.size(); j++) {
                                        JSONObject city = citys.getJSONObject(j);
                                        CBean cBean = JSON.parseObject(city.toJSONString(), CBean.class);
                                        cBeanArrayList.add(cBean);
                                    }
                                }
                                //单个省份对应的所有市
                                cMap.put(pBean.getAreaCode(), cBeanArrayList);
                            }
                        }
                    } else {
                        // On failure the server message is shown first, then a code equal to
                        // Constants.code sends the user to login.
                        showMsg(json.getString("msg"));
                        if (json.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(XzyyActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    break;
                case 2:
                    // For the create reply, success closes the screen; in every case the server's
                    // msg is shown afterwards.
                    JSONObject createJson = JSON.parseObject(msg.obj.toString());
                    //判断是否成功
                    if (createJson.getBooleanValue("status")) {
                        finish();
                    } else {
                        // Same login redirect as for the area list, closing every activity
                        // registered with ActivityManager.
                        if (createJson.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(XzyyActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                    showMsg(createJson.getString("msg"));
                    break;
            }

        }
    };

    private void showMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ib_close, R.id.tv_city, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_city:
                //判断是否有省市，没有，重新获取
                if (pBeanArrayList == null || pBeanArrayList.size() == 0) {
                    showMsg("未加载到城市信息,请重试");
                    initProvince();
                    return;
                }
                showBottomSheetDialog();
                break;
            case R.id.btn_submit:
                // tvCity is only filled by the confirm button, so a non-blank value means pBean
                // and cBean hold a confirmed pair.
                if (StringUtils.isBlank(tvCity.getText().toString())) {
                    showMsg("省市选择不能为空");
                    return;
                }
                String name = tvName.getText().toString();
                if (StringUtils.isBlank(name)) {
                    showMsg("医院名不能为空");
                    return;
                }

                // The body takes names and codes from the confirmed beans, e.g. province P with
                // code p and city C with code c give province=P, provinceCode=p, city=C,
                // cityCode=c, plus hospitalName.
                Map<String, String> map = new HashMap<>();
                map.put("city", cBean.getAreaName());
                map.put("cityCode", cBean.getAreaCode());
                map.put("hospitalName", name);
                map.put("province", pBean.getAreaName());
                map.put("provinceCode", pBean.getAreaCode());
                String jsonStr = JSON.toJSONString(map);
                //显示加载对话框
                if (loadingDailog != null) {
                    loadingDailog.show();
                }
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Request request = new Request.Builder()
                        .url("https://203.0.113.10/up/hospitals/v1/create")
                        .post(RequestBody.create(mediaType, jsonStr))
                        .addHeader("BKGT-LOVE", this.getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                        .addHeader("platform", "android")
                        .build();
                OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Any failure posts what = 0 so the handler dismisses the dialog and shows
                        // the network error.
                        handler.sendEmptyMessage(0);

                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        String result = response.body().string();
                        if (!JSON.isValidObject(result)) {
                            onFailure(call, new IOException("not JSON"));
                            return;
                        }
                        Message message = handler.obtainMessage();
                        // what = 2 routes the reply to the create branch of the handler.
                        message.what = 2;
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                });
                break;
        }

    }

    //BottomSheetDialog
    private void showBottomSheetDialog() {
        // A new layout, dialog and pair of wheels are made on each tap, replacing mProvince and
        // mCity.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_province_dialog, null);
        final ButtomDialogView dialogView = new ButtomDialogView(this, view, true, true);
        mProvince = (WheelView) view.findViewById(R.id.id_province);
        mCity = (WheelView) view.findViewById(R.id.id_city);

        mProvince.setViewAdapter(new ProvinceWheelAdapter(this, pBeanArrayList));
        // 添加change事件
        mProvince.addChangingListener(this);

        // 设置省级可见条目个数
        mProvince.setVisibleItems(5);
        // Sets only how many rows each wheel shows, not how many items it holds.
        mCity.setVisibleItems(5);
        // Fills the city wheel for the current province before the sheet is shown.
        updateCities();
        dialogView.show();
        //取消按钮
        view.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
        //确定按钮
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cBeanArrayList holds the cities last loaded into the city wheel; when it is
                // empty nothing is stored and the sheet stays open.
                if (cBeanArrayList.isEmpty()) {
                    showMsg("该省份下暂无城市");
                    return;
                }
                // Both wheel indexes are read at confirm time, and the cities are fetched again
                // from cMap by the chosen province's code.
                int pCurrent = mProvince.getCurrentItem();
                //省
                pBean = pBeanArrayList.get(pCurrent);
                //改省对应的所有市
                ArrayList<CBean> cAll = cMap.get(pBean.getAreaCode());
                int cCurrent = mCity.getCurrentItem();
                //市
                cBean = cAll.get(cCurrent);
                System.out.println("省：" + JSON.toJSONString(pBean) + "市：" + JSON.toJSONString(cBean));
                // The two names are joined with no separator, e.g. province A and city B show as
                // AB.
                tvCity.setText(pBean.getAreaName() + cBean.getAreaName());
                dialogView.dismiss();

            }
        });

    }

    /**
     * OnWheelChangedListener中方法 当wheel被滚动时调用
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 当手在省级滚动时 调用更新市级
        if (wheel == mProvince) {
            // Only province scrolling refills the city wheel; the city position is read when the
            // user confirms.
            updateCities();
        }

    }

    private void updateCities() {
        // The index must be a valid position in pBeanArrayList; the tv_city check ensures the list
        // is not empty.
        int pCurrent = mProvince.getCurrentItem();
        System.out.println("当前值：" + pCurrent);
        PBean pBean = pBeanArrayList.get(pCurrent);


        // A missing or empty entry becomes a new empty list, so the adapter gets a list and the
        // confirm button treats it as no cities.
        cBeanArrayList = cMap.get(pBean.getAreaCode());
        if (cBeanArrayList == null || cBeanArrayList.isEmpty()) {
            cBeanArrayList = new ArrayList<>();
        }
        mCity.setViewAdapter(new CityWheelAdapter(this, cBeanArrayList));
        // Resetting to the first city keeps the city index within the new, possibly shorter, list.
        mCity.setCurrentItem(0);


    }


}
