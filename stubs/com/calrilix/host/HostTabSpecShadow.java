// Host glue, not a test: a pass-through Robolectric shadow, so that the real TabHost.TabSpec
// keeps its indicator and content strategies.
package com.calrilix.host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

@Implements(TabHost.TabSpec.class)
public class HostTabSpecShadow {}
