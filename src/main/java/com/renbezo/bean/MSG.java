package com.renbezo.bean;

/**
 * Reply of the update check; no caller reads its content.
 */
public class MSG {
}
