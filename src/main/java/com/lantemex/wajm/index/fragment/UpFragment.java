/*
 * Shows the signed-in user's profile page: avatar, name, role, certification status, a
 * pending-review badge and a set of menu rows. On view creation all rows are hidden and the avatar
 * cached in the "userInfo" preferences is shown. Each onResume reloads that cached avatar and
 * sends an asynchronous account request. Its result reaches the handler as a message. The handler
 * fills the views, reveals only the rows the reply's menu grants, and writes the profile fields
 * back to the same preferences. Row clicks open the matching activity; the certification row uses
 * the submit flag and uuid kept from the last reply.
 */
package com.lantemex.wajm.index.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.up.activity.SettingActivity;
import com.lantemex.wajm.up.activity.WyfkActivity;
import com.lantemex.wajm.up.activity.YsrzActivity;
import com.lantemex.wajm.up.activity.YsrzxqActivity;
import com.lantemex.wajm.up.activity.YsxxshActivity;
import com.lantemex.wajm.up.activity.YyxxwhActivity;
import com.lantemex.wajm.up.activity.ZhglActivity;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.GlideCircleTransform;
import com.lantemex.wajm.utils.HeadImageHelper;
import com.lantemex.wajm.utils.HttpLoggingInterceptorUtils;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class UpFragment extends Fragment implements View.OnClickListener {

    /**
     * Avatar URL. It is read from the "userInfo" preferences, replaced by domain plus path when a
     * reply carries a head image, and saved back after each successful reply.
     */
    private String netWorkImageUrl = "";
    //用户类型:1医生2管理员3超级管理员
    private Integer userType = 1;

    /**
     * Bound in initView; initClient attaches listeners to six of these rows, so it must run after
     * initView.
     */
    LinearLayout llManager;
    LinearLayout ll_setting;
    LinearLayout ll_wyfk;
    LinearLayout ll_docker;
    /**
     * Inflated root, assigned before initView searches it for child views.
     */
    View view = null;
    ImageView iv_touxiang;
    TextView tv_ysm;
    TextView tv_yszy;
    TextView tv_renzheng;
    TextView tv_shsl;
    LinearLayout ll_ysxxsh;
    LinearLayout ll_zhgl;
    LinearLayout ll_yyxxwh;
    TextView tvDocker;
    //0表示还没有提交过
    private Integer submit = 0;
    //1未注册2待认证3未通过4已认证
    private Integer auditStatus = 0;
    //详情入口标识
    private String uuid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView needs this root, and initClient needs the rows initView binds.
        view = inflater.inflate(R.layout.fragment_up, container, false);
        initView();
        initClient();
        return view;
    }

    private void initClient() {
        ll_setting.setOnClickListener(this);
        ll_wyfk.setOnClickListener(this);
        ll_docker.setOnClickListener(this);
        ll_ysxxsh.setOnClickListener(this);
        ll_zhgl.setOnClickListener(this);
        ll_yyxxwh.setOnClickListener(this);
    }

    /**
     * Binds views, hides every menu row and shows the cached avatar before any network reply
     * exists.
     */
    private void initView() {
        tvDocker = view.findViewById(R.id.tv_docker);
        ll_docker = view.findViewById(R.id.ll_docker);
        llManager = view.findViewById(R.id.ll_manager);
        ll_setting = view.findViewById(R.id.ll_setting);
        ll_wyfk = view.findViewById(R.id.ll_wyfk);
        iv_touxiang = view.findViewById(R.id.iv_touxiang);
        ll_ysxxsh = view.findViewById(R.id.ll_ysxxsh);
        ll_zhgl = view.findViewById(R.id.ll_zhgl);
        ll_yyxxwh = view.findViewById(R.id.ll_yyxxwh);
        tv_ysm = view.findViewById(R.id.tv_ysm);
        tv_yszy = view.findViewById(R.id.tv_yszy);
        tv_renzheng = view.findViewById(R.id.tv_renzheng);
        tv_shsl = view.findViewById(R.id.tv_shsl);

        // Rows stay hidden, and so unclickable, until the account reply says which ones this user
        // may use.
        hideMenus();

        // Reads the URL saved by an earlier successful reply; the empty default means none was
        // stored.
        netWorkImageUrl= getActivity().getSharedPreferences("userInfo", getActivity().MODE_PRIVATE).getString("netWorkImageUrl","");
        if(StringUtils.isNotBlank(netWorkImageUrl)){
            // Circle crop with a white border of width 3 through GlideCircleTransform. The default
            // avatar serves as both placeholder and error picture, and results are disk-cached.
            RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_morentouxiang)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(),3, Color.parseColor("#ffffff")))).into(iv_touxiang);
        }else{
            // Blank URL: the fallback picture is left to HeadImageHelper.
            HeadImageHelper.intoHeaderImage(getActivity(),netWorkImageUrl,iv_touxiang);
        }
    }

    /** Hides every menu row; the account reply shows the ones its menu grants. */
    private void hideMenus() {
        ll_setting.setVisibility(View.GONE);
        ll_docker.setVisibility(View.GONE);
        ll_ysxxsh.setVisibility(View.GONE);
        ll_zhgl.setVisibility(View.GONE);
        ll_yyxxwh.setVisibility(View.GONE);
        ll_wyfk.setVisibility(View.GONE);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. The OkHttp callbacks post here instead of touching views from the
     * network thread. what 0 means failure; what 1 carries the body string.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after the fragment has left its activity, since every
            // branch below calls getActivity().
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    break;
                case 1:
                    // onResponse only sends what 1 after JSON.isValidObject accepted the body, so
                    // this parse gets an object.
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        Integer sex = data.getInteger("sex");
                        // 1, 2 and 3 set the doctor, administrator and super-administrator labels;
                        // any other value leaves the previous label.
                        userType = data.getInteger("userType");
                        if (userType == 1) {
                            tv_yszy.setText("医生");
                        }
                        if (userType == 2) {
                            tv_yszy.setText("管理员");
                        }
                        if (userType == 3) {
                            tv_yszy.setText("超级管理员");
                        }
                        JSONArray array = data.getJSONArray("headVO");
                        if (array != null && !array.isEmpty()){
                            if (array.size() > 0) {
                                JSONObject jsonObject1 = array.getJSONObject(0);
                                String doMain = jsonObject1.getString("doMain");
                                String imgUrl = jsonObject1.getString("imgUrl");
                                netWorkImageUrl = doMain + imgUrl;
                                RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_ys_nv)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(),3, Color.parseColor("#ffffff")))).into(iv_touxiang);
                            }
                        }else {
                            // No head image, so the load reuses the current netWorkImageUrl,
                            // possibly the cached one. Only the error picture varies. User type 1
                            // gets the doctor pictures, other types the administrator ones. Sex 0
                            // picks the female variant, any other value the male one.
                            if (userType == 1) {
                                if (sex == 0) {
                                    RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_ys_nv)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(), 3, Color.parseColor("#ffffff")))).into(iv_touxiang);
                                } else {
                                    RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_ys_nan)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(), 3, Color.parseColor("#ffffff")))).into(iv_touxiang);

                                }
                            } else {
                                if (sex == 0) {
                                    RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_gly_nv)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(), 3, Color.parseColor("#ffffff")))).into(iv_touxiang);
                                } else {
                                    RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_gly_nan)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(), 3, Color.parseColor("#ffffff")))).into(iv_touxiang);

                                }
                            }
                        }
                        //显示用户名称
                        String name = data.getString("name");
                        tv_ysm.setText(TextViewInput.string(name));
                        // Statuses 1 to 4 map to the four labels in the comment above. Other
                        // values keep the previous text.
                        auditStatus = data.getInteger("auditStatus");
                        //更新认证显示，1未注册2待认证3未通过4已认证
                        if (auditStatus == 1) {
                            tv_renzheng.setText("未注册");
                        }
                        if (auditStatus == 2) {
                            tv_renzheng.setText("待认证");
                        }
                        if (auditStatus == 3) {
                            tv_renzheng.setText("未通过");
                        }
                        if (auditStatus == 4) {
                            tv_renzheng.setText("已认证");
                        }
                        //待审核总计
                        Integer auditCount = data.getInteger("auditCount");
                        // Badge rules: hidden when the count is missing, zero or negative. From 1
                        // to 99 the number is shown. From 100 up it shows "99+", so 150 displays
                        // as "99+".
                        if (auditCount != null && auditCount > 0) {
                            tv_shsl.setVisibility(View.VISIBLE);
                            if (auditCount >= 100) {
                                tv_shsl.setText("99+");
                            } else {
                                tv_shsl.setText(TextViewInput.integer(auditCount));
                            }
                        } else {
                            tv_shsl.setVisibility(View.GONE);
                        }
                        // Kept for onClick: submit picks which certification screen opens, and
                        // uuid is passed to the detail screen.
                        submit = data.getInteger("submit");
                        uuid = data.getString("uuid");
                        JSONObject menu = data.getJSONObject("menu");
                        // Flags map to row codes 1 to 6 in this order: set, docCheck, docAudit,
                        // account, hospitals, feedback. A flag counts only when it equals exactly
                        // 1.
                        List<Integer> list = new ArrayList<>();
                        if (menu.getInteger("set") == 1) {
                            list.add(1);
                        }
                        if (menu.getInteger("docCheck") == 1) {
                            list.add(2);
                        }
                        if (menu.getInteger("docAudit") == 1) {
                            list.add(3);
                        }
                        if (menu.getInteger("account") == 1) {
                            list.add(4);
                        }
                        if (menu.getInteger("hospitals") == 1) {
                            list.add(5);
                        }
                        if (menu.getInteger("feedback") == 1) {
                            list.add(6);
                        }
                        // Hiding first makes rows granted by an earlier reply but absent from this
                        // one disappear on resume.
                        hideMenus();
                        if (list.size() != 0) {
                            for (Integer menuType : list) {
                                if (menuType == 1) {
                                    ll_setting.setVisibility(View.VISIBLE);
                                }
                                if (menuType == 2) {
                                    ll_docker.setVisibility(View.VISIBLE);
                                }
                                if (menuType == 3) {
                                    ll_ysxxsh.setVisibility(View.VISIBLE);
                                }
                                if (menuType == 4) {
                                    ll_zhgl.setVisibility(View.VISIBLE);
                                }
                                if (menuType == 5) {
                                    ll_yyxxwh.setVisibility(View.VISIBLE);
                                }
                                if (menuType == 6) {
                                    ll_wyfk.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Stores the profile for later reads, such as the avatar URL that initView
                        // and onResume load. commit writes synchronously. auditStatus and userType
                        // are saved as strings, and sex as "女" for 0 and "男" otherwise.
                        SharedPreferences.Editor userInfo = getActivity().getSharedPreferences("userInfo", getActivity().MODE_PRIVATE).edit();
                        userInfo.putString("netWorkImageUrl", netWorkImageUrl);
                        userInfo.putString("name", name);
                        userInfo.putString("auditStatus", String.valueOf(auditStatus));
                        userInfo.putString("userType", String.valueOf(userType));
                        if (sex == 0) {
                            userInfo.putString("sex", "女");
                        } else {
                            userInfo.putString("sex", "男");
                        }
                        userInfo.putString("identityNumber", data.getString("identityNumber"));
                        userInfo.commit();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        // On a failed reply, a code equal to Constants.code finishes every
                        // activity tracked by ActivityManager and opens LoginActivity. The message
                        // toast shows in every failure case.
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            ActivityManager.getInstance().finishAllActivity();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds a new client on each call, with the logging interceptor as a network interceptor. The
     * request carries a platform header and a "BKGT-LOVE" header whose value comes from the
     * preference of that name, empty if absent. enqueue returns at once and the callbacks run on
     * an OkHttp thread.
     */
    private void initData() {
        OkHttpClient build = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
        Request request = new Request.Builder().url("https://203.0.113.10/up/account/v1/get").get().addHeader("platform", "android").addHeader("BKGT-LOVE", getActivity().getSharedPreferences("userInfo", getActivity().MODE_PRIVATE).getString("BKGT-LOVE", "")).build();
        Call call = build.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response and goes down the failure path, so the
                // handler shows the generic network error.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // string() reads the whole body and closes it.
                String string = response.body().string();
                // A body that is not a JSON object is also treated as a failure, keeping case 1 of
                // the handler free of parse errors.
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                // obtainMessage takes a Message from the shared pool and targets this handler.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = string;
                handler.sendMessage(message);
            }
        });

    }

    //处理按钮点击
    @Override
    public void onClick(View view) {
        // Only the six rows wired in initClient reach here; llManager has no listener.
        switch (view.getId()) {
            case R.id.ll_docker:
                // submit 0 opens YsrzActivity with the displayed name and role text. Any other
                // value opens YsrzxqActivity with auditStatus and uuid. Before the first reply
                // submit is 0, so the first screen opens.
                if (submit == 0) {
                    Intent intent = new Intent(getActivity(), YsrzActivity.class);
                    intent.putExtra("ysm", tv_ysm.getText().toString());
                    intent.putExtra("tv_yszy", tv_yszy.getText().toString());
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), YsrzxqActivity.class);
                    intent.putExtra("auditStatus",auditStatus);
                    intent.putExtra("uuid", uuid);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_setting:
                // Settings, feedback, doctor-review, hospital-info and account rows each just
                // start their activity with no extras.
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_wyfk:
                Intent intentt = new Intent(getActivity(), WyfkActivity.class);
                getActivity().startActivity(intentt);
                break;
            case R.id.ll_ysxxsh:
                Intent intentys = new Intent(getActivity(), YsxxshActivity.class);
                getActivity().startActivity(intentys);
                break;
            case R.id.ll_yyxxwh:
                Intent intentyy = new Intent(getActivity(), YyxxwhActivity.class);
                getActivity().startActivity(intentyy);
                break;
            case R.id.ll_zhgl:
                Intent intentz = new Intent(getActivity(), ZhglActivity.class);
                getActivity().startActivity(intentz);
                break;
        }
    }

    /**
     * Short toast on the host activity. Callers run only while getActivity() is non-null, as the
     * handler checks that first.
     */
    private void showMsg(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved URL on every resume, so an avatar stored by another screen or by the
        // last reply shows before the new request finishes. Unlike initView, it loads even a blank
        // URL, leaving the default picture as placeholder and error.
        netWorkImageUrl = getActivity().getSharedPreferences("userInfo", getActivity().MODE_PRIVATE).getString("netWorkImageUrl", "");
        RequestOptions options = new RequestOptions().error(getActivity().getResources().getDrawable(R.mipmap.up_morentouxiang)).placeholder(R.mipmap.up_morentouxiang).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getActivity()).load(netWorkImageUrl).apply(options.transform(new GlideCircleTransform(getActivity(),3, Color.parseColor("#ffffff")))).into(iv_touxiang);
        // Sends the account request on each resume, so returning from a child screen refreshes the
        // name, status, badge and menu rows.
        initData();
    }
}
