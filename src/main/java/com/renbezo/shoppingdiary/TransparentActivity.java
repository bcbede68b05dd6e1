/*
 * Search entry screen where the user types a keyword. Either the keyboard action or the search
 * button records the keyword remotely and locally, opens SearchActivity with it and closes this
 * screen. processLogic reads the stored user id used by saveKeyword, opens the keyboard after a
 * delay and puts a SearchFragment into rl_content. A text watcher shows the delete icon only while
 * the field has text. delete empties the field, which hides the icon again.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.renbezo.base.BaseFragmentActivity;
import com.renbezo.base.JsonDataErrorListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.fagment.SearchFragment;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class TransparentActivity extends BaseFragmentActivity {
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.rl_content)
    RelativeLayout rl_content;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;

    private SharedPreferences mSharedPreferences;
    private static final String[] titles = new String[]{"搜券"};
    private FragmentManager manger;
    /**
     * Stored user id, which is 0 when the login preferences hold none. It is sent as text, so in
     * that case the request gets "0".
     */
    private int userid;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_new);
        setStatusBar(R.color.main_color);
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }
    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             *  当文本改变时，将删除的显示出来
             *
             */
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable!=null&&editable.length()>0){
                    iv_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an editor action id of 3 is handled and consumed. Any other action returns
                // false so default handling runs. Empty text shows a toast and keeps this screen
                // open.
                if ( (actionId == 3)) {
                    if(!TextUtils.isEmpty(et_search.getText().toString())){
                        saveKeyword(et_search.getText().toString());
                        DisplayUtil.saveData(TransparentActivity.this,et_search.getText().toString());
                        Intent intent=new Intent(TransparentActivity.this,SearchActivity.class);
                        intent.putExtra("keywords", et_search.getText().toString());
                        startActivity(intent);
                        finish();
                    }else{
                        DisplayUtil.showShortToast(TransparentActivity.this, R.string.msg_empty);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     *  保存用户搜索关键词
     *
     */
    private void saveKeyword(String keywords){
        // The server reply goes to queryObserver, which reacts only to a "200" error code and
        // ignores errors.
        DataUtils.getSearchResultGet2(this, userid + "", keywords,
                queryObserver);

    }
    @OnClick(R.id.iv_delete)
    public void delete(View view) {
        // Setting empty text triggers afterTextChanged, which hides the delete icon.
        et_search.setText("");
    }

    private ObserverProgress<JsonDataErrorListResponse> queryObserver = new ObserverProgress<JsonDataErrorListResponse>() {
        @Override
        public void onNext(JsonDataErrorListResponse jsonDataListResponse) {
            if (jsonDataListResponse.getError_code().equals("200")) {
                DisplayUtil.showLongToast(TransparentActivity.this,"查询成功");
            }
        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }
    };
    @OnClick(R.id.tv_search)
    public void searchData(){
        // Follows the same flow as the keyboard action, with two additions. It hides the keyboard
        // first, and it logs analytics event "015" with a map holding the typed keyword.
        DisplayUtil.hideInputMethod(TransparentActivity.this);
        if(!TextUtils.isEmpty(et_search.getText().toString())){
            //统计
            saveKeyword(et_search.getText().toString());
            DisplayUtil.saveData(TransparentActivity.this,et_search.getText().toString());
            Intent intent=new Intent(TransparentActivity.this,SearchActivity.class);
            intent.putExtra("keywords", et_search.getText().toString());
            Map<String, String> map = new HashMap<String, String>();
            map.put("搜索详情", "搜索：" + et_search.getText().toString());
            MobclickAgent.onEvent(this, "015", map);
            startActivity(intent);
            finish();
        }else{
            DisplayUtil.showShortToast(TransparentActivity.this, R.string.msg_empty);
        }
    }
    @Override
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login",
                Context.MODE_PRIVATE);
        userid = mSharedPreferences.getInt("user_id_renbezo", 0);
        // The keyboard opens 2000 ms after processLogic runs, posted through a Handler on the
        // current thread's looper.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                DisplayUtil.displayInputMethod(et_search);
            }
        }, 2000);
        manger = getSupportFragmentManager();
        // If rl_content already holds a fragment, for example one the FragmentManager restored
        // after recreation, no second SearchFragment is added.
        if (manger.findFragmentById(R.id.rl_content) != null) {
            return;
        }
        FragmentTransaction tren = manger.beginTransaction();
        tren.add(R.id.rl_content, SearchFragment.newInstance());
        tren.commit();
    }
}
