/*
 * Receives the index of the banner page a user taps.
 */
package com.renbezo.view;

public interface AdversetCallBack {

	void adverstcall(int pagerPosition);

}
