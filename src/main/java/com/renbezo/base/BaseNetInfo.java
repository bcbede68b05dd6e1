package com.renbezo.base;

/**
 * Common parent of the network result holders NetStrInfo and NetBitmapInfo.
 */
public class BaseNetInfo {
}
