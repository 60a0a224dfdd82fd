// Host glue, not a test: a Robolectric shadow. Before an app of target below 30 hands a camera a
// file uri, Android has the media provider scan that file and hands on the uri the scan answers.
// No media provider runs under Robolectric: this scan answers the file's own uri.
package com.calrilix.host;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaStore;

@Implements(MediaStore.class)
public class HostMediaStoreShadow extends ShadowMediaStore {
  @Implementation
  protected static Uri scanFile(ContentResolver resolver, File file) {
    return Uri.fromFile(file);
  }
}
