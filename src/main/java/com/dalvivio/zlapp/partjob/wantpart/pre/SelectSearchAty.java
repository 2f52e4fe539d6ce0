/*
 * Search screen where the user types a school name and gets the chosen name sent back to the
 * calling screen under the "name11" extra. When the "type" extra is 0, initViews builds the school
 * search. Each non-empty edit in the text box asks the WantPartPresenter for matches. onMessage
 * parses a JSON reply, refills schoolList and redraws the suggestion list. A name goes back when
 * the user taps a suggestion or the top-right text, or leaves by back key or top-left button while
 * the box holds text; an empty box just finishes.
 */
package com.dalvivio.zlapp.partjob.wantpart.pre;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSearchAty extends BaseAty1 implements PartJobView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.name_name)
    AppCompatEditText name_name;
    @BindView(R.id.base_top_text2)
    TextView basetitle2;
    @BindView(R.id.name_length)
    TextView name_length;
    @BindView(R.id.name_list)
    ListView nameList;
    @BindView(R.id.iv_del_modifytel)
    ImageView ivDelModifytel;
    /**
     * Created only in initSchoolSearch, so it stays null unless type is 0.
     */
    BaseListAdapter2 adapter;
    /**
     * Text prefilled from the "name" extra; set to "" when that extra is missing, so the text
     * watcher always has a non-null value to compare against.
     */
    String originalName = "";
    String type = "";
    int selectedIndex = 0;
    /**
     * List shared by the adapter and onMessage: onMessage replaces its contents with fetched
     * schools, and the watcher empties it when the box is cleared.
     */
    List<String> schoolList = new ArrayList<>();
    /**
     * Code used by finishWithResult: 1 by default, switched to 22 in school mode to match the code
     * used by row taps and the top-right text.
     */
    int resultCode =1;


    @Override
    protected WeakReferenceHolder createPresenter() {
        // Goes through the protected factory below, so a subclass can supply another presenter.
        return newWantPartPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(SelectSearchAty.this);
        Zlapp.getInstance().pushActivity(this);
        // The launching Intent must carry a numeric string under "type"; for "0" the school search
        // is set up, for other values the box only returns raw text with code 1.
        type = getIntent().getExtras().getString("type");
        if (Integer.parseInt(type) == 0) {
            initSchoolSearch();
            resultCode = 22;
        }


        //文本控件自动清除删除按钮
        Zlapp.getInstance().bindSearchText(name_name, ivDelModifytel);
        //删除所有输入框数据
        ivDelModifytel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name_name.setText("");

            }
        });

        //点击返回按钮把输入内容带回上一个界面
        findViewById(R.id.base_top_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

    }

    //返回键点击的操作
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the keyboard and returns the typed text, then the key still goes on to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboardFor(name_name);
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    //输入框不为空时把值返回到上一个界面
    public void finishWithResult() {
        // Example: with "Peking" typed in school mode the caller receives code 22 and name11
        // "Peking"; with an empty box no result is set before finishing.
        if (StringUtils.isEmpty(name_name.getText().toString())) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("name11", name_name.getText().toString());
            setResult(resultCode, intent);
            finish();
        }

    }

    private void initSchoolSearch() {
        basetitle.setText("毕业院校");
        name_name.setHint("请填写院校名称");
        // Each row shows one school with the current box text highlighted; tapping the row returns
        // that school with code 22.
        adapter = new BaseListAdapter2(this, schoolList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ItemViewHolder holder;
                // Rows are inflated once and reused; the holder kept in the view tag avoids a
                // findViewById on every redraw.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.
                            activity_selectsearch_item, null);
                    holder = new ItemViewHolder();
                    holder.textView = (TextView) convertView.findViewById
                            (R.id.item_text);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView
                            .getTag();
                }
                final String item = (String) items.get(position);
                AppUtils.setHighlightedText(holder.textView, item, name_name.getText().toString());
                // The listener is set again on every getView call, so a reused row returns the
                // item it now shows, not the one it first showed.
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击事件
                        Intent intent = new Intent();
                        intent.putExtra("name11", item);
                        setResult(22, intent);
                        finish();

                    }
                });
                return convertView;
            }

            class ItemViewHolder {
                TextView textView;
            }
        };
        nameList.setAdapter(adapter);
        //输入内容
        originalName = getIntent().getStringExtra("name");
        // With a name passed in, the box is prefilled, the cursor goes to the end and the delete
        // icon is shown; a prefill longer than 20 characters also fills the counter.
        if (originalName != null && !StringUtils.isEmpty(originalName)) {
            name_name.setText(originalName);
            if (originalName.length() > 20) {
                name_name.setSelection(name_name.getText().toString().length());
                name_length.setText(name_name.getText().toString().length() + "/20");
            } else {
                name_name.setSelection(name_name.getText().toString().length());
            }

            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        } else {
            name_name.setHint("请填写院校名称");
            originalName = "";
            selectedIndex = 0;
        }
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter is rewritten on every change, e.g. 7 characters gives "7/20"; it is
                // only visible while text is present.
                name_length.setText(s.length() + "/20");

                // Non-empty text sends the whole box contents to the presenter and arms the
                // top-right text to return them with code 22. Emptying the box greys that text,
                // gives it a do-nothing listener and clears the suggestions.
                if (!originalName.equals(s) && s.length() != 0) {
                    name_length.setVisibility(View.VISIBLE);
                    ((WantPartPresenter) presenter).getSchool(
                            name_name.getText().toString());
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    basetitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("name11", name_name.getText()
                                    .toString());
                            setResult(22, intent);
                            finish();

                        }
                    });
                } else {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    basetitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    schoolList.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Of the view callbacks, only onLoad and onMessage have bodies; the rest are left empty on
     * this screen.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showJobClassList(String result) {

    }

    @Override
    public void showJobDetail(String result) {

    }

    @Override
    public void showFavoriteJobs(String result) {

    }

    @Override
    public void showFavoriteRemoved(String json) {

    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showChatResult(String result) {

    }

    @Override
    public void showApplicationList(String result) {

    }

    @Override
    public void showRedPacket(String result) {

    }

    /**
     * Protected factory that createPresenter uses.
     */
    protected WantPartPresenter newWantPartPresenter() {
        return new WantPartPresenter();
    }


    @Override
    public void onLoad() {
        // Hides the loading indicator once loading is reported finished.
        dismissLoading();
    }

    /**
     * Expects {"result_status":1,"data":{"data":[{"school":"..."},...]}}. Any other status is
     * passed to UserSession.handleLogoutStatus. Schools replace the old list only when type is 0.
     */
    @Override
    public void onMessage(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("result_status") == 1) {
                JSONObject jsondata = json.getJSONObject("data");
                JSONArray jsonArray = jsondata.getJSONArray("data");
                if (Integer.parseInt(type) == 0) {
                    schoolList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String name = item.getString("school");
                        schoolList.add(name);
                    }
                }
            } else {
                UserSession.handleLogoutStatus(this, json.getString
                        ("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a parsed reply and after a JSONException alike, so the list is redrawn
        // with whatever schoolList holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectsearchaty;
    }
}
