/*
 * Shows each LabelBean as one banggou_lable_item view whose tv_lable text is the label name;
 * BangGouFragmentAdapter uses it for each row's horizontal label list.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.LabelBean;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class BangGouLabelAdapter extends CommonAdapter<LabelBean> {

    public BangGouLabelAdapter(Context context, List<LabelBean> datas) {
        super(context, datas, R.layout.banggou_lable_item);
    }

    @Override
    public void convert(ViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_lable, item.getLabelName());
    }
}
