/*
 * Tests FolderList_Activity against a fake media provider. It covers loading folders into a
 * three-column grid, the permission-denied dialog, swipe refresh with item-level adapter updates,
 * the toolbar menu, and up or back returning to First_Activity. open() serves the shared videos
 * list, so a test can change that list and refresh. describe turns folders into name@path:count
 * strings that are easy to compare.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.video.model.FolderItem;

import com.Renmeza.VideoPlayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
    /** The video files that MediaStore answers with, in its order. */
    private final List<String> videos = new ArrayList<>();

    /**
     * Adds the files rather than replacing the list, so a second open in one test also serves what
     * earlier calls added.
     */
    private FolderList_Activity open(boolean permitted, String... files) {
        videos.addAll(Arrays.asList(files));
        // Registered under the media authority so MediaStore queries reach it. Each query answers
        // with a new cursor built from the videos list as it is at that moment, one single-value
        // row per file, matching the one-column projection FolderLoader asks for.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                videos.forEach(video -> cursor.addRow(new Object[]{video}));
                return cursor;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        if (permitted) {
            // The permission is granted before the activity is built, so the activity finds it
            // already held when it starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        FolderList_Activity activity = Robolectric.buildActivity(FolderList_Activity.class).setup().get();
        // Drains tasks posted to the main looper during setup so the test sees their results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> describe(List<FolderItem> folders) {
        List<String> described = new ArrayList<>();
        folders.forEach(folder -> described.add(folder.name + "@" + folder.path + ":" + folder.videoCount));
        return described;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets the click's posted work run before checking that the dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permittedLoadsFoldersIntoGrid() {
        FolderList_Activity activity = open(true, "/sd/Movies/a.mp4", "/sd/DCIM/b.mp4", "/sd/Movies/c.mp4");
        // Movies comes first because its file is served first, and its two files merge into one
        // entry.
        assertEquals(Arrays.asList("Movies@/sd/Movies:2", "DCIM@/sd/DCIM:1"), describe(activity.folderAdapter.folders));
        assertEquals(3, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        RecyclerView.ViewHolder cell = activity.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("DCIM", ((TextView) cell.itemView.findViewById(R.id.folderName)).getText().toString());
        assertEquals("1 videos", ((TextView) cell.itemView.findViewById(R.id.folderCount)).getText().toString());
    }

    @Test
    public void deniedPermissionLeadsToSettingsOrCancel() {
        FolderList_Activity activity = open(false);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Both permissions are answered with -1, the denied result. The dialog's positive button
        // must then open this app's details page in settings.
        activity.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.Renmeza.VideoPlayer", settings.getDataString());

        // With the rationale due, the dialog shows at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        // Opens a second activity in the same test with no files; its negative button is only
        // checked to close the dialog.
        open(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void refreshSendsAdapterTheDifference() throws Exception {
        // Before the refresh, the folders are a, b, c, d and e with one video each, and f with
        // two, in that order.
        FolderList_Activity activity = open(true, "/a/1", "/b/1", "/c/1", "/d/1", "/e/1", "/f/1", "/f/2");
        List<String> before = describe(activity.folderAdapter.folders);
        // The observer edits this copy as notifications arrive, so afterwards it shows what a view
        // following only those notifications would display.
        List<String> replayed = new ArrayList<>(before);
        activity.folderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeChanged(int position, int count, Object payload) {
                // A changed range is blanked, marking slots whose old content no longer counts.
                replayed.subList(position, position + count).replaceAll(folder -> null);
            }

            public void onItemRangeInserted(int position, int count) {
                // Inserted slots also start blank, as null placeholders.
                replayed.addAll(position, Arrays.asList(new String[count]));
            }

            public void onItemRangeRemoved(int position, int count) {
                replayed.subList(position, position + count).clear();
            }

            public void onItemRangeMoved(int from, int to, int count) {
                replayed.add(to, replayed.remove(from));
            }
        });
        // b and f swap places, e gains a video, c goes, g and h come.
        videos.clear();
        videos.addAll(Arrays.asList("/g/1", "/a/1", "/f/1", "/f/2", "/d/1", "/e/1", "/e/2", "/h/1", "/b/1"));
        // The refresh listener is private, so it is read by reflection and called directly, as a
        // swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set to refreshing first, so the final check shows that the activity turns the spinner
        // off.
        activity.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();

        List<String> after = describe(activity.folderAdapter.folders);
        assertEquals(Arrays.asList("g@/g:1", "a@/a:1", "f@/f:2", "d@/d:1", "e@/e:2", "h@/h:1", "b@/b:1"), after);
        // A plain full-data change would leave the replayed list at six entries, so matching sizes
        // shows that item-level notifications were sent.
        assertEquals(after.size(), replayed.size());
        for (int i = 0; i < after.size(); i++) {
            // Only a new or changed folder may stand where an insertion or change was sent.
            assertTrue(after.get(i).equals(replayed.get(i)) || replayed.get(i) == null && !before.contains(after.get(i)));
        }
        assertFalse(activity.refreshLayout.isRefreshing());
    }

    @Test
    public void menuItemsOpenWhatTheyName() {
        FolderList_Activity activity = open(true);
        // Four items; each click must start the intent named at the same index in opened.
        assertEquals(4, ((Toolbar) activity.findViewById(R.id.toolbar2)).getMenu().size());
        int[] items = {R.id.ic_more, R.id.ic_share, R.id.qua, R.id.ic_rate};
        String[] opened = {"market://search?q=pub:SampleStudio", Intent.ACTION_CHOOSER,
                Player_Equalizer_Activity.class.getName(), "market://details?id=com.Renmeza.VideoPlayer"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The class name identifies an activity start and the data string a link; the chooser
            // has neither, so its action is compared instead.
            String what = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
            assertEquals(opened[i], what == null ? intent.getAction() : what);
        }
    }

    @Test
    public void upAndBackReopenFirstActivity() {
        // Runs twice, first through the home button and then through back, each on a fresh
        // activity.
        for (boolean up : new boolean[]{true, false}) {
            FolderList_Activity activity = open(true);
            if (up) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            } else {
                activity.onBackPressed();
            }
            assertEquals(First_Activity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
