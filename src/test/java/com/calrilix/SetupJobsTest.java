/*
 * Drives the Set-up, heater password and Power On screens end to end under Robolectric. Each test
 * starts the app through AppStart.launch, which lands on the tab host, then opens tabs and pages
 * and checks labels, stored preferences, toasts and the SMS that each button sends. Tab indexes
 * follow the order the tab titles show: 0 Set-up, 1 Share, 2 Power On, 3 Media, 4 Info. Commands
 * go to the number saved on the SIM page, prefixed by the stored heater password, which is "00"
 * until one is saved.
 */
package com.calrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Set-up, heater password and Power On jobs, run from the launcher as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {
  private MainActivity main;
  private CalrilixApplication app;

  @Before
  public void start() throws Exception {
    // The cast holds because the splash's JumpTask starts MainActivity, which launch returns after
    // the two seconds pass.
    main = (MainActivity) AppStart.launch();
    app = (CalrilixApplication) main.getApplication();
    // Clearing the shadow's record of the last SMS lets later asserts read a null message as
    // "nothing was sent in this test".
    shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
  }

  /**
   * Takes a tab index first (0 is Set-up), then the id of a button on that tab.
   */
  private Activity open(int tab, int button) throws Exception {
    Ui.tap(Ui.tab(main, tab), button);
    return Ui.next();
  }

  /**
   * Compares drawables by the resource id they were built from, not by pixels.
   */
  private static int image(ImageView view) {
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  /**
   * The switch is labelled with the language it would switch to, "English" while Chinese is active
   * and "中文" after, and one tap must reach the Set-up buttons, the top bar, all five tab titles,
   * another tab's page and even a second launch.
   */
  @Test
  public void languageSwitchOnTheSetupTabSwitchesTheWholeAppAndBack() throws Exception {
    Activity setup = Ui.tab(main, 0);
    assertEquals("English", Ui.text(setup, R.id.language_switch));
    Ui.tap(setup, R.id.language_switch);
    assertEquals(" Set-up Connection", Ui.text(setup, R.id.btn_bound));
    assertEquals(" Select Heating Time", Ui.text(setup, R.id.btn_area));
    assertEquals("中文", Ui.text(setup, R.id.language_switch));
    assertEquals("Set-up", Ui.text(main, R.id.top_bar));
    String[] titles = {"Set-up", "Share", "Power On", "Media", "Info"};
    for (int i = 0; i < titles.length; i++) {
      assertEquals(titles[i], Ui.text(main.getTabWidget().getChildAt(i), R.id.tab_icon_txt));
    }
    assertEquals("Email Share", Ui.text(Ui.tab(main, 1), R.id.btn_switch_mail));
    // A second launch ends on the Power On tab, so its English title shows that the choice was
    // stored and read back.
    assertEquals("Power On", Ui.text(AppStart.launch(), R.id.top_bar));

    Ui.tap(Ui.tab(main, 0), R.id.language_switch);
    assertEquals(" 预热系统绑定设置", Ui.text(setup, R.id.btn_bound));
    assertEquals("English", Ui.text(setup, R.id.language_switch));
    assertEquals("设置", Ui.text(main, R.id.top_bar));
    assertEquals("分享", Ui.text(main.getTabWidget().getChildAt(1), R.id.tab_icon_txt));
    // The default here is true, so the assert passes only if false was actually written.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("english", true));
  }

  @Test
  public void setupConnectionPageOpensBothSettingsAndSwitchesLanguage() throws Exception {
    Activity binding = open(0, R.id.btn_bound);
    assertEquals("预热系统绑定设置", Ui.text(binding, R.id.txt_base_title));
    Ui.tap(binding, R.id.btn_set_sim);
    assertTrue(Ui.next() instanceof SimSetActivity);
    Ui.tap(binding, R.id.btn_set_pwd);
    assertTrue(Ui.next() instanceof PwdValidateActivity);

    Ui.tap(binding, R.id.language_switch);
    assertEquals("Set-up Connection", Ui.text(binding, R.id.txt_base_title));
    assertEquals("Set-up SIM Number", Ui.text(binding, R.id.btn_set_sim));
    assertEquals(R.drawable.btn_back_en, image(binding.findViewById(R.id.btn_base_back)));
    // The default here is false, so the assert passes only if true was actually written.
    assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("english", false));
  }

  /**
   * An empty number is refused and the page stays open; a saved number is prefilled when the page
   * reopens, and the Check button on Power On sends to it.
   */
  @Test
  public void simNumberPageSavesTheNumberAllCommandsGoTo() throws Exception {
    Activity binding = open(0, R.id.btn_bound);
    Ui.tap(binding, R.id.btn_set_sim);
    Activity sim = Ui.next();
    Ui.tap(sim, R.id.btn_base_enter);
    assertEquals("请输入Sim", Ui.toast());
    assertFalse(sim.isFinishing());

    Ui.type(sim, R.id.edit_sim, "13800138000");
    Ui.tap(sim, R.id.btn_base_enter);
    assertTrue(sim.isFinishing());
    Ui.tap(binding, R.id.btn_set_sim);
    assertEquals("13800138000", Ui.text(Ui.next(), R.id.edit_sim));
    Ui.tap(Ui.tab(main, 2), R.id.btn_check);
    assertEquals("13800138000", Ui.sms().getDestinationAddress());
  }

  @Test
  public void heaterPasswordPageSavesThePasswordAndOpensTheChangePage() throws Exception {
    Ui.tap(open(0, R.id.btn_bound), R.id.btn_set_pwd);
    Activity pwd = Ui.next();
    // The field starts at the default password "00".
    assertEquals("00", Ui.text(pwd, R.id.edit_pwd));
    Ui.type(pwd, R.id.edit_pwd, "");
    Ui.tap(pwd, R.id.btn_base_enter);
    assertEquals("请输入您的车载预热系统SIM号码", Ui.toast());
    assertFalse(pwd.isFinishing());
    Ui.tap(pwd, R.id.btn_pwd);
    assertTrue(Ui.next() instanceof PwdSetActivity);

    Ui.type(pwd, R.id.edit_pwd, "5678");
    Ui.tap(pwd, R.id.btn_base_enter);
    assertTrue(pwd.isFinishing());
    assertEquals("5678", app.getPassword());
  }

  /**
   * The three refusals run in order with one field wrong each time: empty old password, empty new
   * password, then mismatched repeat. Each must leave the page open and send nothing. The accepted
   * change sends "old PWD new", and the new password then prefixes later commands.
   */
  @Test
  public void changePasswordChecksTheFieldsThenSendsAndStoresTheNewOne() throws Exception {
    setSendNum("13800138000");
    Ui.tap(open(0, R.id.btn_bound), R.id.btn_set_pwd);
    Ui.tap(Ui.next(), R.id.btn_pwd);
    Activity change = Ui.next();
    String[][] refused = {
      {"", "1234", "1234", "请输入旧密码"},
      {"00", "", "1234", "请输入密码"},
      {"00", "1234", "4321", "两次密码输入不一致"},
    };
    for (String[] fields : refused) {
      Ui.type(change, R.id.edit_old_pwd, fields[0]);
      Ui.type(change, R.id.edit_new_pwd, fields[1]);
      Ui.type(change, R.id.edit_reply_pwd, fields[2]);
      Ui.tap(change, R.id.btn_base_enter);
      assertEquals(fields[3], Ui.toast());
      assertFalse(change.isFinishing());
      assertNull(Ui.sms());
    }
    // After the loop the fields still hold "00", "1234" and "4321", so retyping only the repeat
    // field gives a valid change.
    Ui.type(change, R.id.edit_reply_pwd, "1234");
    Ui.tap(change, R.id.btn_base_enter);
    assertEquals("00 PWD 1234", Ui.sms().getText());
    assertEquals("13800138000", Ui.sms().getDestinationAddress());
    assertTrue(change.isFinishing());
    Ui.tap(Ui.tab(main, 2), R.id.btn_engine_off);
    assertEquals("1234 OFF", Ui.sms().getText());
  }

  /**
   * Plan 2 (radio_high) is stored as solution 2 and turns the Power On timers into 40 and 60
   * minutes, giving "00 ON 40" and "00 ON 60". Going back to radio_def stores 1, and the normal
   * timer shows its 20-minute image again.
   */
  @Test
  public void heatingPlanSetsThePowerOnTimes() throws Exception {
    setSendNum("13800138000");
    Activity plan = open(0, R.id.btn_area);
    assertEquals(R.drawable.radio_up_check, Ui.background(plan, R.id.radio_def));
    Ui.tap(plan, R.id.radio_high);
    assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("solution", 0));
    assertEquals(R.drawable.radio_down_check, Ui.background(plan, R.id.radio_high));

    Activity start = Ui.tab(main, 2);
    assertEquals(R.drawable.btn_40_1_on, Ui.background(start, R.id.btn_timer_low));
    Ui.tap(start, R.id.btn_engine_on);
    assertEquals("00 ON 40", Ui.sms().getText());
    Ui.tap(start, R.id.btn_timer_high);
    Ui.tap(start, R.id.btn_engine_on);
    assertEquals("00 ON 60", Ui.sms().getText());

    Ui.tap(plan, R.id.radio_def);
    assertEquals(1, app.getSolution());
    Ui.tab(main, 0);
    // The plan is checked on a Power On tab that was left and reopened after the change.
    start = Ui.tab(main, 2);
    assertEquals(R.drawable.btn_20_on, Ui.background(start, R.id.btn_timer_normal));
  }

  /**
   * With the SIM ready but no number saved, the binding prompt comes first. With a number saved
   * but no SIM, the insert-SIM prompt shows. Then plan 1 gives 20 minutes by default and 30 on the
   * high timer, and Off and Check carry only the password.
   */
  @Test
  public void powerOnSendsTheCommandsToTheSavedNumber() throws Exception {
    // Launch lands on the Power On tab, so the current tab activity is that page.
    Activity start = main.getCurrentActivity();
    Ui.tap(start, R.id.btn_engine_on);
    assertEquals("请首先完成预热系统绑定设置", Ui.toast());
    assertNull(Ui.sms());

    setSendNum("13800138000");
    TelephonyManager phone = (TelephonyManager) start.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    Ui.tap(start, R.id.btn_engine_on);
    assertEquals("请插入手机卡", Ui.toast());
    assertNull(Ui.sms());
    // The SIM is made ready again so that the following taps send.
    shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);

    Ui.tap(start, R.id.btn_engine_on);
    assertEquals("00 ON 20", Ui.sms().getText());
    assertEquals("13800138000", Ui.sms().getDestinationAddress());
    assertEquals("指令处理中，请稍候", Ui.toast());
    Ui.tap(start, R.id.btn_timer_high);
    assertEquals(R.drawable.btn_30_on, Ui.background(start, R.id.btn_timer_high));
    Ui.tap(start, R.id.btn_engine_on);
    assertEquals("00 ON 30", Ui.sms().getText());
    Ui.tap(start, R.id.btn_engine_off);
    assertEquals("00 OFF", Ui.sms().getText());
    Ui.tap(start, R.id.btn_check);
    assertEquals("00 CHECK", Ui.sms().getText());
    assertEquals(R.drawable.btn_check_on, Ui.background(start, R.id.btn_check));

    Ui.tap(Ui.tab(main, 0), R.id.language_switch);
    start = Ui.tab(main, 2);
    assertEquals(R.drawable.engine_on_en, Ui.background(start, R.id.btn_engine_on));
    Ui.tap(start, R.id.btn_check);
    assertEquals("Data processing, please wait.", Ui.toast());
  }

  /**
   * Each inner page is built on its own, outside the tab host, and its back button alone must
   * finish it.
   */
  @Test
  public void backButtonClosesEveryInnerPage() {
    Class<?>[] pages = {BindingActivity.class, SimSetActivity.class, PwdValidateActivity.class,
      PwdSetActivity.class, SolutionActivity.class, ChoosePicActivity.class,
      FastStartActivity.class, IntroduceActivity.class, ContactActivity.class};
    for (Class<?> page : pages) {
      Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
      Ui.tap(activity, R.id.btn_base_back);
      assertTrue(page.getSimpleName(), activity.isFinishing());
    }
  }

  /**
   * Saves the number through the SIM page as a user would, so it lands wherever that page stores
   * it.
   */
  private void setSendNum(String number) throws Exception {
    Ui.tap(open(0, R.id.btn_bound), R.id.btn_set_sim);
    Activity sim = Ui.next();
    Ui.type(sim, R.id.edit_sim, number);
    Ui.tap(sim, R.id.btn_base_enter);
  }
}
