/*
 * Shows a paged list of records from a server, which the user can filter by submit-time order, sex
 * and review status, and search by name. Each filter pick, search, pull-to-refresh and every
 * onResume resets pageNum to 1 and calls checkList, while load-more raises pageNum first.
 * checkList posts a JSON body on an OkHttp worker thread and passes the outcome to the main-thread
 * handler as message 0 (failure) or message 1 (JSON text). The handler replaces the shared list on
 * page 1, appends to it on later pages, and then notifies the adapter. Tapping a row opens
 * YsrzshActivity with that record's uuid.
 */
package com.lantemex.wajm.up.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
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
import com.lantemex.wajm.up.adapter.ConstellationAdapter;
import com.lantemex.wajm.up.adapter.GirdDropDownAdapter;
import com.lantemex.wajm.up.adapter.ListDropDownAdapter;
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

public class YsxxshallActivity extends Activity implements View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab labels in menu order. Each label is shown again when the first option of its menu is
     * picked.
     */
    private String headers[] = {"按提交时间", "按性别", "按状态"};
    /**
     * initView fills this in the same order as headers: sort, then sex, then status.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Index 0 of each option array is the no-filter choice. The picked string itself is stored in
     * sort, sex or auditStatus, and the matching ParamsMethod turns it into a request value.
     */
    private String sorts[] = {"不限", "按提交时间从近到远", "按提交时间从远到近"};
    private String sexes[] = {"不限", "男", "女"};
    private String statuses[] = {"不限", "待审核", "已审核通过", "审核未通过"};
    private ConstellationAdapter constellationAdapter;
    private GirdDropDownAdapter sortAdapter;
    private ListDropDownAdapter sexAdapter;
    private ListDropDownAdapter statusAdapter;
    private int constellationPosition = 0;
    private int count = 0;
    private String auditStatus = "";
    private String name = "";
    /**
     * The page being requested. At 1 the list is replaced instead of extended. Load-more raises it
     * before its request, and a failed request lowers it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String sex = "";
    private String sort = "";
    /**
     * Backing list shared with ysxxshallAdapter. It is cleared and extended only inside the
     * handler, just before notifyDataSetChanged.
     */
    List<YsxxshallVO> list = new ArrayList<>();
    YsxxshallAdapter ysxxshallAdapter;
    /**
     * Trimmed name query sent as the name parameter. An IME search sets it, and tv_quit clears it.
     */
    private String searchKey = "";
    ListView viewById = null;
    LoadingDailog loadingDailog;

    /**
     * This handler is created on the main thread, so handleMessage runs there and can update views
     * even though OkHttp delivers its callbacks on a worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response can arrive after the activity is gone; returning here skips the toast,
            // dialog and adapter work on a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            // The loading dialog that checkList shows is dismissed on both success and failure.
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    // This undoes the load-more increment so the next load-more asks for the same
                    // page. For example, a failed request for page 3 leaves pageNum at 2, and page
                    // 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    break;
                case 1:
                    // msg.obj is text that onResponse has already checked with JSON.isValidObject,
                    // so parseObject returns an object here.
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    if (jsonObject.getBooleanValue("status")) {
                        // Clearing only on page 1 means refreshes and filter changes replace the
                        // rows, while later pages are appended below them.
                        if (pageNum == 1) { // 代表刷新
                            if (list != null) {
                                list.clear();
                            }
                        }
                        // 结合数据
                        JSONArray records = jsonObject.getJSONObject("data").getJSONArray("records");
                        // A null or empty records array adds nothing, so on page 1 the list stays
                        // empty after the clear.
                        if (records != null && records.size() > 0) {
                            for (int i = 0; i < records.size(); i++) {
                                JSONObject object = records.getJSONObject(i);
                                YsxxshallVO ysxxshallVO = JSON.parseObject(object.toJSONString(), YsxxshallVO.class);
                                list.add(ysxxshallVO);
                            }
                        }
                        // 显示最新数据效果
                        ysxxshallAdapter.notifyDataSetChanged();
                    } else {
                        // A false status shows the server's msg. If code equals Constants.code,
                        // LoginActivity is started and ActivityManager.finishAllActivity is
                        // called.
                        showMsg(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == Constants.code) {
                            Intent intent = new Intent(YsxxshallActivity.this, LoginActivity.class);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysxxshall);
        // Registered with ActivityManager, whose finishAllActivity the handler calls when the
        // error code matches.
        ActivityManager.getInstance().pushOneActivity(this);
        // Binding must come before initView, which uses mDropDownMenu, and before initClient,
        // which uses etSearch.
        ButterKnife.bind(this);
        // The dialog is built once and reused: checkList shows it and handleMessage dismisses it.
        loadingDailog = new LoadingDailog.Builder(YsxxshallActivity.this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        initView();
        // initClient must run after initView because it attaches the item listener to viewById,
        // which initView creates.
        initClient();
        initData();
    }

    private void initData() {

    }

    /**
     * 查询医生信息审核列表
     */
    private void checkList(final int pageNum) {
        // The pageNum parameter hides the field of the same name; every caller passes the field's
        // current value.
        Map<String, Object> params = new HashMap<String, Object>();
        // 页码
        params.put("pageNum", pageNum);
        // 页多少条
        params.put("pageSize", pageSize);
        // 审核状态
        params.put("auditStatus", auditStatusParamsMethod());
        // 按姓名查
        params.put("name", searchKey);
        // 按性别查
        params.put("sex", sexParamsMethod());
        // 排序
        params.put("sort", sortParamsMethod());
        // With no filters picked, this sends sort DESC and empty auditStatus, sex and name values.
        String json = JSON.toJSONString(params);
        if (loadingDailog != null) {
            loadingDailog.show();
        }
        final MediaType type = MediaType.parse("application/json; charset=utf-8");
        // The BKGT-LOVE header value is read from the userInfo preferences under the same key, and
        // is empty when nothing has been stored there.
        Request request = new Request.Builder()
                .url("https://203.0.113.10/up/doc/check/v1/list")
                .post(RequestBody.create(type, json))
                .addHeader("BKGT-LOVE", getSharedPreferences("userInfo", MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .addHeader("platform", "android")
                .build();
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor()).build();
        // enqueue runs the call off the main thread, and both callbacks only post messages, which
        // leaves all UI work to the handler.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and sent to onFailure, so they produce the same
                // message 0 as a network error.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String string = response.body().string();
                // A body that is not a JSON object is also treated as a failure, which keeps
                // parseObject in the handler from failing.
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = string;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 按提交时间从远到近 gives ASC. 按提交时间从近到远, 不限 and the initial empty value all give DESC.
     */
    private String sortParamsMethod() {
        String key = "";
        if ("按提交时间从近到远".equals(sort)) {
            key = "DESC";
        } else if ("按提交时间从远到近".equals(sort)) {
            key = "ASC";
        } else {
            key = "DESC";
        }
        return key;
    }

    /**
     * 男 maps to 1 and 女 maps to 0. 不限 and the initial empty value both give an empty string.
     */
    private String sexParamsMethod() {
        String key = "";
        if ("男".equals(sex)) {
            key = "1";
        } else if ("女".equals(sex)) {
            key = "0";
        } else {
            key = "";
        }
        return key;
    }

    /**
     * 待审核 maps to 2, 审核未通过 to 3 and 已审核通过 to 4. Anything else, including 不限 and the initial empty
     * value, gives an empty string.
     */
    private String auditStatusParamsMethod() {
        String key = "";
        if ("待审核".equals(auditStatus)) {
            key = "2";
        } else if ("审核未通过".equals(auditStatus)) {
            key = "3";
        } else if ("已审核通过".equals(auditStatus)) {
            key = "4";
        }
        return key;
    }

    private void initView() {
        //init sort menu
        final ListView sortView = new ListView(this);
        sortAdapter = new GirdDropDownAdapter(this, Arrays.asList(sorts));
        sortView.setDividerHeight(0);
        sortView.setAdapter(sortAdapter);

        //init sex menu
        final ListView sexView = new ListView(this);
        sexView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter(this, Arrays.asList(sexes));
        sexView.setAdapter(sexAdapter);

        //init status menu
        final ListView statusView = new ListView(this);
        statusView.setDividerHeight(0);
        statusAdapter = new ListDropDownAdapter(this, Arrays.asList(statuses));
        statusView.setAdapter(statusAdapter);

        //init popupViews
        popupViews.add(sortView);
        popupViews.add(sexView);
        popupViews.add(statusView);
        //add item click event
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAdapter.setCheckItem(position);
                // Picking option 0 brings back the header label; for example, 不限 in the sort menu
                // shows 按提交时间 again. Any other pick shows that option's text.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : sorts[position]);
                sort = sorts[position];
                mDropDownMenu.closeMenu();
                pageNum = 1;
                checkList(pageNum);
            }
        });

        sexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : sexes[position]);
                sex = sexes[position];
                mDropDownMenu.closeMenu();
                pageNum = 1;
                checkList(pageNum);
            }
        });

        // Works the same way as the sort menu, but stores the pick in auditStatus.
        statusView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                statusAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : statuses[position]);
                auditStatus = statuses[position];
                mDropDownMenu.closeMenu();
                pageNum = 1;
                checkList(pageNum);
            }
        });

        // The refresh layout and the list come from a separate layout inflated here, which is then
        // handed to the dropdown menu as its content view.
        View contentView = getLayoutInflater().inflate(R.layout.layout_ysxxsh_list, null);
        SmartRefreshLayout layout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshlayout);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh is called at once, so the pull indicator ends before the request
                // finishes, and the loading dialog covers the wait.
                pageNum = 1;
                checkList(pageNum);
                refreshlayout.finishRefresh();
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is raised before the request, and the handler lowers it again on
                // failure so that no page is skipped.
                YsxxshallActivity.this.pageNum += 1;
                checkList(pageNum);
                refreshlayout.finishLoadMore();
            }
        });
        viewById = (ListView) contentView.findViewById(R.id.lv_ysxxsh);
        // The adapter wraps the same list instance that the handler changes, so the list is only
        // cleared and refilled, never replaced.
        ysxxshallAdapter=new YsxxshallAdapter(list,this);
        viewById.setAdapter(ysxxshallAdapter);
        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void initClient() {
        // The activity itself handles the search box's focus changes and editor actions, and row
        // clicks in the list.
        etSearch.setOnFocusChangeListener(this);
        etSearch.setOnEditorActionListener(this);
        viewById.setOnItemClickListener(this);
    }

    /**
     * et_search is bound for clicks, but its case below does nothing.
     */
    @OnClick({R.id.ib_close, R.id.tv_quit, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                YsxxshallActivity.this.finish();
                break;
            case R.id.et_search:
                break;
            case R.id.tv_quit:
                // If the box had focus, clearFocus triggers onFocusChange, which hides tv_quit.
                // The name filter is then dropped and page 1 is reloaded.
                etSearch.setText("");
                etSearch.clearFocus();
                searchKey = "";
                pageNum = 1;
                checkList(pageNum);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_search:
                // 执行判断操作
                if (hasFocus) {
                    tvQuit.setVisibility(View.VISIBLE);
                } else {
                    tvQuit.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the IME search action is consumed. Returning false for any other action lets
            // the default editor handling continue.
            case EditorInfo.IME_ACTION_SEARCH:
                searchKey = etSearch.getText().toString().trim();
                System.out.println("搜索的内容：" + searchKey);
                pageNum = 1;
                checkList(pageNum);
                return true;
        }
        return false;
    }

    private void showMsg(String msg) {
        Toast.makeText(YsxxshallActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume also does the first load after onCreate and refreshes
        // the list on return from YsrzshActivity.
        pageNum = 1;
        checkList(pageNum);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到审核页面，传入所选条目的 uuid
        Intent intent = new Intent(YsxxshallActivity.this, YsrzshActivity.class);
        YsxxshallVO ysxxshallVO = ysxxshallAdapter.getItem(position);
        // The uuid extra is the only data passed to YsrzshActivity.
        intent.putExtra("uuid", ysxxshallVO.getUuid());
        YsxxshallActivity.this.startActivity(intent);
    }
}
