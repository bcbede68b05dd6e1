/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams
 * (com.alibaba.baichuan.trade.biz.core.taoke), which no registry serves. Own code written from
 * this app's callers.
 */
package com.alibaba.baichuan.trade.biz.core.taoke;

/** The affiliate ids sent along with a shop page. */
public class AlibcTaokeParams {
    public final String pid;
    public final String unionId;
    public final String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
