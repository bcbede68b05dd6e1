/*
 * Stand-in for the Alibaba Baichuan SDK's AlibcLogin (com.alibaba.baichuan.trade.biz.login), which
 * no registry serves. Own code written from this app's callers. Shop sign-in is not rebuilt: it
 * succeeds at once, with an empty session.
 */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/** The shop sign-in state of this process. */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean login;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLogin() {
        return login;
    }

    /** Signs in and answers onSuccess. */
    public void showLogin(AlibcLoginCallback callback) {
        synchronized (this) {
            login = true;
        }
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    /** The signed-in user; the fields are empty, as the stand-in cannot know them. */
    public Session getSession() {
        return new Session();
    }

    /** Signs out and answers onSuccess. */
    public void logout(AlibcLoginCallback callback) {
        synchronized (this) {
            login = false;
        }
        if (callback != null) {
            callback.onSuccess(0);
        }
    }
}
