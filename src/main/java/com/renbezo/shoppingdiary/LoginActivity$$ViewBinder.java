/*
 * Binds a LoginActivity's views and click handlers for ButterKnife. bind looks up each required
 * view under the source, stores the phone, password and login-button views in the activity's
 * fields, and attaches debouncing click listeners that forward to the activity's login, forget,
 * register, close and taoLogin methods. unbind runs the superclass cleanup and then clears the
 * three stored fields. bind needs the layout to be in place already, because ButterKnife's
 * findRequiredView throws when a view is absent.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseMvpActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The superclass binds first, so any views the base activity declares are set before this
    // class's own.
    super.bind(finder, target, source);
    target.et_phone = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755203, "field 'et_phone'"), 2131755203, "field 'et_phone'"));
    target.et_password = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755204, "field 'et_password'"), 2131755204, "field 'et_password'"));
    // One lookup serves both the btn_login field and its click listener, so the view is found only
    // once.
    View view = (View)finder.findRequiredView(source, 2131755214, "field 'btn_login' and method 'login'");
    target.btn_login = ((Button)finder.castView(view, 2131755214, "field 'btn_login'"));
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // starts at most one login request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.login(clicked);
      }
    });
    ((View)finder.findRequiredView(source, 2131755607, "method 'forget'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.forget(clicked);
      }
    });
    ((View)finder.findRequiredView(source, 2131755606, "method 'register'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.register(clicked);
      }
    });
    ((View)finder.findRequiredView(source, 2131755256, "method 'close'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.close(clicked);
      }
    });
    ((View)finder.findRequiredView(source, 2131755605, "method 'taoLogin'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.taoLogin(clicked);
      }
    });
  }
  
  public void unbind(T target)
  {
    super.unbind(target);
    target.et_phone = null;
    target.et_password = null;
    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.btn_login = null;
  }
}
