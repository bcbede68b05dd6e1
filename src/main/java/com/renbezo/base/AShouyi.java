package com.renbezo.base;

/**
 * One entry of the earnings detail list. The list shows each row as its layout is inflated, so
 * no field of an entry is read.
 */
public class AShouyi {
}
