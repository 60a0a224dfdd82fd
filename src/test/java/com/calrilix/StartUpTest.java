/*
 * Launches the app through its splash, waits for the media copy, and checks that each raw resource
 * landed byte for byte in the file cache. It then checks that the first tab page and its title are
 * shown, and that tapping the second tab switches both.
 */
package com.calrilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

  @Test
  public void splashCopiesTheMediaAndOpensTheTabs() throws Exception {
    MainActivity main = (MainActivity) AppStart.launch();
    CalrilixApplication app = (CalrilixApplication) main.getApplication();
    // Polls at most 200 × 50 ms, about 10 s, and returns without failing; a copy that is still
    // unfinished shows up as a byte mismatch below.
    Ui.copied(app);
    // Paired with names by index, so the two arrays must keep the same length and order.
    int[] raws = {R.raw.pic1, R.raw.pic2, R.raw.pic3, R.raw.pic4, R.raw.pic5, R.raw.video2};
    String[] names = {"pic1.jpg", "pic2.jpg", "pic3.jpg", "pic4.jpg", "pic5.jpg", "video2.mp4"};
    for (int i = 0; i < raws.length; i++) {
      try (InputStream raw = main.getResources().openRawResource(raws[i])) {
        assertArrayEquals(names[i], raw.readAllBytes(),
            Files.readAllBytes(app.getFileCache().getFile(names[i]).toPath()));
      }
    }
    assertEquals("启动", Ui.text(main, R.id.top_bar));
    assertTrue(main.getCurrentActivity() instanceof StartActivity);

    // Clicking the tab idles the main looper, so the page is started before the title is read.
    Activity share = Ui.tab(main, 1);
    assertTrue(share instanceof ShareActivity);
    assertEquals("分享", Ui.text(main, R.id.top_bar));
    assertEquals("邮件分享", Ui.text(share, R.id.btn_switch_mail));
  }
}
