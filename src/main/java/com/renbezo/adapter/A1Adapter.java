/*
 * Lays out a flat list of category entries as a grid by packing them into rows of up to five
 * slots, and turns a tap on a slot into navigation. The constructor picks a row width and fills
 * orderbean through setCenter. getView binds each row's five slots and hides the empty ones.
 * gotoActivity routes by the entry's type, and for types "2" and "3" it hands over to getInfoView,
 * which may reload member data through queryUserInfoOb and then come back. State is shared through
 * the "login" preferences and through the fields that hold the last tapped entry.
 */
package com.renbezo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ACataBean;
import com.renbezo.bean.CataBean;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.bean.SortGoods;
import com.renbezo.shoppingdiary.ADetailActivity;
import com.renbezo.shoppingdiary.AWebActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.SortDetailActivity;
import com.renbezo.shoppingdiary.TaolijiActivity;
import com.renbezo.shoppingdiary.WeixinActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.util.AJingXuan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A1Adapter extends BaseAdapter {

    private Activity context;
    /**
     * Result handler for the type "4" goods request made in gotoActivity; the same instance is
     * reused for every tap.
     */
    private ObserverProgress<JsonDataResponse<SortGoods>> sortGoodsObserver;
    /**
     * Result handler for the member reload that getInfoView starts when no relation_id is stored
     * yet.
     */
    private ObserverProgress<JsonDataResponse<MemberInfoDataBean>> queryUserInfoOb;
    private SharedPreferences mSharedPreferences;
    /**
     * Grid rows built once in the constructor; each row holds up to five entries and counts as one
     * adapter item.
     */
    private List<ACataBean> orderbean = new ArrayList<>();
    /**
     * Stays -1 when the list length divides evenly by the chosen row width; otherwise it is the
     * size of the short last row. getView reads it to choose between GONE and INVISIBLE for empty
     * slots.
     */
    private int remainderCount = -1;
    private String relation_id;
    /**
     * id, name, url1 and type hold the most recently tapped entry, so getInfoView still knows
     * which type and link to open when it runs later from the member-reload callback.
     */
    private String id;
    private String name;
    private String url1;
    private String type;

    public A1Adapter(Activity context, List<CataBean> mlist) {
        this.sortGoodsObserver = new ObserverProgress<JsonDataResponse<SortGoods>>() {
            @Override
            protected void completed() {

            }

            @Override
            protected void error(Throwable e) {

            }

            @Override
            public void onNext(JsonDataResponse<SortGoods> value) {
                // Only error_code "200" acts; any other code, and any error, leaves the screen as
                // it is. getError_code must not return null here.
                if (value.getError_code().equals("200")) {
                    AJingXuan.to1(A1Adapter.this.context, value.getData());
                }
            }
        };
        this.queryUserInfoOb = new ObserverProgress<JsonDataResponse<MemberInfoDataBean>>() {
            @Override
            protected void completed() {
            }

            @Override
            protected void error(Throwable e) {
                // A failed reload only shows a toast and opens no screen.
                DisplayUtil.showLongToast(A1Adapter.this.context,"验证码登录失败");
            }

            @Override
            public void onNext(JsonDataResponse<MemberInfoDataBean> value) {
                if (null != value) {
                    MemberInfoDataBean data = value.getData();
                    // 转存用户信息
                    SharedPreferences.Editor edit = A1Adapter.this.mSharedPreferences.edit();
                    edit.putBoolean("isLogin", true);
                    edit.putString("zfbnumber", data.getAlipay());
                    edit.putString("zfbname", data.getRealname());
                    edit.putString("phone_u", data.getMobile());
                    // user_id_renbezo and id both receive the same member id.
                    edit.putInt("user_id_renbezo", data.getId());
                    edit.putString("phone", data.getPhone());
                    edit.putInt("id", data.getId());
                    edit.putInt("level", data.getLevel());
                    edit.putString("level_name", data.getLevel_name());
                    edit.putString("yqm", data.getYqm());
                    edit.putString("today_earnings", data.getToday_earnings());
                    edit.putString("month_earnings", data.getMonth_earnings());
                    edit.putString("total_earnings", data.getTotal_earnings());
                    edit.putString("relation_id",data.getRelation_id());

                    // commit writes before it returns, so getInfoView, called just below, reads
                    // the new relation_id from preferences.
                    edit.commit();
                    String rid = data.getRelation_id();
                    // Uses the same bound test as getInfoView: null, empty and "0" mean unbound.
                    // When bound, getInfoView finds the id in preferences and opens the shop page;
                    // otherwise AWebActivity opens directly, so the reload does not trigger itself
                    // again.
                    if (rid != null && !rid.equals("") && !rid.equals("0")) {
                        A1Adapter.this.getInfoView();
                    } else {
                        Intent intent = new Intent(A1Adapter.this.context, AWebActivity.class);
                        intent.putExtra("type_id", -1);
                        A1Adapter.this.context.startActivity(intent);
                    }
                }
            }
        };

        this.context = context;
        this.mSharedPreferences = this.context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Row width, that is, how many entries go into each full row.
        int k;
        // k is 5, 4 or 3 when that number divides the size exactly, and remainderCount stays -1.
        // Otherwise size % 5 is non-zero, so k becomes 5 and remainderCount becomes size % 5.
        // Examples: 10 entries give two rows of 5, 8 give two rows of 4, and 6 give two rows of 3.
        // For 7 entries, 7 % 4 = 3 and 7 % 3 = 1, so the result is a row of 5 and then a row of 2.
        // An empty list gives k = 5 and no rows.
        if (mlist.size() % 5 != 0) {
            if (mlist.size() % 4 != 0) {
                if (mlist.size() % 3 != 0) {
                    remainderCount = mlist.size() % 5;
                    if (remainderCount > 0) {
                        k = 5;
                    } else {
                        remainderCount = mlist.size() % 4;
                        if (remainderCount > 0) {
                            k = 4;
                        } else {
                            remainderCount = mlist.size() % 3;
                            if (remainderCount > 0) {
                                k = 3;
                            } else {
                                remainderCount = mlist.size() % 2;
                                if (remainderCount > 0) {
                                    k = 2;
                                } else {
                                    k = 1;
                                }
                            }
                        }
                    }
                } else {
                    k = 3;
                }
            } else {
                k = 4;
            }
        } else {
            k = 5;
        }

        if (remainderCount == -1) {
            // Even case: every row is full and holds k entries.
            for (int i = 0; i < mlist.size(); i += k) {
                setCenter(k, i, mlist);
            }
        } else {
            // Full rows of k come first and stop before the tail. For 11 entries this builds rows
            // at indexes 0 and 5.
            for (int i = 0; i < mlist.size() - remainderCount; i += k) {
                setCenter(k, i, mlist);
            }
            // The loop starts at the tail and steps by remainderCount, so it runs exactly once and
            // builds the short last row; for 11 entries that is one entry at index 10.
            for (int j = mlist.size() - remainderCount; j < mlist.size(); j += remainderCount) {
                setCenter(remainderCount, j, mlist);
            }

        }

    }

    /**
     * Copies num consecutive entries, starting at index i, into slots 1 to num of a new row and
     * appends the row. The remaining slots stay null, and getView treats null as empty. i + num
     * must not exceed the list size. A num outside 1 to 5 appends a row with all slots empty.
     */
    void setCenter(int num, int i, List<CataBean> mlist) {
        ACataBean order2 = new ACataBean();
        if (num == 5) {
            order2.setCataBean1(mlist.get(i));
            order2.setCataBean2(mlist.get(i + 1));
            order2.setCataBean3(mlist.get(i + 2));
            order2.setCataBean4(mlist.get(i + 3));
            order2.setCataBean5(mlist.get(i + 4));
        } else if (num == 4) {
            order2.setCataBean1(mlist.get(i));
            order2.setCataBean2(mlist.get(i + 1));
            order2.setCataBean3(mlist.get(i + 2));
            order2.setCataBean4(mlist.get(i + 3));
        } else if (num == 3) {
            order2.setCataBean1(mlist.get(i));
            order2.setCataBean2(mlist.get(i + 1));
            order2.setCataBean3(mlist.get(i + 2));
        } else if (num == 2) {
            order2.setCataBean1(mlist.get(i));
            order2.setCataBean2(mlist.get(i + 1));
        } else if (num == 1) {
            order2.setCataBean1(mlist.get(i));
        }
        orderbean.add(order2);
    }


    @Override
    public int getCount() {
        // Counts rows, not entries: 7 entries give 2.
        return orderbean.size();
    }

    @Override
    public Object getItem(int arg0) {
        return orderbean.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {

        // Recycles the inflated row: the fifteen slot views are looked up once and kept in the
        // view's tag.
        final ViewHolder holder;
        if (arg1 == null) {
            arg1 = View.inflate(context, R.layout.item_view, null);
            holder = new ViewHolder();
            holder.line1 = (LinearLayout) arg1.findViewById(R.id.line1);
            holder.line2 = (LinearLayout) arg1.findViewById(R.id.line2);
            holder.line3 = (LinearLayout) arg1.findViewById(R.id.line3);
            holder.line4 = (LinearLayout) arg1.findViewById(R.id.line4);
            holder.line5 = (LinearLayout) arg1.findViewById(R.id.line5);

            holder.mImg1 = (ImageView) arg1.findViewById(R.id.img1);
            holder.mImg2 = (ImageView) arg1.findViewById(R.id.img2);
            holder.mImg3 = (ImageView) arg1.findViewById(R.id.img3);
            holder.mImg4 = (ImageView) arg1.findViewById(R.id.img4);
            holder.mImg5 = (ImageView) arg1.findViewById(R.id.img5);

            holder.txt1 = (TextView) arg1.findViewById(R.id.txt1);
            holder.txt2 = (TextView) arg1.findViewById(R.id.txt2);
            holder.txt3 = (TextView) arg1.findViewById(R.id.txt3);
            holder.txt4 = (TextView) arg1.findViewById(R.id.txt4);
            holder.txt5 = (TextView) arg1.findViewById(R.id.txt5);

            arg1.setTag(holder);

        } else {
            holder = (A1Adapter.ViewHolder) arg1.getTag();
        }

        // A slot is filled only when its entry and image path are present. An empty slot is GONE
        // in an evenly divided grid, so rows narrow to k columns. When there is a short last row,
        // empty slots are INVISIBLE, so that row keeps the five-column spacing of the rows above
        // it.
        if (orderbean.get(position).getCataBean1() != null) {
            String path = orderbean.get(position).getCataBean1().getImg();
            String name = orderbean.get(position).getCataBean1().getName();
            // A present entry with a null image path changes nothing in this slot.
            if (path != null) {
                Glide.with(context).load(path).asBitmap().into(holder.mImg1);
                holder.txt1.setText(name);
                holder.line1.setVisibility(View.VISIBLE);
            }
        } else {
            if (remainderCount == -1) {
                holder.line1.setVisibility(View.GONE);
            } else {
                holder.line1.setVisibility(View.INVISIBLE);
            }

        }

        if (orderbean.get(position).getCataBean2() != null) {
            String path = orderbean.get(position).getCataBean2().getImg();
            String name = orderbean.get(position).getCataBean2().getName();
            if (path != null) {
                Glide.with(context).load(path).asBitmap().into(holder.mImg2);
                holder.txt2.setText(name);
                holder.line2.setVisibility(View.VISIBLE);
            }
        } else {
            if (remainderCount == -1) {
                holder.line2.setVisibility(View.GONE);
            } else {
                holder.line2.setVisibility(View.INVISIBLE);
            }
        }

        if (orderbean.get(position).getCataBean3() != null) {
            String path = orderbean.get(position).getCataBean3().getImg();
            String name = orderbean.get(position).getCataBean3().getName();
            if (path != null) {
                Glide.with(context).load(path).asBitmap().into(holder.mImg3);
                holder.txt3.setText(name);
                holder.line3.setVisibility(View.VISIBLE);
            }
        } else {
            if (remainderCount == -1) {
                holder.line3.setVisibility(View.GONE);
            } else {
                holder.line3.setVisibility(View.INVISIBLE);
            }
        }

        if (orderbean.get(position).getCataBean4() != null) {
            String path = orderbean.get(position).getCataBean4().getImg();
            String name = orderbean.get(position).getCataBean4().getName();
            if (path != null) {
                Glide.with(context).load(path).asBitmap().into(holder.mImg4);
                holder.txt4.setText(name);
                holder.line4.setVisibility(View.VISIBLE);
            }
        } else {
            if (remainderCount == -1) {
                holder.line4.setVisibility(View.GONE);
            } else {
                holder.line4.setVisibility(View.INVISIBLE);
            }
        }

        if (orderbean.get(position).getCataBean5() != null) {
            String path = orderbean.get(position).getCataBean5().getImg();
            String name = orderbean.get(position).getCataBean5().getName();
            if (path != null) {
                Glide.with(context).load(path).asBitmap().into(holder.mImg5);
                holder.txt5.setText(name);
                holder.line5.setVisibility(View.VISIBLE);
            }
        } else {
            if (remainderCount == -1) {
                holder.line5.setVisibility(View.GONE);
            } else {
                holder.line5.setVisibility(View.INVISIBLE);
            }
        }


        // Listeners are set again on every bind, so a recycled row acts on its current position;
        // the entry is read at click time, not at bind time.
        holder.mImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CataBean cataBean = orderbean.get(position).getCataBean1();
                gotoActivity(cataBean);
            }
        });
        holder.mImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CataBean cataBean = orderbean.get(position).getCataBean2();
                gotoActivity(cataBean);
            }
        });
        holder.mImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CataBean cataBean = orderbean.get(position).getCataBean3();
                gotoActivity(cataBean);
            }
        });
        holder.mImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CataBean cataBean = orderbean.get(position).getCataBean4();
                gotoActivity(cataBean);
            }
        });
        holder.mImg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CataBean cataBean = orderbean.get(position).getCataBean5();
                gotoActivity(cataBean);
            }
        });

        return arg1;
    }

    /**
     * Routes a tapped entry by its type string, which must not be null for the equals checks.
     */
    private void gotoActivity(CataBean cataBean) {
        id = cataBean.getId();
        name = cataBean.getName();
        String taobao_id = cataBean.getTaobao_id();
        String img = cataBean.getImg();
        String sorting = cataBean.getSorting();
        url1 = cataBean.getUrl();
        type = cataBean.getType();

        // Type "6" opens the sort detail screen with the fixed id -6, using the entry's name as
        // the title.
        if (type.equals("6")) {
            Intent intent = new Intent(context, SortDetailActivity.class);
            intent.putExtra("id", Integer.valueOf(-6));
            intent.putExtra("title", name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type.equals("5")) {
            Intent intent = new Intent(context, ADetailActivity.class);
            context.startActivity(intent);
        } else if (type.equals("4")) {
            // Type "4" requests goods for the stored member level, sent as text; the level is 1
            // when none is stored. sortGoodsObserver handles the reply.
            String level_u = mSharedPreferences.getInt("level", 1) + "";
            DataUtils.getSortGoods2(context, level_u, sortGoodsObserver);
        } else if (type.equals("2") || type.equals("3")) {
            // Types "2" and "3" require a login: logged-in users go on to getInfoView, and
            // everyone else is sent to WeixinActivity.
            if (mSharedPreferences.getBoolean("isLogin", false)) {
                getInfoView();
            } else {
                Intent intent = new Intent(context, WeixinActivity.class);
                context.startActivity(intent);
            }
        } else {
            // Any other type opens the sort detail screen for the entry's own id. The id must
            // parse as an int, or Integer.valueOf throws NumberFormatException.
            Intent intent = new Intent(context, SortDetailActivity.class);
            intent.putExtra("id", Integer.valueOf(id));
            intent.putExtra("title", name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Continues a type "2" or "3" tap once logged in. An empty or "0" relation_id counts as not
     * bound. In that case, with the shouquan flag set, the member data is reloaded once and its
     * callback comes back here if a relation_id came with it; otherwise, and without the flag,
     * AWebActivity opens with type_id -1.
     */
    private void getInfoView() {
        relation_id = mSharedPreferences.getString("relation_id", "") + "";
        if (relation_id == null || relation_id.equals("") || relation_id.equals("0")) {
            if (mSharedPreferences.getBoolean("shouquan", false)) {

                // The reload uses the stored user_id_renbezo, which is 0 when absent.
                int user_id_w = mSharedPreferences.getInt("user_id_renbezo", 0);
                DataUtils.queryUserInfo(context, user_id_w, queryUserInfoOb);
            } else {
                Intent intent = new Intent(context, AWebActivity.class);
                intent.putExtra("type_id", -1);
                context.startActivity(intent);
            }
        } else {
            // 淘宝联盟
            if (type.equals("2")) {
                // Appends the stored relation_id to the tapped link as a query parameter. url1 is
                // reset from the entry on every tap, so repeated taps do not stack the parameter.
                url1 = url1 + "?relation_id=" + relation_id;
                AlibcPage alibcPage = new AlibcPage(url1);
                Map<String, String> trackParams = new HashMap<>();
                AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
                // Opens the link through the Alibaba trade SDK as an H5 page. Both callbacks are
                // empty, so success and failure have no further effect here.
                AlibcTrade.show(context, alibcPage, alibcShowParams, new AlibcTaokeParams(null, null, null), trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        //打开电商组件成功

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //打开电商组件失败
                    }
                });
            } else if (type.equals("3")) {
                // 淘粒即
                Intent intent = new Intent(context, TaolijiActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Holds the container, image and caption for each of the five slots of one row, numbered 1 to
     * 5 to match ACataBean's slots.
     */
    class ViewHolder {
        private ImageView mImg1;
        private ImageView mImg2;
        private ImageView mImg3;
        private ImageView mImg4;
        private ImageView mImg5;
        private TextView txt1, txt2, txt3, txt4, txt5;
        private LinearLayout line1, line2, line3, line4, line5;

    }
}
