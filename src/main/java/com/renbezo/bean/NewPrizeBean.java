package com.renbezo.bean;

import com.renbezo.base.JsonBase;

/**
 * Reply of the newcomer reward.
 */
public class NewPrizeBean extends JsonBase {
}
