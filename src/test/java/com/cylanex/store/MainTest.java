/*
 * Robolectric tests of the signed-in main screen, each run against the server and user that
 * MainRule prepares. They cover the bottom tab host and its back handling, the home product list
 * with its category tabs and request counts, and the night mode button. Two tests replace the
 * activity's Timer with a subclass that records each scheduled task and delays its first run by an
 * hour. Because no recorded task runs, counting how many can still be cancelled shows how many the
 * activity left live.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Rule
    public final MainRule main = new MainRule();

    @BeforeClass
    public static void pointAppAtServer() {
        // Fails the whole class at once when AppRule.PORT is not positive.
        assertTrue(AppRule.PORT > 0);
    }

    private int iconOf(TabLayout.Tab tab) {
        // Uses the drawable's shadow to get the resource id it was created from, so selected and
        // plain icons can be told apart by id.
        return shadowOf(((ImageView) tab.getCustomView().findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabHostSwitchesPagesAndGoesBackToTheStore() {
        MainActivity activity = main.start();
        TabLayout tabs = main.view(R.id.home_bottom_tabs);
        ViewPager2 pager = main.view(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("پشتیبانی", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.name)).getText().toString());
        tabs.getTabAt(2).select();
        AppRule.waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals(R.drawable.headphone_selected, iconOf(tabs.getTabAt(2)));
        assertEquals(R.drawable.store, iconOf(tabs.getTabAt(0)));
        // The first back press from page 2 only returns the pager to page 0 and leaves the
        // activity running; the second press, made from page 0, finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRule.waitFor(() -> pager.getCurrentItem() == 0);
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderRefreshTimerStopsWithTheActivity() {
        MainActivity activity = main.start();
        // A resume with no stop before it keeps the running timer, with one order refresh on it.
        java.util.List<TimerTask> refreshes = new java.util.ArrayList<>();
        // Only schedule(task, delay, period) is overridden: it records the task and replaces its
        // delay with one hour, 3,600,000 ms, so no refresh runs during the test.
        activity.setTimer(new java.util.Timer() {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                refreshes.add(task);
                super.schedule(task, 3_600_000, period);
            }
        });
        // Two resumes record two tasks. TimerTask.cancel() returns true only for a task that has
        // not been cancelled yet, so a count of 1 shows the activity cancelled one of them and
        // left the other live.
        main.controller.pause().resume().pause().resume();
        assertEquals(2, refreshes.size());
        assertEquals(1, refreshes.stream().filter(TimerTask::cancel).count());
        // A one-off task is accepted here, which shows the timer is still usable while the
        // activity is resumed.
        activity.getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60_000);
        main.controller.pause().stop();
        // java.util.Timer throws IllegalStateException from schedule once it has been cancelled,
        // so this shows stop() cancelled the activity's timer.
        assertThrows(IllegalStateException.class, () -> activity.getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60_000));
    }

    @Test
    public void eachTabsBellKeepsOneBlinkingTaskWhenItsViewIsMadeAgain() {
        // Stored with commit() before start(), so the value is already in place when the activity
        // is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("show", "true").commit();
        MainActivity activity = main.start();
        // Tasks are held for an hour, so none has run and each new view schedules its own.
        java.util.List<TimerTask> tasks = new java.util.ArrayList<>();
        activity.setTimer(new java.util.Timer() {
            @Override
            public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
                tasks.add(task);
                super.scheduleAtFixedRate(task, 3_600_000, period);
            }
        });
        TabLayout tabs = main.view(R.id.home_bottom_tabs);
        // Visits tabs 1, 2, 3, 0 and then 3 again, settling after each, so every tab's view is
        // made and one tab is shown a second time.
        for (int tab : new int[] {1, 2, 3, 0, 3}) {
            tabs.getTabAt(tab).select();
            AppRule.settle(100);
        }
        // Another screen and back makes each tab's view again.
        main.<View>view(R.id.change_password).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.changePasswordFragment);
        main.<View>view(R.id.back).performClick();
        AppRule.settle(300);
        // More than three tasks were recorded, but only three can still be cancelled: each remade
        // view's earlier task is already cancelled, which leaves one live task for each of the
        // three bells.
        assertTrue(tasks.size() > 3);
        assertEquals(3, tasks.stream().filter(TimerTask::cancel).count());
    }

    @Test
    public void homeListsEachCategorysProductsOnceAndShowsTheDiscountBanner() {
        main.start();
        TabLayout tabs = main.view(R.id.tabs_home);
        RecyclerView products = main.view(R.id.recycler_home);
        // The server's data gives two category tabs, and three products in the first of them.
        AppRule.waitFor(() -> tabs.getTabCount() == 2 && products.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, main.<View>view(R.id.banner).getVisibility());
        // The first tab's products are asked for at least twice at start (its selection and the
        // default filter); their answers land before another tab is chosen.
        AppRule.waitFor(() -> main.calls("homeBody") >= 2);
        // A fixed 500 ms wait gives a late answer to the repeated first-tab request time to
        // arrive, so the count of 3 below would catch products appended twice.
        long settled = System.currentTimeMillis() + 500;
        AppRule.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(3, products.getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        AppRule.waitFor(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Members", ((TextView) main.item(products, 0).findViewById(R.id.title)).getText().toString());
        // Taken after tab 1 has loaded, so the comparison below covers only the return to tab 0.
        int requests = main.calls("homeBody");
        tabs.getTabAt(0).select();
        AppRule.waitFor(() -> products.getAdapter().getItemCount() == 3);
        // Going back to tab 0 reuses its loaded products: the homeBody call count is unchanged.
        assertEquals(requests, main.calls("homeBody"));
    }

    @Test
    public void nightModeButtonSwitchesAndRemembersTheMode() {
        main.start();
        View button = main.view(R.id.night_mode);
        // From the starting state, the first click sets day mode and the second sets night mode;
        // each stores its mode under NightMode.
        button.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("day", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("NightMode", null));
        // setDefaultNightMode can recreate the activity, so the button is found again instead of
        // reusing the earlier reference.
        main.<View>view(R.id.night_mode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("night", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("NightMode", null));
    }
}
