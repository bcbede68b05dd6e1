/*
 * Shows the goods found for a scanned code. loadViewLayout reads the URL from the "scanResult"
 * extra, findViews and addListener wire the views, and processLogic passes the URL to
 * DataUtils.getScanData together with mHandler. mHandler receives the outcome: message 0 carries a
 * ScanBean.ScanData whose main item fills the header views and whose other goods fill the grid;
 * message 1 swaps the grid for a no-network panel with a retry button. processLogic needs the URL
 * and views set up by the earlier steps.
 */
package com.renbezo.shoppingdiary;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.adapter.SaomiaoAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.ScanBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Logger;
import com.renbezo.view.MyGridView;

import java.util.ArrayList;

/**
 *  扫描结果页   弃用
 */
@Deprecated
public class ScanResultActivity extends BaseActivity implements View.OnClickListener{
    private Button btnHeaderLeft;   //返回按钮
    private TextView titleTv;  //标题
    private Button btnShare;    //右上角分享按钮

    private ImageView ivGridLogo;
    private TextView tvName;
    private TextView tvPriceFuHao;
    private TextView tvPrice;
    private TextView tvOldPrice;
    private TextView tvOldPriceFuHao;
    private TextView tvTime;
    private ImageView ivTiXing;

    /**
     * Backing list for the grid adapter; each successful reply appends the other goods from that
     * reply.
     */
    private ArrayList<ScanBean.ScanData.OtherGoods> scanList = new ArrayList<>();   //扫描到的商品集合
    private SaomiaoAdapter scanAdapter;     //扫描适配器
    private String mUrl;                            //扫描到的url
    /**
     * Each successful reply appends the main goods item here.
     */
    private ArrayList<HomeGoodsInfo> yuGaoGoodsList = new ArrayList<>();    //预告的集合
    private RelativeLayout loading;
    private RelativeLayout noNetRl;
    private Button retryBtn;
    /**
     * Stays null until a message 0 with a non-null payload arrives; the reminder click checks it
     * to know data is shown.
     */
    private ScanBean.ScanData scanData;
    private HomeGoodsInfo onegoods;

    private MyGridView mGrivdView;


    /**
     * 请求后的数据处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the screen closed is dropped: Glide refuses a destroyed
            // activity.
            if (isDestroyed()) return;
            // The spinner is hidden before branching, so it goes away on success, on no network,
            // and on any other message code.
            loading.setVisibility(View.GONE);
            // Code 0 means success with the ScanData in obj; a null payload leaves the page blank
            // apart from the hidden spinner.
            if (msg.what==0){
                scanData = (ScanBean.ScanData)msg.obj;
                if (scanData!=null){
                     onegoods = scanData.getOnegoods();
                    yuGaoGoodsList.add(onegoods);
                    // The bell icon shows whether a reminder is already set for the main item.
                    if (onegoods.isRemind()){
                        ivTiXing.setImageResource(R.mipmap.btn_warn_settled);
                    }else {
                        ivTiXing.setImageResource(R.mipmap.btn_warn_set);
                    }
                    tvName.setText(onegoods.getTitle());
                    String price = onegoods.getPrice();
                    tvPrice.setText(price);

                    tvOldPrice.setText(onegoods.getOldprice());

                    tvTime.setVisibility(View.VISIBLE);

                    String imgurl = onegoods.getImgurl();
                    String glideurl="";
                    if(TextUtils.isEmpty(imgurl)){
                        glideurl =onegoods.getImgurl();
                    }else{
                        glideurl =imgurl;
                    }
                    // The image is loaded with Glide, keeping the downloaded source data in the
                    // disk cache.
                    Glide.with(ScanResultActivity.this).load(glideurl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivGridLogo);

                    scanList.addAll(scanData.getOthergods());
                    Logger.e("devuser","scanlist:"+scanData.getOthergods().toString());
                    // A new adapter over the same list replaces the one made in processLogic.
                    scanAdapter = new SaomiaoAdapter(ScanResultActivity.this,scanList);
                    mGrivdView.setAdapter(scanAdapter);
                    scanAdapter.notifyDataSetChanged();
                    // Hiding the no-network panel lets a successful retry switch the page back to
                    // the grid.
                    noNetRl.setVisibility(View.GONE);
                    mGrivdView.setVisibility(View.VISIBLE);
                }
            }else if (1==msg.what){
                //无网
                DisplayUtil.showShortToast(ScanResultActivity.this,R.string.no_network);
                // Code 1 means no network: the grid is hidden and the panel with the retry button
                // is shown.
                mGrivdView.setVisibility(View.GONE);
                noNetRl.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scan_result);
        // Null when the extra is absent; it is passed to getScanData as is.
        mUrl = getIntent().getStringExtra("scanResult");
    }

    @Override
    protected void findViews() {
        loading = (RelativeLayout) findViewById(R.id.ll_loading);
        // Shown while the first request runs; the handler hides it when a reply arrives.
        loading.setVisibility(View.VISIBLE);
        retryBtn = (Button) findViewById(R.id.btn_retry_net);
        noNetRl = (RelativeLayout) findViewById(R.id.scan_no_network);
        noNetRl.setVisibility(View.GONE);

        btnHeaderLeft = (Button) findViewById(R.id.btn_header_left);
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        btnShare = (Button) findViewById(R.id.btn_header_right);

        ivGridLogo = (ImageView) findViewById(R.id.iv_scan_grid_logo);
        tvName = (TextView) findViewById(R.id.tv_scan_name);
        tvPriceFuHao = (TextView) findViewById(R.id.tv_scan_price_fuhao);
        tvPrice = (TextView) findViewById(R.id.tv_scan_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_scan_old_price);
        tvOldPriceFuHao = (TextView) findViewById(R.id.tv_scan_old_price_fuhao);

        tvTime = (TextView) findViewById(R.id.tv_scan_time);
        ivTiXing = (ImageView) findViewById(R.id.iv_scan_tixing);

        mGrivdView = (MyGridView) findViewById(R.id.ac_scan_gv);
        //字体  加上删除线中间的一根线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPriceFuHao.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void addListener() {
        btnHeaderLeft.setOnClickListener(this);
        // onClick has no case for this view, so its clicks reach only super.onClick.
        tvTime.setOnClickListener(this);
        ivTiXing.setOnClickListener(this);
        retryBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("扫描结果");
        tvOldPriceFuHao.setText("原价￥");
        tvPriceFuHao.setText("手机价￥");
        //数据请求
        DataUtils.getScanData(this,mUrl,mHandler);
        //适配器处理
        if (scanList!=null){
            // scanList is created at declaration, so this check always passes and the grid starts
            // with an empty adapter.
            scanAdapter = new SaomiaoAdapter(this,scanList);
        }
        //设置适配器
        mGrivdView.setAdapter(scanAdapter);

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the cases below.
        super.onClick(v);
        switch (v.getId()){

            case R.id.btn_header_left:            //返回键
                this.finish();
                break;

            case R.id.iv_scan_tixing:             //预约提醒
                // scanData and onegoods are both set by the same successful reply.
                if (scanData!=null){
                    // A reminder that is already on is left alone, with no toast.
                    if (onegoods.isRemind()){
                        return;
                    }
                    // Once the flag is true the check below always picks the settled icon.
                    onegoods.setRemind(true);
                    if (onegoods.isRemind()){
                        ivTiXing.setImageResource(R.mipmap.btn_warn_settled);
                    }else {
                        ivTiXing.setImageResource(R.mipmap.btn_warn_set);
                    }
                    DisplayUtil.showShortToast(this,"设置成功，系统将提前五分钟通知您");
                }

                break;

            case R.id.btn_retry_net:               //重试
                // Retry sends the same URL again, and the reply goes through mHandler as before;
                // the spinner is not shown again here.
                DataUtils.getScanData(this,mUrl,mHandler);
                // Refreshes whichever adapter the grid currently holds: the one from processLogic
                // or the one from the last successful reply.
                scanAdapter.notifyDataSetChanged();
                break;
        }
    }



}
