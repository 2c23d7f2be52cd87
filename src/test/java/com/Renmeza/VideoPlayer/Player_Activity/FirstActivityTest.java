/*
 * Tests First_Activity's buttons. Start opens the folder list and finishes the activity. More apps
 * and rate open a store link when some app can show it, and a web page otherwise. Share offers a
 * chooser with a subject and a link, and back finishes the activity. clickWithoutAndWithStore
 * drives the store-or-web cases by changing which links resolve.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.Renmeza.VideoPlayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * Shared prefix of the web fallback links.
     */
    private static final String WEB = "http://play.google.com/store/apps/";
    private final First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** Clicks the button when only a browser answers the links, then when a store app does too. */
    private Intent[] clickWithoutAndWithStore(int button, String storeLink, String webLink) {
        // With activity checking on, starting an intent that nothing resolves fails instead of
        // being recorded, so only resolvable links can open.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent[] opened = new Intent[2];
        // Round 0 resolves only the web link, so the store link cannot open and the web link must.
        // Round 1 adds the store link, which must then be chosen over the web link.
        for (int i = 0; i < 2; i++) {
            ResolveInfo viewer = new ResolveInfo();
            viewer.activityInfo = new ActivityInfo();
            viewer.activityInfo.packageName = viewer.activityInfo.name = "viewer";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(i == 0 ? webLink : storeLink)), viewer);
            activity.findViewById(button).performClick();
            // Each click must record one started intent; reading it here also removes it from the
            // queue.
            opened[i] = shadow.getNextStartedActivity();
            assertEquals(i == 0 ? webLink : storeLink, opened[i].getDataString());
        }
        return opened;
    }

    @Test
    public void startOpensFolderList() {
        activity.findViewById(R.id.start).performClick();
        assertEquals(FolderList_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensStoreSearchOrWebPage() {
        clickWithoutAndWithStore(R.id.more, "market://search?q=pub:SampleStudio", WEB + "developer?id=SampleStudio");
    }

    @Test
    public void rateOpensStorePageOrWebPage() {
        Intent store = clickWithoutAndWithStore(R.id.rate, "market://details?id=com.Renmeza.VideoPlayer",
                WEB + "details?id=com.Renmeza.VideoPlayer")[1];
        // All three flags must be set on the store intent; other flags may also be present, since
        // only these bits are compared.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, store.getFlags() & flags);
    }

    @Test
    public void shareOpensChooserWithLabelAndLink() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Video Player", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.Renmeza.VideoPlayer"));
    }

    @Test
    public void backFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
