// Host glue, not a test: a pass-through Robolectric shadow, so that the real TabHost adds the
// indicators to its TabWidget and starts each tab's activity when the tab is shown.
package com.calrilix.host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class HostTabHostShadow extends ShadowViewGroup {}
