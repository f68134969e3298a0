/*
 * Shows a paged, filterable list of case records and reloads it from a remote JSON endpoint
 * whenever a filter, the search box, a refresh gesture or resume changes the query. Four drop-down
 * menus, for age order, sex, admission diagnosis and audit status, plus the search text are kept
 * as fields. Each change sets pageNum to 1 and calls caseList, which posts these fields and hands
 * the reply to the handler on the fragment's thread. The handler replaces or extends the shared
 * list and notifies the adapter. Tapping a row opens a detail screen, first showing the audit
 * reason when the record's audit status is 3.
 */
package com.lantemex.wajm.index.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantemex.dropdownmenu.DropDownMenu;
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.activity.BlxqActivity;
import com.lantemex.wajm.ch.activity.ZqtysNewActivity;
import com.lantemex.wajm.index.activity.LoginActivity;
import com.lantemex.wajm.index.adapter.ChAdapter;
import com.lantemex.wajm.index.entity.ChVO;
import com.lantemex.wajm.up.adapter.ListDropDownAdapter;
import com.lantemex.wajm.utils.ActivityManager;
import com.lantemex.wajm.utils.Constants;
import com.lantemex.wajm.utils.DialogYesAndNo;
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

public class ChFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {

    /**
     * Cached root view; it survives onCreateView being called again, so the views and listeners
     * are built only once.
     */
    View view = null;
    DropDownMenu dropDownMenu;
    private ListDropDownAdapter agesAdapter;
    private ListDropDownAdapter sexsAdapter;
    private ListDropDownAdapter caseThreeAdapter;
    private ListDropDownAdapter caseAllAdapter;
    /**
     * Filled once by initView in the same order as headers, because DropDownMenu pairs each header
     * with the popup at the same index.
     */
    private List<View> popupViews = new ArrayList<>();
    private String headers[] = {"年龄", "性别", "入院诊断", "病历状态"};
    private String ages[] = {"不限", "按年龄从小到大", "按年龄从大到小"};
    private String sexs[] = {"不限", "男", "女"};
    private String caseThree[] = {"不限", "肝细胞癌", "肝内胆管细胞癌", "肝细胞癌-肝内胆管细胞癌混合型"};
    /**
     * Replaced in initView by a list that depends on userType, so the labels here only stand until
     * the view is built.
     */
    private String caseAll[] = {"不限", "待提交", "待审核", "已审核通过", "审核未通过"};
    ImageView iv_add;
    Integer count = 0;
    ChAdapter chAdapter = null;
    ListView viewById = null;
    /**
     * Current page, 1-based. Every new query resets it to 1, load-more raises it before
     * requesting, and a failed request lowers it again when it is above 1.
     */
    int pageNum = 1;
    /**
     * Handed to ChAdapter when the adapter is created, and after that only cleared and appended in
     * place, never reassigned.
     */
    List<ChVO> list = new ArrayList<>();
    EditText et_search;
    TextView tv_quit;
    /**
     * These filter fields hold the labels picked in the menus. Only admissionDiagnosis is sent as
     * it stands; the others go through the *Method mappers in caseList.
     */
    private String admissionDiagnosis = "";
    private String auditStatus = "";
    private Integer pageSize = 10;
    private String searchBy = "";
    private String sex = "";
    private String sort = "";
    private String auditStatusParam = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the views only the first time. A second initView would add four more popups to
        // popupViews and register the listeners again.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_ch,container,false);
            initView();
        }
        initData();
        return view;
    }

    private void initData() {
    }

    /**
     * Serialises the filters and the given page into a JSON body and POSTs it. A new OkHttpClient
     * with the logging interceptor is built for each call. The body also carries a header whose
     * value is read from the userInfo preferences under the same key, or "" if it is absent.
     */
    private void caseList(int pageNum) {
        Map map = new HashMap();
        map.put("admissionDiagnosis", admissionDiagnosis);
        map.put("auditStatus", auditStatusMethod());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("searchBy", searchBy);
        map.put("sex", sexMethod());
        map.put("sort", sortMethod());
        String json = JSON.toJSONString(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final Request request = new Request.Builder()
                .url("https://203.0.113.10/ch/manage/v1/list")
                .post(RequestBody.create(mediaType, json))
                .addHeader("platform","android")
                .addHeader("BKGT-LOVE", getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("BKGT-LOVE", ""))
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptorUtils.getInstance().getLoggingInterceptor())
                .build();
        //得到Call对象
        Call call = client.newCall(request);
        //执行异步请求
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx replies and bodies that are not a JSON object are routed through
                // onFailure, so the user sees the same network error and the page number is rolled
                // back.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String string = response.body().string();
                if (!JSON.isValidObject(string)) {
                    onFailure(call, new IOException("not JSON"));
                    return;
                }
                // Passes the raw body as the message object, and the parse happens later on the
                // handler's thread.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = string;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Maps the age-menu label to the sort value sent to the server. "不限" and any other label
     * become "".
     */
    private String sortMethod() {
        if ("按年龄从小到大".equals(sort)) {
            return "ASC";
        } else if ("按年龄从大到小".equals(sort)) {
            return "DESC";
        }
        return "";
    }

    /**
     * Maps the sex label to the server code, "男" to "2" and "女" to "3". "不限" becomes "".
     */
    private String sexMethod() {
        if ("男".equals(sex)) {
            return "2";
        } else if ("女".equals(sex)) {
            return "3";
        }
        return "";
    }

    /**
     * Maps the audit-status label to its code by text, not by menu position. This keeps the codes
     * right even though caseAll has five or four entries depending on userType, and "不限" becomes
     * "".
     */
    private String auditStatusMethod() {
        if ("待提交".equals(auditStatus)) {
            return "1";
        } else if ("待审核".equals(auditStatus)) {
            return "2";
        } else if ("审核未通过".equals(auditStatus)) {
            return "3";
        } else if ("已审核通过".equals(auditStatus)) {
            return "4";
        }
        return "";
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the fragment is detached are dropped, because the toasts
            // and intents below need a Context.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    showMsg("对不起，网络请求出错了");
                    // Undoes the increment made by load-more, so the next attempt asks for the
                    // same page again. For example, pageNum 3 fails and becomes 2. Page 1 is never
                    // lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    break;
                case 1:
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    boolean status = jsonObject.getBooleanValue("status");
                    if (status) {
                        // Page 1 replaces the current rows and later pages append. If records is
                        // missing or empty on page 1, the list ends up empty and the adapter is
                        // still notified.
                        if (pageNum == 1) {
                            if (list != null) {
                                list.clear();
                            }
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray records = data.getJSONArray("records");
                        if (records != null) {
                            if (records.size() > 0) {
                                for (int i = 0; i < records.size(); i++) {
                                    JSONObject selectDic = records.getJSONObject(i);
                                    ChVO chVO = JSON.parseObject(selectDic.toJSONString(), ChVO.class);
                                    list.add(chVO);
                                }
                            }
                        }
                        chAdapter.notifyDataSetChanged();
                    } else {
                        showMsg(jsonObject.getString("msg"));
                        // When the server's status is false and its code equals Constants.code,
                        // every activity is finished and LoginActivity is started after the
                        // message is shown.
                        Integer code = jsonObject.getIntValue("code");
                        if (code.equals(Constants.code)) {
                            ActivityManager.getInstance().finishAllActivity();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };

    private void showMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void initView() {
        et_search = (EditText) view.findViewById(R.id.et_search);
        et_search.setOnFocusChangeListener(this);
        et_search.setOnEditorActionListener(this);
        tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(this);
        iv_add = view.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);
        // The add button shows only when userType is "1" and the stored auditStatus is "4". A
        // missing auditStatus defaults to "1" and so hides it.
        if ("1".equals(getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userType", ""))) {
            if ("4".equals(getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("auditStatus", "1"))) {
                iv_add.setVisibility(View.VISIBLE);
            } else {
                iv_add.setVisibility(View.GONE);
            }
        } else {
            iv_add.setVisibility(View.GONE);
        }
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        ListView listView1 = new ListView(getActivity());
        agesAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(ages));
        listView1.setDividerHeight(0);
        listView1.setAdapter(agesAdapter);

        ListView listView2 = new ListView(getActivity());
        sexsAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(sexs));
        listView2.setDividerHeight(0);
        listView2.setAdapter(sexsAdapter);

        ListView listView3 = new ListView(getActivity());
        caseThreeAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(caseThree));
        listView3.setDividerHeight(0);
        listView3.setAdapter(caseThreeAdapter);

        ListView listView4 = new ListView(getActivity());
        // Users whose userType is not "1" do not get the "待提交" option. The listener below reads
        // caseAll[position] from this same array, so the index and the label stay in step.
        if ("1".equals(getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userType", ""))) {
            caseAll = new String[]{"不限", "待提交", "待审核", "已审核通过", "审核未通过"};
        } else {
            caseAll = new String[]{"不限", "待审核", "已审核通过", "审核未通过"};
        }
        caseAllAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(caseAll));
        listView4.setDividerHeight(0);
        listView4.setAdapter(caseAllAdapter);

        popupViews.add(listView1);
        popupViews.add(listView2);
        popupViews.add(listView3);
        popupViews.add(listView4);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                agesAdapter.setCheckItem(position);
                // Choosing position 0 ("不限") puts the tab's original header back instead of
                // showing "不限".
                dropDownMenu.setTabText(position == 0 ? headers[0] : ages[position]);
                dropDownMenu.closeMenu();
                // Stores the label itself, and sortMethod converts it when the request is built.
                sort = ages[position];
                pageNum = 1;
                caseList(pageNum);
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexsAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : sexs[position]);
                dropDownMenu.closeMenu();
                sex = sexs[position];
                pageNum = 1;
                caseList(pageNum);
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                caseThreeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : caseThree[position]);
                dropDownMenu.closeMenu();
                // Diagnosis is sent without mapping, so "不限" must be turned into "" here to mean
                // no filter.
                admissionDiagnosis = caseThree[position];
                if ("不限".equals(admissionDiagnosis)) {
                    admissionDiagnosis = "";
                }
                pageNum = 1;
                caseList(pageNum);
            }
        });
        listView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                caseAllAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[3] : caseAll[position]);
                dropDownMenu.closeMenu();
                auditStatus = caseAll[position];
                pageNum = 1;
                caseList(pageNum);
            }
        });


        // Content shown under the drop-down menu. It holds the pull-to-refresh layout and the
        // list, and is inflated with no parent because DropDownMenu attaches it.
        View contentView = getLayoutInflater().inflate(R.layout.layout_ysxxsh_list, null);
        SmartRefreshLayout refreshlayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                caseList(pageNum);
                // Ends the refresh animation at once rather than when the reply arrives, because
                // the request is asynchronous.
                refreshlayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raises the page before the request. The handler's case 0 lowers it again if the
                // request fails.
                pageNum++;
                caseList(pageNum);
                refreshlayout.finishLoadMore();
            }
        });
        viewById = (ListView) contentView.findViewById(R.id.lv_ysxxsh);
        chAdapter = new ChAdapter(list, getActivity());
        viewById.setAdapter(chAdapter);
        viewById.setOnItemClickListener(this);
        // Must run after popupViews is filled, because the headers, the popups and the content
        // view are bound together here.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                // The cancel button clears the search text and focus, and reruns the unfiltered
                // search from page 1. Clearing focus also hides this button through onFocusChange.
                et_search.setText("");
                et_search.clearFocus();
                searchBy = "";
                pageNum = 1;
                caseList(pageNum);
                break;
            case R.id.iv_add:
                // commit() writes synchronously, so the stored imageUrl is gone before
                // ZqtysNewActivity starts.
                getActivity().getSharedPreferences("sign", Context.MODE_PRIVATE).edit().remove("imageUrl").commit();
                Intent intent = new Intent(getActivity(), ZqtysNewActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_search:
                // The cancel button is visible only while the search box has focus.
                if (hasFocus) {
                    tv_quit.setVisibility(View.VISIBLE);
                } else {
                    tv_quit.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the same preferences as initView, because they may have changed while another
        // screen was in front. It then reloads page 1 on every resume, which is also the first
        // load.
        if ("1".equals(getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userType", ""))) {
            if ("4".equals(getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("auditStatus", "1"))) {
                iv_add.setVisibility(View.VISIBLE);
            } else {
                iv_add.setVisibility(View.GONE);
            }
        } else {
            iv_add.setVisibility(View.GONE);
        }
        pageNum = 1;
        caseList(pageNum);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Only the keyboard's search action is handled. The trimmed text becomes the
                // filter and the list restarts at page 1, and returning true consumes the action
                // while other actions fall through as unhandled.
                searchBy = et_search.getText().toString().trim();
                System.out.println("搜索的内容："+searchBy);
                pageNum = 1;
                caseList(pageNum);
                return true;
        }
        return false;
    }

    /**
     * Kept as a field so the anonymous button listeners can dismiss the dialog that calls them.
     */
    DialogYesAndNo dialog = null;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records with audit status 3 first show their audit reason in a dialog. The confirm
        // button opens the same detail screen as other rows, labelled "修改" for userType "1" and
        // "查看" otherwise, and "返回" just closes the dialog.
        final ChVO vo = chAdapter.getItem(position);
        if (vo.getAuditStatus() == 3) {
            String type;
            if ("1".equals(getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userType", ""))) {
                type = "修改";
            } else {
                type = "查看";
            }
            dialog = new DialogYesAndNo(getActivity(), R.style.dialogGray);
            dialog.setTitle("温馨提示");
            dialog.setMessage(vo.getAuditReason());
            dialog.setYesOnclickListener(type, new DialogYesAndNo.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), BlxqActivity.class);
                    intent.putExtra("flag", "list");
                    intent.putExtra("uuid", vo.getUuid());
                    // The detail screen gets the status as a string, for example 3 becomes "3",
                    // along with the flag "list" and the record's uuid.
                    intent.putExtra("auditStatusParam", vo.getAuditStatus()+"");
                    startActivity(intent);
                }
            });
            dialog.setNoOnclickListener("返回", new DialogYesAndNo.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            Intent intent = new Intent(getActivity(), BlxqActivity.class);
            intent.putExtra("flag", "list");
            intent.putExtra("uuid", vo.getUuid());
            intent.putExtra("auditStatusParam", vo.getAuditStatus()+"");
            startActivity(intent);
        }
    }
}
