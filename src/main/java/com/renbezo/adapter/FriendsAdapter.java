/*
 * List adapter that shows friends with their nickname, points and a date. Row views are reused
 * through a ViewHolder stored as the view's tag. Row 0 is displayed as given. Every other row
 * prefixes the points with "+" and converts the date from a seconds timestamp to yyyy-MM-dd.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbezo.bean.FriendsBean;
import com.renbezo.shoppingdiary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FriendsAdapter extends BaseAdapter {

    /**
     * The constructor always replaces this empty initial list with the argument.
     */
    private List<FriendsBean> friendList = new ArrayList<>();
    private Context context;

    public FriendsAdapter(Context context, List<FriendsBean> friendList) {
        this.context = context;
        this.friendList = friendList;
    }

    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public Object getItem(int i) {
        return friendList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates and looks up the views only when no recycled view is passed in. Otherwise the
        // cached holder is taken from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_friends, null);
            viewHolder.mName = (TextView) view.findViewById(R.id.item_f_name);
            viewHolder.mScoreNum = (TextView) view.findViewById(R.id.item_f_jifen);

            viewHolder.mTime = (TextView) view.findViewById(R.id.item_f_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mName.setText(friendList.get(i).getNick());
        String jifen = friendList.get(i).getCredits();
        String date = friendList.get(i).getRegdate();
        // Row 0 skips all formatting, so its date string is shown raw.
        if (i != 0) {
            viewHolder.mScoreNum.setText("+" + jifen);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Seconds are multiplied by 1000 because Date takes milliseconds; for example, "60"
            // becomes 60000 ms.
            date = format.format(new Date(Long.parseLong(date) * 1000));
        } else {
            viewHolder.mScoreNum.setText(jifen);
        }
        viewHolder.mTime.setText(date);
        return view;
    }

    /**
     * Holds the three text views, found once for each inflated row.
     */
    class ViewHolder {
        TextView mName, mTime, mScoreNum;
    }
}
