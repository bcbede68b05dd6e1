/*
 * Connects the share screen's layout views to the matching fields of an AShareActivity. bind looks
 * up each view by resource id through the ButterKnife finder, casts it to the field's type and
 * stores it on the target. unbind sets the same eleven fields back to null. bind must run after
 * the layout has been set, because findRequiredView fails for an id the source does not contain;
 * the quoted strings only name the field in that failure message.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AShareActivity$$ViewBinder<T extends AShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the one view local: find the view by id, then castView converts it to the
    // declared field type before the assignment.
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy'");
    target.btn_copy = finder.castView(view, R.id.btn_copy, "field 'btn_copy'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'et_text'");
    target.et_text = finder.castView(view, R.id.et_text, "field 'et_text'");
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.button_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_friend, "field 'btnWXFriend'");
    target.btnWXFriend = finder.castView(view, R.id.btn_friend, "field 'btnWXFriend'");
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQQ'");
    target.btnQQ = finder.castView(view, R.id.btn_qq, "field 'btnQQ'");
    view = finder.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat'");
    target.btnWechat = finder.castView(view, R.id.btn_wechat, "field 'btnWechat'");
    view = finder.findRequiredView(source, R.id.btn_sina, "field 'btnSina'");
    target.btnSina = finder.castView(view, R.id.btn_sina, "field 'btnSina'");
    view = finder.findRequiredView(source, R.id.btn_save_pic, "field 'btnSavePic'");
    target.btnSavePic = finder.castView(view, R.id.btn_save_pic, "field 'btnSavePic'");
    view = finder.findRequiredView(source, R.id.btn_qq_zone, "field 'btnQQZone'");
    target.btnQQZone = finder.castView(view, R.id.btn_qq_zone, "field 'btnQQZone'");
    view = finder.findRequiredView(source, R.id.rl_share_choose_bg, "field 'mShareChoose'");
    target.mShareChoose = finder.castView(view, R.id.rl_share_choose_bg, "field 'mShareChoose'");
    view = finder.findRequiredView(source, R.id.btn_copy_tao, "field 'btn_copy_tao'");
    target.btn_copy_tao = finder.castView(view, R.id.btn_copy_tao, "field 'btn_copy_tao'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references drops the activity's hold on its views; no click listeners are
    // removed here.
    target.btn_copy = null;
    target.et_text = null;
    target.btnCancel = null;
    target.btnWXFriend = null;
    target.btnQQ = null;
    target.btnWechat = null;
    target.btnSina = null;
    target.btnSavePic = null;
    target.btnQQZone = null;
    target.mShareChoose = null;
    target.btn_copy_tao = null;
  }
}
