/*
 * Stand-in for Baidu mobstat's SendStrategyEnum (com.baidu.mobstat), which no registry serves.
 * Own code written from this app's callers.
 */
package com.baidu.mobstat;

/** When statistics would be sent. */
public enum SendStrategyEnum {
    APP_START
}
