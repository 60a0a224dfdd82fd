// Host glue, not a test: a Robolectric shadow. On SDK 35 the real LocalActivityManager asks
// whether an intent is for the SDK sandbox, which throws under Robolectric; no intent of this
// app is, so the answer is false.
package com.calrilix.host;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SdkSandboxActivityAuthority.class)
public class HostSdkSandboxShadow {
  @Implementation
  protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
    return false;
  }
}
