// Host glue, not a test: a pass-through Robolectric shadow, so that the real TabActivity sets up
// the layout's TabHost with its LocalActivityManager instead of Robolectric's detached fake.
package com.calrilix.host;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;

@Implements(TabActivity.class)
public class HostTabActivityShadow extends HostActivityGroupShadow {}
