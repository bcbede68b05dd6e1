package com.renbezo.bean;

import com.renbezo.base.JsonBase;

/**
 * Reply of the invite code submit.
 */
public class InviteCodeBean extends JsonBase {
}
