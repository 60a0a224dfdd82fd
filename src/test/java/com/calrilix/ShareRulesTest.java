/*
 * Checks the rules that the Share and Media jobs rest on. FileCache must create its folders,
 * replace a saved file whole, refuse a root that is a plain file, and trim itself only once it
 * holds more than a thousand entries. The Share tab's background and body must follow both the
 * language and the mail or SMS mode.
 */
package com.calrilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import com.calrilix.sms.FileCache;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules that the Share and Media jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShareRulesTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void fileCacheMakesItsFoldersAndCopiesStreamsWhole() throws Exception {
    // The constructor builds root/Calrilix/resource with "img" and "movie" folders inside.
    FileCache cache = new FileCache(folder.getRoot(), "Calrilix", "resource");
    File storage = new File(folder.getRoot(), "Calrilix/resource");
    assertTrue(new File(storage, "img").isDirectory());
    assertTrue(new File(storage, "movie").isDirectory());

    byte[] data = new byte[5000];
    new Random(1).nextBytes(data);
    cache.saveStream("a.bin", new ByteArrayInputStream(data));
    assertArrayEquals(data, Files.readAllBytes(new File(storage, "a.bin").toPath()));
    // A second save under the same name replaces the file rather than appending to it.
    cache.saveStream("a.bin", new ByteArrayInputStream(new byte[] {7}));
    assertArrayEquals(new byte[] {7}, Files.readAllBytes(cache.getFile("a.bin").toPath()));

    File blocked = folder.newFile("blocked");
    // A plain file where the root folder should be makes the constructor throw.
    assertThrows(RuntimeException.class, () -> new FileCache(blocked, "Calrilix", "resource"));
  }

  /**
   * Traced: the first FileCache leaves 2 entries (img and movie), and 998 files make 1000. A new
   * FileCache keeps all 1000, since that is not past the limit. Thirty more make 1030, and the
   * next constructor deletes 50, leaving 980.
   */
  @Test
  public void fileCacheDeletesFiftyEntriesOnlyPastAThousand() throws Exception {
    File storage = new File(folder.getRoot(), "Calrilix/resource");
    new FileCache(folder.getRoot(), "Calrilix", "resource");
    for (int i = 0; i < 998; i++) {
      new File(storage, "f" + i).createNewFile();
    }
    new FileCache(folder.getRoot(), "Calrilix", "resource");
    assertEquals(1000, storage.list().length);
    for (int i = 998; i < 1028; i++) {
      new File(storage, "f" + i).createNewFile();
    }
    new FileCache(folder.getRoot(), "Calrilix", "resource");
    assertEquals(980, storage.list().length);
  }

  /**
   * The SMS mode survives a language switch. In Chinese the SMS background is "word", in English
   * it is word_sms_en, and English mail uses word_mail_en. A gallery share made in English SMS
   * mode carries the English SMS body, and switching back to Chinese brings the Chinese body back.
   */
  @Test
  public void shareBodyAndBackgroundFollowTheLanguageAndTheMode() throws Exception {
    MainActivity main = (MainActivity) AppStart.launch();
    Activity share = Ui.tab(main, 1);
    Ui.tap(share, R.id.btn_switch_sms);
    assertEquals(R.drawable.word, Ui.background(share, R.id.share_bg));
    Ui.tap(Ui.tab(main, 0), R.id.language_switch);
    share = Ui.tab(main, 1);
    assertEquals(R.drawable.word_sms_en, Ui.background(share, R.id.share_bg));

    Ui.tap(share, R.id.btn_browse_image);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(dialog).clickOnItem(1);
    Ui.answer(main, Ui.request(share), Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    Intent send = Ui.intent();
    assertEquals("My portable garage", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi,I got a"));

    Ui.tap(share, R.id.btn_switch_mail);
    assertEquals(R.drawable.word_mail_en, Ui.background(share, R.id.share_bg));
    Ui.tap(Ui.tab(main, 0), R.id.language_switch);
    share = Ui.tab(main, 1);
    Ui.tap(share, R.id.btn_switch_sms);
    assertEquals(R.drawable.word, Ui.background(share, R.id.share_bg));
    Ui.tap(share, R.id.btn_send_sms);
    assertTrue(Ui.intent().getStringExtra("sms_body").startsWith("Hi，\n今年冬天"));
  }
}
