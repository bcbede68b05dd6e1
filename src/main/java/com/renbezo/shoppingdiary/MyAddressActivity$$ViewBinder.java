/*
 * Connects MyAddressActivity's annotated fields and its click handler to views in the source,
 * after the base binder has done the same for the parent's fields. bind looks up each view by id
 * and casts it to the field's type. For clickable ids it also installs a debounced listener that
 * forwards to the one onClick method. unbind clears the same fields again, and both methods call
 * the superclass first, so the base activity's views are handled in the same pass.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class MyAddressActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.MyAddressActivity>
        extends BaseMvpActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that names this description if the id is missing
        // from the source, so every id bound here must exist in the inflated hierarchy.
        view = finder.findRequiredView(source, R.id.et_my_address_province_layout, "field 'et_my_address_province_layout' and method 'onClick'");
        target.et_my_address_province_layout = finder.castView(view, R.id.et_my_address_province_layout, "field 'et_my_address_province_layout'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_my_address_city_layout, "field 'et_my_address_city_layout' and method 'onClick'");
        target.et_my_address_city_layout = finder.castView(view, R.id.et_my_address_city_layout, "field 'et_my_address_city_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a listener are only looked up and cast; castView fails if the view is not
        // of the field's declared type.
        target.mRl_No_address = finder.castView(finder.findRequiredView(source, R.id.rl_no_address, "field 'mRl_No_address'"), R.id.rl_no_address, "field 'mRl_No_address'");
        target.mRl_Show_address = finder.castView(finder.findRequiredView(source, R.id.ll_my_address, "field 'mRl_Show_address'"), R.id.ll_my_address, "field 'mRl_Show_address'");
        target.addressNameEt = finder.castView(finder.findRequiredView(source, R.id.et_my_address_name, "field 'addressNameEt'"), R.id.et_my_address_name, "field 'addressNameEt'");
        target.addressProvinceEt = finder.castView(finder.findRequiredView(source, R.id.et_my_address_province, "field 'addressProvinceEt'"), R.id.et_my_address_province, "field 'addressProvinceEt'");
        target.addressCityEt = finder.castView(finder.findRequiredView(source, R.id.et_my_address_city, "field 'addressCityEt'"), R.id.et_my_address_city, "field 'addressCityEt'");
        target.addressEt = finder.castView(finder.findRequiredView(source, R.id.et_my_address_detail, "field 'addressEt'"), R.id.et_my_address_detail, "field 'addressEt'");
        target.phoneEt = finder.castView(finder.findRequiredView(source, R.id.et_my_address_phonenmber, "field 'phoneEt'"), R.id.et_my_address_phonenmber, "field 'phoneEt'");
        target.postEt = finder.castView(finder.findRequiredView(source, R.id.et_my_address_postnumber, "field 'postEt'"), R.id.et_my_address_postnumber, "field 'postEt'");
        target.ll_loading = finder.castView(finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");

        // The header buttons get click listeners but no field on this class, so unbind has nothing
        // of theirs to clear.
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_header_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {

        // Clearing the fields lets the activity drop its references to views; the listeners stay
        // attached to the views themselves.
        super.unbind(target);

        target.et_my_address_province_layout = null;
        target.et_my_address_city_layout = null;
        target.mRl_No_address = null;
        target.mRl_Show_address = null;
        target.addressNameEt = null;
        target.addressProvinceEt = null;
        target.addressCityEt = null;
        target.addressEt = null;
        target.phoneEt = null;
        target.postEt = null;
        target.ll_loading = null;
    }
}
