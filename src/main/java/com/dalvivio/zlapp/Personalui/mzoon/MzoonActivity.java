package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.SpaceMessageBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 空间: a user's space (a SpaceMessageBean): name, picture, signature, flowers and likes, and
 * the records ("记录") they posted, newest first, a page at a time; a tap opens one record.
 * The "kongid" extra names the user; without it this is the signed-in user's own space, which
 * also offers to post a record, to change the signature and, from the picture, to edit the
 * space's profile (SpaceManageActivity). "送花" sends the owner flowers and
 * "赞" lists who liked the space.
 */
public class MzoonActivity extends BaseAty1 implements MessageView {
    private final List<SpaceMessageBean.DataBean.KongjianLogBean> logs = new ArrayList<>();
    /** Cursor of the next page; 0 asks for the first page. */
    private int eid;
    private String ownerId;
    private boolean own;
    private ImageView headImage;
    private TextView nameText;
    private TextView signText;
    private BaseAdapter adapter;
    private TextView flowerText;
    private TextView zanText;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mzoon;
    }

    @Override
    public void initViews() {
        UInfoBean me = UserSession.getBeanValue("tel_login", UInfoBean.class);
        Bundle extras = getIntent().getExtras();
        ownerId = extras == null ? null : extras.getString("kongid");
        own = StringUtils.isEmpty(ownerId) || ownerId.equals("" + me.getUid());
        if (own) {
            ownerId = "" + me.getUid();
        }
        ((TextView) findViewById(R.id.tv_title_blue)).setText(own ? "我的空间" : "空间");
        headImage = (ImageView) findViewById(R.id.iv_mzoon_head);
        nameText = (TextView) findViewById(R.id.tv_mzoon_name);
        signText = (TextView) findViewById(R.id.tv_mzoon_sign);
        flowerText = (TextView) findViewById(R.id.tv_mzoon_flower);
        zanText = (TextView) findViewById(R.id.tv_mzoon_zan);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_mzoon_flower).setOnClickListener(this);
        findViewById(R.id.tv_mzoon_zan).setOnClickListener(this);
        View record = findViewById(R.id.tv_mzoon_record);
        record.setVisibility(own ? View.VISIBLE : View.GONE);
        record.setOnClickListener(this);
        signText.setOnClickListener(this);
        if (own) {
            headImage.setOnClickListener(v -> startActivityPlain(SpaceManageActivity.class));
        }

        ListView listView = (ListView) findViewById(R.id.lv_mzoon);
        listView.setEmptyView(findViewById(R.id.tv_mzoon_empty));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return logs.size();
            }

            @Override
            public Object getItem(int position) {
                return logs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_mzoonlog, parent, false);
                }
                SpaceMessageBean.DataBean.KongjianLogBean.LogInfoBean info = logs.get(position).getLog_info();
                ((TextView) convertView.findViewById(R.id.tv_mzoonlog_body)).setText(info == null ? "" : info.getN_body());
                ((TextView) convertView.findViewById(R.id.tv_mzoonlog_time)).setText(info == null ? "" : info.getIntime());
                ((TextView) convertView.findViewById(R.id.tv_mzoonlog_count)).setText(info == null ? ""
                        : "赞 " + info.getZan() + "  评论 " + info.getPl());
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && eid != 0 && view.getLastVisiblePosition() >= logs.size() - 1) {
                    ((MessagePresenter) presenter).updateStatus(ownerId, eid);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpaceMessageBean.DataBean.KongjianLogBean.LogInfoBean info = logs.get(position).getLog_info();
                if (info == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", info.getId());
                startActivityWithExtras(MzoonDeatilAty1.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        eid = 0;
        ((MessagePresenter) presenter).updateStatus(ownerId, eid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        } else if (v.getId() == R.id.tv_mzoon_flower) {
            Bundle bundle = new Bundle();
            bundle.putString("kid", own ? "" : ownerId);
            startActivityWithExtras(FlowerActivity.class, bundle);
        } else if (v.getId() == R.id.tv_mzoon_zan) {
            startActivityPlain(SpaceFabulousActivity.class);
        } else if (v.getId() == R.id.tv_mzoon_record) {
            startActivityForResultByClass(RecordLifeActivity.class, 1);
        } else if (v.getId() == R.id.tv_mzoon_sign && own) {
            Bundle bundle = new Bundle();
            bundle.putString("qianming", signText.getText().toString());
            startActivityWithExtras(AutographActivity.class, bundle);
        }
    }

    /** A record written on RecordLifeActivity (result 100: text and pictures) is sent as the circle screen sends it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != 100 || data == null || data.getExtras() == null) {
            return;
        }
        final String text = data.getExtras().getString("text", "");
        ArrayList<String> pics = data.getExtras().getStringArrayList("list");
        if (pics == null) {
            ((MessagePresenter) presenter).uploadImage(text, new LinkedHashMap<String, RequestBody>());
            return;
        }
        ImageFileUtils.prepareUploadParts(this, pics, ImageFileUtils.secondaryCacheDirName, new ImageFileUtils.UploadCallback() {
            @Override
            public void onSuccess(List<File> list) {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onPartsReady(Map<String, RequestBody> parts, int count) {
                ((MessagePresenter) presenter).uploadImage(text, parts);
            }
        });
    }

    /**
     * One page of the space: the first page also fills the header.
     */
    @Override
    public void onMessage(String data) {
        SpaceMessageBean bean = GsonHelper.fromJson(data, SpaceMessageBean.class);
        if (bean.getResult_status() != 1) {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            return;
        }
        SpaceMessageBean.DataBean space = bean.getData();
        if (eid == 0) {
            logs.clear();
            if (space != null) {
                nameText.setText(space.getRealname());
                signText.setText(space.getQianming());
                ImageLoader.loadImageSource(space.getAvatar(), this, headImage);
                flowerText.setText("送花 " + space.getFlower());
                zanText.setText("赞 " + space.getZan());
            }
        }
        if (space != null && space.getKongjian_log() != null) {
            logs.addAll(space.getKongjian_log());
        }
        eid = space == null ? 0 : space.getEid();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        dismissLoading();
    }

    @Override
    public void showDetail(String data) {
    }

    @Override
    public void showSorted(String data) {
    }

    @Override
    public void showFiltered(String data) {
    }

    @Override
    public void showStatus(String data) {
    }

    @Override
    public void showByKey(String data) {
    }

    /** The answer to a sent record: the space is read again from its first page. */
    @Override
    public void showReloaded(String data) {
        UiUtils.showToast(GsonHelper.fromJson(data, SpaceMessageBean.class).getResult_str());
        eid = 0;
        ((MessagePresenter) presenter).updateStatus(ownerId, eid);
    }

    @Override
    public void showPage(String data) {
    }

    @Override
    public void showList(String data) {
    }

    @Override
    public void showResult(String data) {
    }
}
