// Host glue, not a test and not app code: a Robolectric shadow that lets the real framework
// Activity work for tab pages. Robolectric's ShadowActivity.getParent() answers only a parent set
// by a test; this falls back to the real mParent that LocalActivityManager gives a tab's page.
package com.calrilix.host;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@Implements(Activity.class)
public class HostActivityShadow extends ShadowActivity {
  @RealObject private Activity realActivity;

  @Implementation
  @Override
  protected Activity getParent() {
    Activity parent = super.getParent();
    return parent != null ? parent : ReflectionHelpers.getField(realActivity, "mParent");
  }
}
