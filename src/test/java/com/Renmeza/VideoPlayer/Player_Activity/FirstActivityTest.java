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
    private static final String WEB = "http://play.google.com/store/apps/";
    private final First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** Lets an app answer VIEW intents of this link. */
    private void answer(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    /** Clicks the button with no store app, then with one, and gives the links opened. */
    private String[] clickWithoutAndWithStore(int button, String storeLink, String webLink) {
        shadowOf(activity.getApplication()).checkActivities(true);
        answer(webLink);
        activity.findViewById(button).performClick();
        String web = shadow.getNextStartedActivity().getDataString();
        answer(storeLink);
        activity.findViewById(button).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        return new String[]{web, store.getDataString(), String.valueOf(store.getFlags())};
    }

    @Test
    public void startOpensFolderList() {
        activity.findViewById(R.id.start).performClick();
        assertEquals(FolderList_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensStoreSearchOrWebPage() {
        String search = "market://search?q=pub:SampleStudio";
        String[] opened = clickWithoutAndWithStore(R.id.more, search, WEB + "developer?id=SampleStudio");
        assertEquals(WEB + "developer?id=SampleStudio", opened[0]);
        assertEquals(search, opened[1]);
    }

    @Test
    public void rateOpensStorePageOrWebPage() {
        String details = "market://details?id=com.Renmeza.VideoPlayer";
        String[] opened = clickWithoutAndWithStore(R.id.rate, details, WEB + "details?id=com.Renmeza.VideoPlayer");
        assertEquals(WEB + "details?id=com.Renmeza.VideoPlayer", opened[0]);
        assertEquals(details, opened[1]);
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, Integer.parseInt(opened[2]) & flags);
    }

    @Test
    public void shareOpensChooserWithLabelAndLink() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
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
