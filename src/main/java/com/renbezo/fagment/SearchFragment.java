/*
 * Shows a search screen with two rows of tappable keyword tags: the user's past searches and a
 * second keyword list fetched without a user id. processLogic calls saveSearch, which starts both
 * requests. Each response handler acts only on error code "200": it stores the names, and
 * selectAll or selectAll2 turns each one into a styled TextView inside its FlowLayout, or hides
 * that section when there are none. Tapping a tag reports the keyword through saveKeyword, opens
 * SearchActivity with that keyword and finishes the hosting activity. deldet clears the history on
 * the server and on screen.
 */
package com.renbezo.fagment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nex3z.flowlayout.FlowLayout;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.base.JsonDataErrorListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.base.SearchBean;
import com.renbezo.callback.SearchShopView;
import com.renbezo.presenter.SearchShoPresenter;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.SearchActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseMvpFragment<SearchShopView, SearchShoPresenter> implements SearchShopView  {
    @Bind(R.id.flow_history)
    FlowLayout flow_history;
    @Bind(R.id.flow_find)
    FlowLayout flow_find;

    @Bind(R.id.ll_history)
    LinearLayout ll_history;
    @Bind(R.id.ll_find)
    LinearLayout ll_find;

    /**
     * Read from the "login" preferences file in saveSearch, and only used there.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Assigned only in saveSearch, and 0 when the "user_id_renbezo" key is absent. Every request
     * sends it as a decimal string.
     */
    private int userid;
    /**
     * Replaced as a whole by each successful history response, and emptied by deldet.
     */
    private List<SearchBean> list = new ArrayList<>();
    /**
     * Only ever appended to, from findObserver, and never cleared here. selectAll2 adds a tag for
     * every entry it holds at that moment.
     */
    private List<String> newList = new ArrayList<>();
    /**
     * Receives the history request made in saveSearch. A code other than "200", or an error,
     * leaves the screen unchanged because error() is empty.
     */
    private ObserverProgress<JsonDataErrorListResponse<SearchBean>> historyObserver = new ObserverProgress<JsonDataErrorListResponse<SearchBean>>() {
        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonDataErrorListResponse<SearchBean> stringJsonDataResponse) {
            if (stringJsonDataResponse.getError_code().equals("200")) {
                list = stringJsonDataResponse.getData();
                selectAll();
            }
        }

        @Override
        protected void error(Throwable e) {

        }
    };

    /**
     * Receives the keyword-list request made in saveSearch. It copies each bean's name into
     * newList and then renders the tags.
     */
    private ObserverProgress<JsonDataErrorListResponse<SearchBean>> findObserver = new ObserverProgress<JsonDataErrorListResponse<SearchBean>>() {
        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonDataErrorListResponse<SearchBean> stringJsonDataResponse) {
            if (stringJsonDataResponse.getError_code().equals("200")) {
               List<SearchBean> searchBeanList=stringJsonDataResponse.getData();
                for (SearchBean searchBean:searchBeanList){
                    newList.add(searchBean.getName());
                }

                selectAll2();
            }
        }

        @Override
        protected void error(Throwable e) {

        }
    };


    /**
     * Receives the result of deldet's server request. The local list and tags are already cleared
     * by then, whatever the outcome, so the toast is the only sign that the server side succeeded.
     */
    private ObserverProgress<JsonDataErrorListResponse> clearObserver = new ObserverProgress<JsonDataErrorListResponse>() {
        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonDataErrorListResponse jsonDataErrorListResponse) {
            if (jsonDataErrorListResponse.getError_code().equals("200")) {
                DisplayUtil.showLongToast(getActivity(), "清除成功");

            }

        }

        @Override
        protected void error(Throwable e) {

        }
    };

    /**
     * Receives the result of saveKeyword and shows a toast on "200".
     */
    private ObserverProgress<JsonDataErrorListResponse> queryObserver = new ObserverProgress<JsonDataErrorListResponse>() {
        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonDataErrorListResponse jsonDataErrorListResponse) {
            if (jsonDataErrorListResponse.getError_code().equals("200")) {
                DisplayUtil.showLongToast(getActivity(), "查询成功");

            }

        }

        @Override
        protected void error(Throwable e) {

        }
    };


    public static SearchFragment newInstance() {

        Bundle bundle = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The user id is read first because the history request and every later request send it as
     * text, for example 42 becomes "42". The two requests are not chained, so either section may
     * render first.
     */
    private void saveSearch() {
        mSharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        userid = mSharedPreferences.getInt("user_id_renbezo", 0);
        DataUtils.getSearchResultSearch(getActivity(), userid + "", historyObserver);
        DataUtils.getSearchResultGet(getActivity(),findObserver);
    }
    /**
     * A null id marks a tag from the keyword list and picks the name-only call. History tags carry
     * their bean's id, so a history tag with id "7" goes through getSearchResultGet with the user
     * id, its name and "7".
     */
    private void saveKeyword(String name,String id){
        if (id==null){
            DataUtils.getSearchResultGet2(getActivity(), userid + "", name, queryObserver);
        }else {
            DataUtils.getSearchResultGet(getActivity(), userid + "", name, id, queryObserver);
        }

    }

    /**
     * The only place in this class where data loading starts.
     */
    @Override
    public void processLogic() {
        saveSearch();


    }

    /**
     * Builds one tag per entry of newList in flow_find, or hides the whole ll_find block when
     * newList is empty. Each listener captures its own s and textView, so a tap sends that tag's
     * keyword.
     */
    private void selectAll2() {
        if (newList != null && newList.size() > 0) {
            for (final String s : newList) {
               final TextView textView = buildLabel(s);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveKeyword(s,null);
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        intent.putExtra("keywords", textView.getText().toString());
                        intent.putExtra("type", "search");
                        startActivity(intent);
                        // Finishing the host activity removes this search screen, so the back key
                        // from SearchActivity does not return to it.
                        getActivity().finish();
                    }
                });
                flow_find.addView(textView);
            }
        } else {
            ll_find.setVisibility(View.GONE);
        }


    }

    /**
     * Builds one tag per history bean in flow_history, or hides ll_history when the list is null
     * or empty. Each tap passes both the bean's name and its id to saveKeyword.
     */
    private void selectAll() {
        if (list != null && list.size() > 0) {
            for (final SearchBean text : list) {
                final TextView textView = buildLabel(text.getName());

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveKeyword(text.getName(),text.getId());
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        intent.putExtra("keywords", textView.getText().toString());
                        intent.putExtra("type", "search");
                        startActivity(intent);
                        getActivity().finish();
                    }
                });

                flow_history.addView(textView);
            }
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }


    /**
     * Clears locally without waiting for the server reply. Removing the tags and hiding ll_history
     * leaves the screen as selectAll would leave it for an empty list.
     */
    @OnClick(R.id.iv_delete)
    public void deldet() {
        DataUtils.getSearchResultDel(getActivity(), userid + "", clearObserver);
        list.clear();

        flow_history.removeAllViews();
        ll_history.setVisibility(View.GONE);

    }

    @Override
    public void addListener() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_search;
    }

    @Override
    public SearchShoPresenter createPresenter() {
        return new SearchShoPresenter();
    }

    /**
     * Creates a tag with 16sp text and padding of 16dp left and right and 8dp top and bottom.
     * DisplayUtil.dip2px converts the padding to pixels for the current screen.
     */
    private TextView buildLabel(String text) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(getResources().getColor(R.color.text_color));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(DisplayUtil.dip2px(mContext, 16), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 16), DisplayUtil.dip2px(mContext, 8));
        textView.setBackgroundResource(R.drawable.search_bg);
        return textView;
    }
}
