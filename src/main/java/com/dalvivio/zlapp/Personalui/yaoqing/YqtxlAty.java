package com.dalvivio.zlapp.Personalui.yaoqing;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite from the address book: lists the phone's contacts with their numbers; a tap opens the
 * SMS app to that number with the invite text YQMessageAty stored (UserSession.getYqSmsMsg).
 * YqmAty opens it once the contacts permission is granted.
 */
public class YqtxlAty extends BaseAty1 {

    private final List<String> rows = new ArrayList<>();
    private final List<String> numbers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new WeakReferenceHolder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yqtxlaty;
    }

    @Override
    public void initViews() {
        topBack(findViewById(R.id.base_top_left_btn));
        ((TextView) findViewById(R.id.base_top_text1)).setText("通讯录邀请");
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers.get(position)));
                intent.putExtra("sms_body", UserSession.getYqSmsMsg());
                startActivitySafe(intent);
            }
        });
    }

    @Override
    public void initData() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) continue;
                numbers.add(number.replace(" ", ""));
                rows.add(cursor.getString(0) + "  " + number);
            }
            cursor.close();
        }
        if (rows.isEmpty()) {
            UiUtils.showToast("通讯录中没有联系人");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
