/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeResult
 * (com.alibaba.baichuan.trade.biz.context), which no registry serves. Own code written from this
 * app's callers, which only receive it.
 */
package com.alibaba.baichuan.trade.biz.context;

/** What a finished trade reports; no trade happens in the stand-in. */
public class AlibcTradeResult {
}
