/*
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which no
 * registry serves. Own code written from this app's callers: what MagicIndicator.setNavigator
 * takes (CommonNavigator and CircleNavigator).
 */
package net.lucode.hackware.magicindicator.abs;

/** A view that MagicIndicator hosts and keeps in step with the pager. */
public interface IPagerNavigator {
    /** Called when MagicIndicator takes this navigator, to build its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
