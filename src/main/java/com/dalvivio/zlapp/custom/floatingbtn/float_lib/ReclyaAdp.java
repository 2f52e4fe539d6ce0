package com.dalvivio.zlapp.custom.floatingbtn.float_lib;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.tim.message2.MessageConverter;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * Pages of the floating chat window: one recent message per page, shown as its summary text and
 * as wide as the window.
 */
public class ReclyaAdp extends RecyclerView.Adapter<ReclyaAdp.PageHolder> {

    static class PageHolder extends RecyclerView.ViewHolder {
        final TextView text;

        PageHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final Context context;
    private final List<TIMMessage> messages;

    public ReclyaAdp(Context context, List<TIMMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setMaxLines(3);
        return new PageHolder(text);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        BaseChatMessage message = MessageConverter.convert(messages.get(position));
        holder.text.setText(message == null ? "" : message.getSummary());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
