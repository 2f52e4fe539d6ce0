/*
 * Binds task entries to list rows that show an image, a title, a description, a reward and a state
 * button. Clicks on the state button are reported to a registered MissionActionListener. The task
 * id is stored as the button's tag and read back in the click handler, so the listener gets the id
 * of the row the button shows now, even after the view has been recycled.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter;
import com.dalvivio.zlapp.bean.beans.TaskListBean;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class MissionAdapter extends BaseListAdapter<TaskListBean>{

    /**
     * Set by the owning screen through setListener. A click on a state button calls it with the
     * task id.
     */
    private MissionActionListener listener;

    public void setListener(MissionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the id of the task whose button was pressed.
     */
    public interface MissionActionListener {
        void onTaskAction(int actionId);
    }

    public MissionAdapter(Context context, List<TaskListBean> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<TaskListBean> data, LayoutInflater inflater) {
        MissionAdapter.MissionViewHolder holder = null;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_of_mission, null);
            holder = new MissionAdapter.MissionViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (MissionAdapter.MissionViewHolder) convertView.getTag();
        }
        TaskListBean taskListBean = data.get(position);
        String imageUrl = taskListBean.getTImg();
        ImageLoader.loadImageTransformed(parent.getContext(), imageUrl, R.mipmap.app_aboutus_logo,R.mipmap.app_aboutus_logo,
                holder.logoImage, 0);
        holder.titleText.setText(taskListBean.getTName());
        holder.tipText.setText(taskListBean.getTInfo());
        holder.awardText.setText(taskListBean.getJifen());
        // A separate local that the anonymous click listener can capture, because holder is
        // assigned more than once and is not effectively final.
        MissionAdapter.MissionViewHolder finalHolder = holder;
        // The tag is refreshed on every bind, so the listener below reads the current row's id
        // rather than an id from an earlier bind.
        holder.stateText.setTag(taskListBean.getId());
        // A completion status of 0 shows the action label on a blue button, and 1 shows the done
        // label on a gray button.
        int status = taskListBean.getWancheng();
        int id = taskListBean.getId();
        // Ids 1 and 2 use the sign labels, and ids 3 to 6 use the go-ahead and already labels. Any
        // other id sets no label and no background here.
        switch (id){
            case 1:
            case 2: holder.stateText.setText(status == 0 ? R.string.sign : R.string.signok);
                    holder.stateText.setBackgroundResource(status == 1 ? R.drawable.btn_gray_bg : R.drawable.btn_blue_bg);
                    break;
            case 3:
            case 4:  holder.stateText.setText(status == 0 ? R.string.goahead : R.string.already);
                holder.stateText.setBackgroundResource(status == 1 ? R.drawable.btn_gray_bg : R.drawable.btn_blue_bg);
                break;
            case 5:
            case 6:  holder.stateText.setText(status == 0 ? R.string.goahead : R.string.already);
                holder.stateText.setBackgroundResource(status == 1 ? R.drawable.btn_gray_bg : R.drawable.btn_blue_bg);
                break;
        }
        // A new listener replaces the old one on each bind. The click is forwarded only when the
        // button's text differs from the compared string, and the tag set above is unboxed to the
        // task id.
        holder.stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // completed tasks ignore clicks
                if("已完成".equals(finalHolder.stateText.getText().toString())) {

                }else{
                    listener.onTaskAction( (Integer) v.getTag());
                }
            }
        });
        return convertView;
    }

    /**
     * Looks up the five row views once, when the row is inflated.
     */
    class MissionViewHolder {
        private TextView titleText;
        private TextView tipText;
        private TextView awardText;
        private TextView stateText;
        private ImageView logoImage;
        public MissionViewHolder(View convertView) {
            titleText = (TextView) convertView.findViewById(R.id.tv_title_mission);
            tipText = (TextView) convertView.findViewById(R.id.tv_tip_mission);
            awardText = (TextView) convertView.findViewById(R.id.tv_award_mission);
            stateText = (TextView) convertView.findViewById(R.id.tv_state_mission);
            logoImage = (ImageView) convertView.findViewById(R.id.iv_logo_mission);
        }
    }
}
