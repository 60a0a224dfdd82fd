/*
 * Calls selectTab only when the new tab differs from currentTab; tab tags must be decimal byte
 * values, or parseByte throws NumberFormatException.
 */
package com.calrilix;

import android.widget.TabHost;

final class MainTabChangeListener
    implements TabHost.OnTabChangeListener
{

    MainTabChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onTabChanged(String s)
    {
        byte tab = Byte.parseByte(s);
        if(tab != activity.currentTab.byteValue())
        {
            activity.selectTab(tab);
        }
    }

    private MainActivity activity;
}
