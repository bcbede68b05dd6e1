/*
 * Shows points-shop goods in a RecyclerView with square images sized two per row. When the
 * exchange button is tapped, it hands the goods id and type to DisplayUtil.showExchange.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.JifenGood;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

public class JifenGoodAdapter extends RecyclerAdapter<JifenGood> {

	private Context ctx;
	private int screenWidth;// 屏幕宽度
	private int imgSize;

	public JifenGoodAdapter(Context context, List<JifenGood> datas) {
		super(context, datas, R.layout.item_jifengood);
		ctx = context;
		// Usable width is the screen width minus 20 dp, and half of it is the image side, e.g.
		// 1080 px minus 60 px gives 510 px if 20 dp converts to 60 px.
		screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
		imgSize = screenWidth / 2;
	}

	@Override
	public void convert(RecyclerViewHolder holder, final JifenGood data) {
		ImageView good = (ImageView) holder.getView(R.id.iv_jifen_good);
		ViewGroup.LayoutParams lp = good.getLayoutParams();
		lp.height = imgSize;
		lp.width = imgSize;
		// Width and height are both set to imgSize, so every image is square whatever its source
		// size.
		good.setLayoutParams(lp);
		holder.setImageView(R.id.iv_jifen_good, data.getImg());
		holder.setText(R.id.tv_jifen_title, data.getName()).setText(R.id.tv_jifen_count, data.getAbout());
		holder.setOnClickListener(R.id.btn_jifen_exchange, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String id = data.getId();
				String type = data.getType();
				DisplayUtil.showExchange(mContext, id, type);
			}
		});
	}

}
