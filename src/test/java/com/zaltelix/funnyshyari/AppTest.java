/*
 * Robolectric tests that drive the app from its launcher entry. open builds ListViewActivity from
 * the package's launch intent, taps a row, then builds ChildActivity from the intent that tap
 * started and keeps it in child; every test calls open first, since child and poems are set there.
 * started reads the next intent child launched, and chosen unwraps the intent a chooser carries in
 * EXTRA_INTENT.
 */
package com.zaltelix.funnyshyari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String LINK = "http://play.google.com/store/apps/details?id=com.zaltelix.funnyshyari";
    String[] poems;
    ChildActivity child;

    void open(int row) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(Constant.package_name);
        // Confirms the launch entry is the list screen, so each test starts where a user would.
        assertEquals(ListViewActivity.class.getName(), launch.getComponent().getClassName());
        ListViewActivity home = Robolectric.buildActivity(ListViewActivity.class, launch).setup().get();
        poems = home.getResources().getStringArray(R.array.poems);
        // The ListView is the content frame's only child because onCreate passes it straight to
        // setContentView.
        shadowOf((ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(row);
        // The intent started by the tap carries the chosen poem in its data extra.
        child = Robolectric.buildActivity(ChildActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    Intent started() {
        return shadowOf(child).getNextStartedActivity();
    }

    Intent chosen() {
        // Share and mail results are checked through the target intent nested under EXTRA_INTENT
        // of the last started intent.
        return started().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startsOnTheListAndOpensTheTappedPoem() {
        open(2);
        CharSequence shown = null;
        // The pager can keep neighbouring pages attached, so the shown page is the one whose left
        // edge equals the pager's scroll offset; opening row 2 must show poems[2].
        for (int i = 0; i < child.mViewPager.getChildCount(); i++) {
            TextView page = (TextView) child.mViewPager.getChildAt(i);
            if (page.getLeft() == child.mViewPager.getScrollX())
                shown = page.getText();
        }
        assertEquals(poems[2], shown.toString());
    }

    @Test
    public void shareAndCopySendThePoemSwipedTo() {
        open(1);
        // Jumps from page 1 to page 3 without animation, so share and copy must follow the current
        // page rather than the tapped row.
        child.mViewPager.setCurrentItem(3, false);
        child.sharebtn.performClick();
        assertEquals(poems[3] + "\n\nShared via: " + LINK, chosen().getStringExtra(Intent.EXTRA_TEXT));
        child.copybtn.performClick();
        ClipboardManager clipboard = child.getSystemService(ClipboardManager.class);
        assertEquals(poems[3], clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensStoreShareAndMail() {
        open(0);
        shadowOf(child).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=com.zaltelix.funnyshyari", started().getDataString());
        shadowOf(child).clickMenuItem(R.id.share);
        assertEquals("Check this android app: " + LINK, chosen().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(child).clickMenuItem(R.id.more);
        assertEquals("market://search?q=pub:ExampleDev", started().getDataString());
        shadowOf(child).clickMenuItem(R.id.feedback);
        // Compares only the address part of the mail intent's data, leaving out its scheme.
        assertEquals(Constant.email, chosen().getData().getSchemeSpecificPart());
    }

    @Test
    public void backReopensTheListWithoutDoubling() {
        open(0);
        child.onBackPressed();
        assertEquals(ListViewActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(child.isFinishing());
        // A second ListViewActivity is created after back; the list must still hold one entry per
        // poem, which the clear in onCreate ensures.
        Robolectric.buildActivity(ListViewActivity.class).setup();
        assertEquals(poems.length, ListViewActivity.list.size());
    }
}
