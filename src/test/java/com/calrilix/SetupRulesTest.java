/*
 * Checks the rules under the Set-up and Power On screens directly on the application object and on
 * single pages rather than through full user paths. It covers the order of SmsSender's checks and
 * the text of each command, the order in which the password change page refuses input, whether
 * language and plan survive a new application instance, and how MainActivity.selectTab swaps the
 * tab icons and the title.
 */
package com.calrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import com.calrilix.sms.SmsSender;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The rules that the Set-up and Power On jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SetupRulesTest {
  private CalrilixApplication app;

  @Before
  public void setUp() {
    app = (CalrilixApplication) RuntimeEnvironment.getApplication();
    shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
  }

  /**
   * The SIM check comes before the number check, so an absent SIM gives its prompt even though no
   * number is stored. Each toast follows the language set at the time of the call. Commands read
   * "password ON minutes", "old PWD new" and "password CHECK".
   */
  @Test
  public void smsSenderNeedsTheSimFirstThenTheNumberAndFormsEachCommand() {
    SmsSender sender = app.getSmsSender();
    TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    sender.sendOffCommand(app);
    assertEquals("请插入手机卡", Ui.toast());
    app.setEnglish(true);
    sender.sendOffCommand(app);
    assertEquals("Please insert your SIM", Ui.toast());
    shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
    sender.sendOffCommand(app);
    assertEquals("Please finish “Set-up Connection” in “Set-up” first.", Ui.toast());
    assertNull(Ui.sms());

    // Writes SEND_NUM straight into the app's preferences, bypassing the SIM page.
    app.preferences.edit().putString("SEND_NUM", "10086").commit();
    app.setPassword("ab");
    sender.sendOnCommand(app, 50);
    assertEquals("ab ON 50", Ui.sms().getText());
    assertEquals("10086", Ui.sms().getDestinationAddress());
    assertEquals("Data processing, please wait.", Ui.toast());
    // The password command uses the old password passed in, not the stored "ab".
    sender.sendPasswordCommand(app, "old", "new");
    assertEquals("old PWD new", Ui.sms().getText());
    sender.sendCheckCommand(app);
    assertEquals("ab CHECK", Ui.sms().getText());
  }

  /**
   * The old password is checked first, so three empty fields give the old-password prompt. An
   * empty new or repeat field counts as a missing password before any match test. None of the
   * refusals sends, changes the stored "00" or closes the page.
   */
  @Test
  public void changePasswordChecksTheOldOneFirstThenBothNewOnesThenTheirMatch() {
    app.preferences.edit().putString("SEND_NUM", "10086").commit();
    PwdSetActivity page = Robolectric.buildActivity(PwdSetActivity.class).setup().get();
    assertEquals("请输入旧密码", refusal(page, "", "12", "34"));
    assertEquals("请输入密码", refusal(page, "00", "12", ""));
    app.setEnglish(true);
    assertEquals("Please enter the old password.", refusal(page, "", "", ""));
    assertEquals("Please enter the password.", refusal(page, "00", "", "12"));
    assertEquals("Please enter a same new password twice.", refusal(page, "00", "12", "13"));
    assertNull(Ui.sms());
    assertEquals("00", app.getPassword());
    assertFalse(page.isFinishing());
  }

  @Test
  public void storedLanguageAndPlanComeBackAtTheNextStart() {
    // A second instance attached to the same base context reads the stored values in onCreate.
    // Before anything is stored it defaults to Chinese and plan 1.
    CalrilixApplication fresh = new CalrilixApplication();
    ReflectionHelpers.callInstanceMethod(ContextWrapper.class, fresh, "attachBaseContext",
        ClassParameter.from(Context.class, app.getBaseContext()));
    fresh.onCreate();
    assertFalse(fresh.isEnglish());
    assertEquals(1, fresh.getSolution());

    app.setEnglish(true);
    app.setSolution(2);
    fresh = new CalrilixApplication();
    ReflectionHelpers.callInstanceMethod(ContextWrapper.class, fresh, "attachBaseContext",
        ClassParameter.from(Context.class, app.getBaseContext()));
    fresh.onCreate();
    assertTrue(fresh.isEnglish());
    assertEquals(2, fresh.getSolution());
  }

  /**
   * The chosen tab's icon switches to its "_on" drawable and the tab selected before it gets its
   * selector back. The title uses the language at call time, and updateLanguage(false) retitles
   * the current tab without changing it.
   */
  @Test
  public void selectTabMarksTheChosenIconRestoresThePreviousAndSetsTheTitle() throws Exception {
    MainActivity main = (MainActivity) AppStart.launch();
    assertEquals(R.drawable.icon_start_on, icon(main, 2));
    main.selectTab((byte) 0);
    assertEquals(R.drawable.icon_setup_on, icon(main, 0));
    assertEquals(R.drawable.btn_start_selector, icon(main, 2));
    assertEquals("设置", Ui.text(main, R.id.top_bar));
    assertTrue(main.getCurrentActivity() instanceof SetupActivity);

    app.setEnglish(true);
    main.selectTab((byte) 4);
    assertEquals(R.drawable.icon_intro_on, icon(main, 4));
    assertEquals(R.drawable.btn_setup_selector, icon(main, 0));
    assertEquals("Info", Ui.text(main, R.id.top_bar));
    main.updateLanguage(false);
    assertEquals("指南", Ui.text(main, R.id.top_bar));
  }

  private static String refusal(Activity page, String old, String first, String second) {
    Ui.type(page, R.id.edit_old_pwd, old);
    Ui.type(page, R.id.edit_new_pwd, first);
    Ui.type(page, R.id.edit_reply_pwd, second);
    Ui.tap(page, R.id.btn_base_enter);
    return Ui.toast();
  }

  /**
   * Reads the resource id behind the icon of the tab at the given index.
   */
  private static int icon(Activity main, int tab) {
    ImageView icon = ((MainActivity) main).getTabWidget().getChildAt(tab).findViewById(R.id.tab_icon);
    return shadowOf(icon.getDrawable()).getCreatedFromResId();
  }
}
