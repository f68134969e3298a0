/*
 * Shows a dashboard of a total count, a two-slice pie and two bar charts filled from a JSON home
 * endpoint, and checks the app version on every resume. onCreateView inflates the layout once and
 * keeps it in view, then initView binds the widgets, puts the charts into a loading state sized
 * from the screen width, and starts initData. Both requests run on OkHttp threads and pass their
 * body to the shared handler as message 1 (home data) or 2 (version), or 0 on failure, so every
 * widget change happens on the handler's looper. A rejected session or a refused version finishes
 * all activities and opens LoginActivity.
 */
package com.lantemex.wajm.index.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.index.entity.IndexVO;
import com.lantemex.wajm.index.entity.PieBean;
import com.lantemex.wajm.index.view.BarBean;
import com.lantemex.wajm.index.view.BarVerticalChart;
import com.lantemex.wajm.index.view.DensityUtil;
import com.lantemex.wajm.index.view.PieChartLayout;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.lantemex.wajm.utils.VersionHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.content.Context.MODE_PRIVATE;

public class IndexFragment extends Fragment {

    View view = null;
    ImageView iv_empty;
    TextView tv_bingrenshuliang, tv_nan, tv_nv;
    BarVerticalChart chart1, chart2;
    PieChartLayout pieChart2;
    LinearLayout ll_chart;


    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the fragment; the network callbacks post here so that view updates stay off the
     * OkHttp threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the fragment is detached; getActivity() is then null, and
            // the toasts and Intents below need a context.
            if (getActivity() == null) {
                return;
            }
        switch (msg.what) {
            case 0:
                showMsg("对不起，网络请求出错了");
                break;
            case 1:
                JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                if (jsonObject.getBooleanValue("status")) {
                    JSONObject obj = jsonObject.getJSONObject("data");
                    IndexVO indexVO = JSON.parseObject(obj.toJSONString(), IndexVO.class);
                    int totalNum = indexVO.getTotalNum();
                    // A zero total hides the chart container and shows the empty image, but the
                    // text and charts below are still filled.
                    if (totalNum == 0) {
                        iv_empty.setVisibility(View.VISIBLE);
                        ll_chart.setVisibility(View.GONE);
                    } else {
                        iv_empty.setVisibility(View.GONE);
                        ll_chart.setVisibility(View.VISIBLE);
                    }
                    tv_bingrenshuliang.setText(TextViewInput.integer(totalNum));
                    String ss = indexVO.getGirlNum();
                    // Both counts must be numeric text; the pie gets the parsed floats, while the
                    // labels show the raw strings, so "40" is shown as "40%".
                    float woman = Float.parseFloat(ss);
                    String ss1 = indexVO.getBoyNum();
                    float man = Float.parseFloat(ss1);
                    tv_nan.setText(ss1 + "%");
                    tv_nv.setText(ss + "%");
                    List<PieBean> pieBeanList = new ArrayList<>();
                    pieBeanList.clear();
                    pieBeanList.add(new PieBean(woman, "女"));
                    pieBeanList.add(new PieBean(man, "男"));
                    pieChart2.setLoading(false);
                    pieChart2.setChartData(PieBean.class, "Numner", "Name", pieBeanList, null);

                    // Each inner list of yValues is one x position holding a single BarBean,
                    // matching setBarNum(1); its order must match the order of the xValues labels.
                    List<String> xValues = new ArrayList<>();
                    List<List<BarBean>> yValues = new ArrayList<>();


                    List<BarBean> barBeanList11 = new ArrayList<>();
                    barBeanList11.add(new BarBean(Float.parseFloat(indexVO.getPartNum()), "肿瘤方案评估"));
                    List<BarBean> barBeanList12 = new ArrayList<>();
                    barBeanList12.add(new BarBean(Float.parseFloat(indexVO.getAllNum()), "肿瘤方案评估"));
                    List<BarBean> barBeanList13 = new ArrayList<>();
                    barBeanList13.add(new BarBean(Float.parseFloat(indexVO.getSteadyNum()), "肿瘤方案评估"));
                    List<BarBean> barBeanList14 = new ArrayList<>();
                    barBeanList14.add(new BarBean(Float.parseFloat(indexVO.getProgressNum()), "肿瘤方案评估"));
                    //设置Y轴数据
                    yValues.add(barBeanList11);
                    yValues.add(barBeanList12);
                    yValues.add(barBeanList13);
                    yValues.add(barBeanList14);
                    // 设置X轴数据
                    xValues.add("部分缓解");
                    xValues.add("完全缓解");
                    xValues.add("疾病稳定");
                    xValues.add("疾病进展");

                    chart1.setLoading(false);
                    chart1.setData(yValues, xValues);


                    // Same shape as chart1, with eight positions; the "\n" in a label splits it
                    // over two lines under its narrower bar.
                    List<String> xValues1 = new ArrayList<>();
                    List<List<BarBean>> yValues1 = new ArrayList<>();
                    List<BarBean> bars21 = new ArrayList<>();
                    bars21.add(new BarBean(Float.parseFloat(indexVO.getStNum()), "治疗方案分组"));
                    List<BarBean> bars22 = new ArrayList<>();
                    bars22.add(new BarBean(Float.parseFloat(indexVO.getItNum()), "治疗方案分组"));
                    List<BarBean> bars23 = new ArrayList<>();
                    bars23.add(new BarBean(Float.parseFloat(indexVO.getTtNum()), "治疗方案分组"));
                    List<BarBean> bars24 = new ArrayList<>();
                    bars24.add(new BarBean(Float.parseFloat(indexVO.getAtNum()), "治疗方案分组"));
                    List<BarBean> bars25 = new ArrayList<>();
                    bars25.add(new BarBean(Float.parseFloat(indexVO.getMtNum()), "治疗方案分组"));
                    List<BarBean> bars26 = new ArrayList<>();
                    bars26.add(new BarBean(Float.parseFloat(indexVO.getIyNum()), "治疗方案分组"));
                    List<BarBean> bars27 = new ArrayList<>();
                    bars27.add(new BarBean(Float.parseFloat(indexVO.getRtNum()), "治疗方案分组"));
                    List<BarBean> bars28 = new ArrayList<>();
                    bars28.add(new BarBean(Float.parseFloat(indexVO.getCtNum()), "治疗方案分组"));
                    //设置Y轴数据
                    yValues1.add(bars21);
                    yValues1.add(bars22);
                    yValues1.add(bars23);
                    yValues1.add(bars24);
                    yValues1.add(bars25);
                    yValues1.add(bars26);
                    yValues1.add(bars27);
                    yValues1.add(bars28);
                    // 设置X轴数据
                    xValues1.add("手术\n治疗");
                    xValues1.add("介入\n治疗");
                    xValues1.add("靶向\n治疗");
                    xValues1.add("无水酒\n精治疗");
                    xValues1.add("微波消\n融治疗");
                    xValues1.add("免疫\n治疗");
                    xValues1.add("放疗");
                    xValues1.add("化疗");
                    chart2.setLoading(false);
                    chart2.setData(yValues1, xValues1);
                } else {

                    // A failed status whose code equals Constants.code clears the whole activity
                    // stack and returns to login; the server message is toasted in either case.
                    if (jsonObject.getIntValue("code") == Constants.code) {
                        ActivityManager.getInstance().finishAllActivity();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                    showMsg(jsonObject.getString("msg"));
                }
                break;
            case 2:
                // Version reply: only a status-true body is read, and only android.status false
                // acts.
                JSONObject jsonObject2 = JSON.parseObject(msg.obj.toString());
                if (jsonObject2.getBooleanValue("status")) {
                    JSONObject obj = jsonObject2.getJSONObject("data");
                    JSONObject android = obj.getJSONObject("android");
                    boolean b = android.getBoolean("status");
                    if (!b) {
                        // 如果b不是true，则退出用户，强制更新
                        ActivityManager.getInstance().finishAllActivity();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // The server's message goes to LoginActivity under the "updateVersion"
                        // extra.
                        intent.putExtra("updateVersion", android.getString("msg"));

                        startActivity(intent);
                    }
                }

                break;
        }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept and reused when the fragment's view is recreated; initView
        // still runs each time, so widgets are rebound and the home data is fetched again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_index, container, false);
        }
        initView();
        return view;
    }

    private void initData() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();

        // The BKGT-LOVE header carries the value stored under the same key in the "userInfo"
        // preferences, or an empty string if none is saved.
        Request request = new Request.Builder().url("https://203.0.113.10/index/v1/home/get").get()
                .addHeader("BKGT-LOVE", getActivity().getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply closes the body and is routed to onFailure, so the handler shows
                // the same network-error toast as an IOException.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String data = response.body().string();
                // A body that is not a JSON object is also treated as a failure, so the handler's
                // parseObject only ever sees an object.
                if (!JSON.isValidObject(data)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        });
    }

    private void initView() {
        iv_empty = view.findViewById(R.id.iv_empty);
        tv_bingrenshuliang = view.findViewById(R.id.tv_bingrenshuliang);
        ll_chart = view.findViewById(R.id.ll_chart);
        tv_nan = view.findViewById(R.id.tv_nan);
        tv_nv = view.findViewById(R.id.tv_nv);

        pieChart2 = view.findViewById(R.id.pieChart2);
        // The ring width is 10dp converted to pixels for the current screen density.
        pieChart2.setRingWidth(DensityUtil.dip2px(getActivity(), 10));
        pieChart2.setTagModul(PieChartLayout.TAG_MODUL.MODUL_LABLE);
        pieChart2.setLoading(true);

        WindowManager wm = getActivity().getWindowManager();
        // Width in pixels; chart1 uses width/10 for both bar width and spacing, e.g. 1080 gives
        // 108, and chart2 uses width/20, i.e. 54, to fit its eight bars.
        int width = wm.getDefaultDisplay().getWidth();
        System.out.println("屏幕的宽度："+width);

        chart1 = (BarVerticalChart) view.findViewById(R.id.chart1);
        chart1.setLoading(true);
        chart1.setBarNum(1);
        chart1.setBarWidth(width/10);
        chart1.setBarItemSpace(width/10);
        chart1.setBarColor(new int[]{
                Color.parseColor("#63D2AC"),
                Color.parseColor("#63D2AC"),});

        chart2 = (BarVerticalChart) view.findViewById(R.id.chart2);
        chart2.setLoading(true);
        chart2.setBarNum(1);
        chart2.setBarWidth(width/20);
        chart2.setBarItemSpace(width/20);
        chart2.setBarColor(new int[]{
                Color.parseColor("#29A1F7"),
                Color.parseColor("#5AC9E2"),});


        // Called last, because the handler writes into the widgets bound above.
        initData();
    }


    private void showMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The version check repeats on every resume, not only when the view is created.
        updateVersion();
    }

    private void updateVersion() {

        // The installed version name is sent as the android parameter; the ios parameter is left
        // empty.
        String url = "https://203.0.113.10/index/v1/version/get?android=" + VersionHelper.getAppVersionName(getActivity()) + "&ios=";
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();

        Request request = new Request.Builder().url(url).get()
                .addHeader("BKGT-LOVE", getActivity().getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Version failures share message 0, so they show the same toast as a failed home
                // request.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String data = response.body().string();
                if (!JSON.isValidObject(data)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        });
    }
}
