/*
 * Builds the home page's swipeable pages: in Focus mode one banner image per BannerBean, in
 * Xianshi mode one three-item page per three HomeGoodsInfo. The constructor inflates every page up
 * front into views, and getCount reports that count. instantiateItem takes the cached page,
 * detaches it from any earlier parent, binds data through fill and adds it to the pager. Clicks
 * open BuyLimitActivity or show a toast for goods, and hand a populated ATanChuang to Tiaozhuan
 * for banners. The private helpers gotoActivity, getTime and goTaoWeb sit beside this path and are
 * not called from the pager methods.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.base.ATanChuang;
import com.renbezo.bean.BannerBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.BuyLimitActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.SortDetailActivity;
import com.renbezo.shoppingdiary.WebActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Tiaozhuan;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页Banner和限时商品轮播适配器
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Raw list whose element type depends on the mode: fill casts it to HomeGoodsInfo in Xianshi
     * mode and to BannerBean in Focus mode, so a mismatched list only throws inside fill's catch
     * and leaves the page blank.
     */
    private final List mList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pages inflated once in the constructor and reused for the adapter's whole life; its size is
     * the page count, not the item count.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Shared by all instances; the '=' in the pattern is only a marker that getTime swaps for a
     * line break, e.g. "05-12=20:00" becomes two lines.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd=HH:mm");
    /**
     * One decimal place, at least one integer digit: 49.9 prints "49.9" and 0 prints "0.0".
     */
    private final DecimalFormat format = new DecimalFormat("##0.0");
    /**
     * The constructor always overwrites this default with the type passed in.
     */
    private Enum type = Type.Xianshi;

    public enum Type {Focus, Xianshi}

    public BannerAdapter(Context context, List mList, Type type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
        if (this.mList != null && this.mList.size() > 0) {
            int size = mList.size();
            // In Xianshi mode a page is added only on every third item, so pages = size / 3
            // rounded down. For 7 items, i = 3 and 6 add pages, giving 2 pages; the seventh item
            // never appears.
            for (int i = 1; i <= size; i++) {
                if (this.type.equals(Type.Xianshi)) {
                    if (i % 3 == 0) {
                        views.add((LinearLayout) inflater.inflate(R.layout.shouye_yugao_item, null));
                    }
                } else {
                    views.add((LinearLayout) inflater.inflate(R.layout.shouye_focus_item, null));
                }
            }
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are not removed here; they stay in views, and instantiateItem detaches a page from its
     * old parent before adding it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        try {
            // An out-of-range position is caught here, leaving view null, so nothing is added and
            // null is returned.
            view = views.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            // A View can have only one parent, and addView on an attached view throws, so a page
            // still attached from an earlier pass is removed first.
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup parent2 = (ViewGroup) parent;
                parent2.removeView(view);
            }
            // fill runs on every instantiation, so texts, images and click listeners are rebound
            // each time a page comes back on screen.
            fill(view, position);
            container.addView(view);
        }
        return view;
    }

    /**
     * 填充每一页的视图
     */
    private void fill(View view, final int position) {
        if (mList != null && mList.size() > 0) {
            if (type.equals(Type.Xianshi)) {
                // Page n shows items 3n, 3n+1 and 3n+2; page 1 of a 7-item list uses items 3, 4
                // and 5. The constructor only creates full triples, so these reads stay in range.
                int row = position * 3;
                try {
                    final HomeGoodsInfo info1 = (HomeGoodsInfo) mList.get(row);
                    final HomeGoodsInfo info2 = (HomeGoodsInfo) mList.get(row + 1);
                    final HomeGoodsInfo info3 = (HomeGoodsInfo) mList.get(row + 2);

                    View ll_yugao1 = view.findViewById(R.id.ll_yugao1);
                    View ll_yugao2 = view.findViewById(R.id.ll_yugao2);
                    View ll_yugao3 = view.findViewById(R.id.ll_yugao3);

                    ImageView iv_image1 = (ImageView) view.findViewById(R.id.iv_image1);
                    ImageView iv_image2 = (ImageView) view.findViewById(R.id.iv_image2);
                    ImageView iv_image3 = (ImageView) view.findViewById(R.id.iv_image3);
                    TextView tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
                    TextView tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
                    TextView tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
                    TextView tv_coupon_price1 = (TextView) view.findViewById(R.id.tv_coupon_price1);
                    TextView tv_coupon_price2 = (TextView) view.findViewById(R.id.tv_coupon_price2);
                    TextView tv_coupon_price3 = (TextView) view.findViewById(R.id.tv_coupon_price3);
                    TextView tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
                    TextView tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
                    TextView tv_price3 = (TextView) view.findViewById(R.id.tv_price3);

                    ImageView im_type1 = (ImageView) view.findViewById(R.id.im_type1);

                    ImageView im_type2 = (ImageView) view.findViewById(R.id.im_type2);
                    ImageView im_type3 = (ImageView) view.findViewById(R.id.im_type3);

                    tv_title1.setText(info1.getTitle());
                    tv_title2.setText(info2.getTitle());
                    tv_title3.setText(info3.getTitle());

                    // Status "3" shows the ic_type_sale badge and "2" the ic_type_start badge; any
                    // other value hides it. A null status leaves the badge as the layout inflated
                    // it.
                    if (info1.getPresellstatus() != null) {
                        if ("3".equals(info1.getPresellstatus())) {
                            im_type1.setVisibility(View.VISIBLE);
                            im_type1.setImageResource(R.mipmap.ic_type_sale);
                        } else if ("2".equals(info1.getPresellstatus())) {
                            im_type1.setVisibility(View.VISIBLE);
                            im_type1.setImageResource(R.mipmap.ic_type_start);
                        } else {
                            im_type1.setVisibility(View.GONE);
                        }

                    }
                    if (info2.getPresellstatus() != null) {
                        if ("3".equals(info2.getPresellstatus())) {
                            im_type2.setVisibility(View.VISIBLE);
                            im_type2.setImageResource(R.mipmap.ic_type_sale);

                        } else if ("2".equals(info2.getPresellstatus())) {
                            im_type2.setVisibility(View.VISIBLE);
                            im_type2.setImageResource(R.mipmap.ic_type_start);
                        } else {
                            im_type2.setVisibility(View.GONE);
                        }

                    }
                    if (info3.getPresellstatus() != null) {
                        if ("3".equals(info3.getPresellstatus())) {
                            im_type3.setVisibility(View.VISIBLE);
                            im_type3.setImageResource(R.mipmap.ic_type_sale);
                        } else if ("2".equals(info3.getPresellstatus())) {
                            im_type3.setVisibility(View.VISIBLE);
                            im_type3.setImageResource(R.mipmap.ic_type_start);
                        } else {
                            im_type3.setVisibility(View.GONE);
                        }


                    }


                    // The struck-through original price; it is hidden further down when the item
                    // has no coupon.
                    tv_price1.setText("¥" + info1.getPrice());
                    //添加中划线
                    tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_price2.setText("¥" + info2.getPrice());
                    //添加中划线
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_price3.setText("¥" + info3.getPrice());
                    //添加中划线
                    tv_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


                    ll_yugao1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Status "3" shows a toast saying the item is sold out instead of
                            // opening the page; every other status, null included, opens
                            // BuyLimitActivity with the item's start time and id.
                            if ("3".equals(info1.getPresellstatus())) {

                                DisplayUtil.showLongToast(context, "该商品已被抢光，去看看其他商品吧");
                            } else {
                                BuyLimitActivity.newInstance(context, info1.getStarttime(), info1.getId());

                            }
                        }
                    });
                    ll_yugao2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if ("3".equals(info2.getPresellstatus())) {

                                DisplayUtil.showLongToast(context, "该商品已被抢光，去看看其他商品吧");
                            } else {
                                BuyLimitActivity.newInstance(context, info2.getStarttime(), info2.getId());

                            }


                        }
                    });
                    ll_yugao3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if ("3".equals(info3.getPresellstatus())) {
                                DisplayUtil.showLongToast(context, "该商品已被抢光，去看看其他商品吧");
                            } else {
                                BuyLimitActivity.newInstance(context, info3.getStarttime(), info3.getId());

                            }

                        }
                    });
                    // With a coupon, the coupon price is subtracted from the item price: "59.9"
                    // and "10" give "券后 ¥49.9". Without one, the struck-through price is hidden
                    // and the plain price is shown. A non-numeric price throws to the catch below,
                    // so the images after it are never loaded.
                    if (info1.getPublicCoupons() != null) {

                        float floadp1 = Float.valueOf(info1.getPrice());
                        float floadp2 = Float.valueOf(info1.getPublicCoupons().getPrice());
                        tv_coupon_price1.setText("券后 ¥" + format.format(floadp1 - floadp2));
                    } else {
                        tv_price1.setVisibility(View.GONE);
                        tv_coupon_price1.setText("¥" + info1.getPrice());
                    }
                    if (info2.getPublicCoupons() != null) {
                        float floadp1 = Float.valueOf(info2.getPrice());
                        float floadp2 = Float.valueOf(info2.getPublicCoupons().getPrice());
                        tv_coupon_price2.setText("券后" + "¥" + format.format(floadp1 - floadp2));
                    } else {
                        tv_price2.setVisibility(View.GONE);
                        tv_coupon_price2.setText("¥" + info2.getPrice());
                    }

                    if (info3.getPublicCoupons() != null) {
                        float floadp1 = Float.valueOf(info3.getPrice());
                        float floadp2 = Float.valueOf(info3.getPublicCoupons().getPrice());
                        tv_coupon_price3.setText("券后 ¥" + format.format(floadp1 - floadp2));
                    } else {
                        tv_price3.setVisibility(View.GONE);
                        tv_coupon_price3.setText("¥" + info3.getPrice());
                    }

                    // DiskCacheStrategy.SOURCE keeps the downloaded original on disk; the
                    // placeholder shows until the image arrives or if loading fails.
                    Glide.with(context).load(info1.getImgurl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_shop_default).into(iv_image1);
                    Glide.with(context).load(info2.getImgurl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_shop_default).into(iv_image2);
                    Glide.with(context).load(info3.getImgurl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_shop_default).into(iv_image3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Focus mode binds one BannerBean per page at the same index.
                    final BannerBean focus = (BannerBean) mList.get(position);
                    ImageView iv_focus = (ImageView) view.findViewById(R.id.iv_focus);
                    Glide.with(context).load(focus.getImgurl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_shop_default).into(iv_focus);
                    iv_focus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the banner's type, tags, img and imgurl into an ATanChuang.
                            // Title and map (id, url, iid, item_id) are copied only when the
                            // banner has a page, then the result goes to Tiaozhuan.showDialog.
                            ATanChuang aTanChuang = new ATanChuang();

                            aTanChuang.setType(focus.getType());
                            aTanChuang.setTags(focus.getTags());
                            aTanChuang.setImg(focus.getImg());
                            aTanChuang.setImgurl(focus.getImgurl());
                            if(focus.getPage()!=null){
                                aTanChuang.setTitle(focus.getPage().getTitle());
                                ATanChuang.MapATanChuang MapWHH=new ATanChuang.MapATanChuang();
                                MapWHH.setId(focus.getPage().getId());
                                MapWHH.setUrl(focus.getPage().getUrl());
                                MapWHH.setIid(focus.getPage().getIid());
                                MapWHH.setItem_id(focus.getPage().getItem_id());

                                aTanChuang.setMap(MapWHH);


                            }
                            new Tiaozhuan().showDialog(aTanChuang,context);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a web page when the banner's page has a non-empty url, otherwise a SortDetailActivity
     * with id -7 and the page's title and iid. getCate and getSorting are called, but their
     * results are not used. Needs a non-null page.
     */
    private void gotoActivity(BannerBean focus) {
        BannerBean.Page page = focus.getPage();
        page.getCate();
        page.getSorting();
        String stitle = page.getTitle();
        String url = page.getUrl();
        String iid = page.getIid();

        if (url != null && !url.equals("")) {
            WebActivity.newInstence(context,url,"购物日记");
        } else {
            Intent intent = new Intent(context, SortDetailActivity.class);
            intent.putExtra("id", Integer.valueOf(-7));
            intent.putExtra("title", stitle);
            intent.putExtra("iid", iid);
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity; otherwise
            // startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Treats timestamp as seconds since the epoch. It returns the formatted start time plus the
     * kaiqiang string only if that moment is still in the future. A past time, a null value or a
     * non-numeric value returns "".
     */
    private String getTime(String timestamp) {
        try {
            long time = Long.parseLong(timestamp);
            long time_ms = time * 1000;
            // Seconds are multiplied by 1000 to compare with currentTimeMillis; a start exactly
            // now counts as past.
            if (time_ms - System.currentTimeMillis() > 0) {
                Date da = new Date(time_ms);
                return sdf.format(da).replace("=", "\n") + context.getString(R.string.kaiqiang);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }

    private void goTaoWeb(HomeGoodsInfo info) {
        // A non-empty getTime result means the start time has not come yet, so a toast is shown
        // instead of the web page.
        if (!TextUtils.isEmpty(getTime(info.getStarttime()))) {

            DisplayUtil.showShortToast(context, context.getString(R.string.qita_toast));

        } else {
            DisplayUtil.gotoWebTao(context, info);
        }
    }
}
