/*
 * Shows each city's name in the platform's one-line list layout.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.CityBean;

import java.util.List;

public class CityAdapter extends CommonAdapter<CityBean> {

    public CityAdapter(Context context, List<CityBean> datas) {
        super(context, datas, android.R.layout.simple_expandable_list_item_1);
    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean) {
        // android.R.id.text1 is the TextView inside simple_expandable_list_item_1.
        holder.setText(android.R.id.text1, cityBean.getName());
    }
}
