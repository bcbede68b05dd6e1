/*
 * Lists the current user's entries from a single request. processLogic builds an empty list and
 * its adapter, reads the stored user id, and asks DataUtils.getQiangGou12 for data. The data
 * arrives in the observer, which appends it to the shared list. The back container closes the
 * screen.
 */
package com.renbezo.shoppingdiary;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.renbezo.adapter.A5Adpter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.StatusList;
import com.renbezo.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouActivity extends BaseActivity {

    @Bind(R.id.shoucang_list)
    ListView shoucang_list;
    @Bind(R.id.iv_back) RelativeLayout iv_back;
        private List<StatusList> list;
    private A5Adpter a5Adpter;
    private int userId;
    private SharedPreferences mSharedPreferences;
    private ObserverProgress<JsonDataListResponse<StatusList>> observer = new ObserverProgress<JsonDataListResponse<StatusList>>() {

        @Override
        public void onNext(JsonDataListResponse<StatusList> response) {
            // Only a response whose error_code is "200" adds rows; other codes, like errors, leave
            // the list unchanged and show no message.
            if (response.getError_code().equals("200")) {
                list.addAll(response.getData());
                a5Adpter.notifyDataSetChanged();
            }
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        protected void completed() {
        }
    };


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_shou);
        setStatusBar(R.color.main_color);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // The list and adapter must exist before the request is sent, because onNext writes into
        // both.
        list = new ArrayList<>();
        a5Adpter = new A5Adpter(this, list);
        shoucang_list.setAdapter(a5Adpter);
        mSharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        // With no saved login the id falls back to 0, and the request is still sent, with "0" as
        // the id.
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);
        DataUtils.getQiangGou12(this, userId + "", observer);
    }
}
