/*
 * Looks up thirteen views of AFenxiangActivity by id and stores each in the field of the same name
 * on the target; unbind sets those same thirteen fields back to null. Unlike the ADetailActivity
 * binder, it attaches no click listeners, so taps on these views are not wired here.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AFenxiangActivity$$ViewBinder<T extends AFenxiangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent from the layout held by source, so bind must
   * run after the activity's layout is set; the description string names the field in that error.
   * castView then checks the found view against the field's type and fails with the same
   * description if it does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.genxin_lv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.genxin_lv, "field 'genxin_lv'"), R.id.genxin_lv, "field 'genxin_lv'");
    target.tvJifenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jifen_title, "field 'tvJifenTitle'"), R.id.tv_jifen_title, "field 'tvJifenTitle'");
    target.ivBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.wenan = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.wenan, "field 'wenan'"), R.id.wenan, "field 'wenan'");
    target.fuzhi = (Button) finder.castView((View) finder.findRequiredView(source, R.id.fuzhi, "field 'fuzhi'"), R.id.fuzhi, "field 'fuzhi'");
    target.fenxiang = (Button) finder.castView((View) finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang'"), R.id.fenxiang, "field 'fenxiang'");
    target.btn_wenan = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_wenan, "field 'btn_wenan'"), R.id.btn_wenan, "field 'btn_wenan'");
    target.linefenxinag = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.linefenxinag, "field 'linefenxinag'"), R.id.linefenxinag, "field 'linefenxinag'");
    target.wenan_overview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wenan_overview, "field 'wenan_overview'"), R.id.wenan_overview, "field 'wenan_overview'");
    target.rl_wechat = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat'"), R.id.rl_wechat, "field 'rl_wechat'");
    target.lv_friend = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lv_friend, "field 'lv_friend'"), R.id.lv_friend, "field 'lv_friend'");
    target.rl_save_pic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_save_pic, "field 'rl_save_pic'"), R.id.rl_save_pic, "field 'rl_save_pic'");
    target.chengimage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.chengimage, "field 'chengimage'"), R.id.chengimage, "field 'chengimage'");
  }

  /**
   * Call once the views are discarded so the target stops holding them; afterwards every bound
   * field is null and must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.genxin_lv = null;
    target.tvJifenTitle = null;
    target.ivBack = null;
    target.wenan = null;
    target.fuzhi = null;
    target.fenxiang = null;
    target.btn_wenan = null;
    target.linefenxinag = null;
    target.wenan_overview = null;
    target.rl_wechat = null;
    target.lv_friend = null;
    target.rl_save_pic = null;
    target.chengimage = null;
  }
}
