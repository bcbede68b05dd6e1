/*
 * Lists images from a list of strings, each with a radio-style mark, and reports the chosen one to
 * the hosting Context, which must implement isCheckBox. Type 0 loads each string through Glide;
 * any other type decodes it with BitmapUtils.getCompressedBitmap. imageView holds the checkbox
 * currently marked, and imageViewList collects every checkbox that has been marked, growing on
 * each selection.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class A2Adpter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private int type;
    private ImageView imageView;
    private List<ImageView> imageViewList;

    private isCheckBox check;

    public A2Adpter(List<String> list, int type, Context context) {
        super();
        this.list = list;
        this.type = type;
        this.context = context;
        // The cast throws ClassCastException if the context does not implement isCheckBox.
        check = (isCheckBox) context;
        imageViewList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Host callback: the first form receives the chosen string, and the second receives the list
     * of marked checkboxes.
     */
    public interface isCheckBox {
        public void check(String url);

        public void check(List<ImageView> list);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item, null);
            holder.relativ = (RelativeLayout) convertView.findViewById(R.id.relativ);
            holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
            holder.imagebox = (ImageView) convertView.findViewById(R.id.imagebox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (type == 0) {
            Glide.with(context).load(list.get(position)).asBitmap().into(holder.imagebox);
        } else {
            holder.imagebox.setImageBitmap(BitmapUtils.getCompressedBitmap(list.get(position)));
        }

        holder.relativ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Unmarks the previous choice before marking this row. Every marked checkbox is
                // tagged "unSelect", so the check passes for any earlier one.
                if (imageView != null) {
                    if (imageView.getTag().equals("unSelect"))
                        imageView.setImageResource(R.mipmap.radio_reg_default);
                }
                holder.checkbox.setTag("unSelect");
                holder.checkbox.setImageResource(R.mipmap.radio_reg_selected);
                imageView = holder.checkbox;
                // Each tap appends, so the list can hold the same checkbox more than once.
                imageViewList.add(holder.checkbox);
                check.check(list.get(position));

            }
        });

        // Runs when the number of marked checkboxes equals the bound position. On the first bind
        // of position 0, with nothing marked yet, it marks that row as if it were tapped, so the
        // first image starts out selected. At other positions it hands the host the whole list
        // instead.
        if (imageViewList != null) {
            if (imageViewList.size() == position) {
                if (position == 0) {
                    if (imageView != null) {
                        if (imageView.getTag().equals("unSelect"))
                            imageView.setImageResource(R.mipmap.radio_reg_default);
                    }
                    holder.checkbox.setTag("unSelect");
                    holder.checkbox.setImageResource(R.mipmap.radio_reg_selected);
                    imageView = holder.checkbox;
                    imageViewList.add(holder.checkbox);
                    check.check(list.get(position));
                } else {
                    check.check(imageViewList);
                }


            }
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class ViewHolder {
        RelativeLayout relativ;
        ImageView checkbox;
        ImageView imagebox;
    }

}
