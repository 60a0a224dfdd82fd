// Host glue, not a test: a pass-through Robolectric shadow, so that the real ActivityGroup and
// its LocalActivityManager start and keep the tab pages instead of Robolectric's fake.
package com.calrilix.host;

import android.app.ActivityGroup;
import org.robolectric.annotation.Implements;

@Implements(ActivityGroup.class)
public class HostActivityGroupShadow extends HostActivityShadow {}
