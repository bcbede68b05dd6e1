/*
 * Stand-in for the Alibaba Baichuan SDK's AlibcLoginCallback (com.alibaba.baichuan.trade.biz.login),
 * which no registry serves. Own code written from this app's callers.
 */
package com.alibaba.baichuan.trade.biz.login;

/** Outcome of AlibcLogin.showLogin and logout. */
public interface AlibcLoginCallback {
    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
