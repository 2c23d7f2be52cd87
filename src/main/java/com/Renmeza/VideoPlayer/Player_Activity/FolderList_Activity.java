/*
 * Shows FolderItem entries from FolderLoader in a three-column grid with swipe-to-refresh, loading
 * them only once storage permission is in hand. Below API 23 it loads at once. Otherwise it loads
 * when write access is granted, and if not, a second check picks between the settings dialog and a
 * new permission request; onRequestPermissionsResult then loads or shows that dialog. loadFolders
 * replaces the shared folders list, diffs it against the adapter's list, copies the new items into
 * the adapter and then walks the diff result to report the changes. The options menu repeats the
 * start screen's store, rate and share actions and opens the equalizer screen.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import a.b.k.l;
import a.p.d.j;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.video.adapter.FolderListAdapter;
import app.media.video.model.FolderItem;
import app.media.video.listener.DialogListeners;
import app.media.video.util.FolderDiffCallback;
import app.media.video.util.FolderLoader;

import com.Renmeza.VideoPlayer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FolderList_Activity extends l
{

    /**
     * Request code shared by requestPermission and onRequestPermissionsResult; results arriving
     * under any other code are ignored.
     */
    private static final int REQUEST_PERMISSION = 1;

    /**
     * loadFolders clears this list and then points the field at the loader's new list, so anything
     * else still holding the old list sees it emptied.
     */
    public List<FolderItem> folders = new ArrayList<>();
    public RecyclerView recyclerView;

    public FolderListAdapter folderAdapter;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Cancels the dialog first, then opens the system's app-details settings page, where the user
     * can grant the permission by hand.
     */
    public void openAppSettings(DialogInterface dialog) {
        dialog.cancel();
        Intent intent =
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's own package name tells the settings screen which app's
        // details to show.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back recreates the start screen explicitly, because that screen finished itself when it
        // opened this one.
        startActivity(new Intent(this,First_Activity.class));
        finish();
        BackPressEvents.notifyBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videolist_activity);

        recyclerView = findViewById(R.id.videoRecycler);
        refreshLayout = findViewById(R.id.swipeToRefresh);


        Toolbar toolbar = findViewById(R.id.toolbar2);
        a(toolbar);
        if (l() != null) {
            l().c(true);
            l().a(R.drawable.dback);
            l().d(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter starts empty. It only receives items when loadFolders copies them into its
        // list.
        folderAdapter = new FolderListAdapter(this);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(folderAdapter);

        // loadFolders does all its work before returning, so the spinner is switched off straight
        // after it.
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh()
                    {
                        loadFolders();
                        refreshLayout.setRefreshing(false);
                    }
        });
        // Runtime permissions exist only from API 23 (M). Before that the install-time grant is
        // enough, so folders load at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadFolders();
        } else {
            // Only write access is checked here; read access is requested alongside it in
            // requestPermission.
            boolean granted = (a.i.e.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);

            if (granted) {
                loadFolders();
            } else {


                // When this check is true, the settings dialog is shown instead of a fresh
                // permission request.
                if (a.i.d.b_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    showPermissionDialog();

                } else {

                    requestPermission(REQUEST_PERMISSION);
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jktoolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The same store search as on the start screen: the market: scheme first, then the web
            // page when no app handles it.
            case R.id.ic_more:
                Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:SampleStudio")));
                } catch (ActivityNotFoundException notFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/developer?id=SampleStudio")));
                }
                break;
            case R.id.ic_share:
                Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
                ApplicationInfo applicationInfo = getApplicationInfo();
                int stringId = applicationInfo.labelRes;
                String packageName = getPackageName();

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
                String storeLink = "https://play.google.com/store/apps/details?id=" + packageName;
                i.putExtra(Intent.EXTRA_TEXT, "To Get HD VIDEO PLAYER \nDownload The App.  " + storeLink);
                startActivity(Intent.createChooser(i, "Share link:"));

                break;
            // Opens the equalizer screen on top of this one, and this activity stays in the back
            // stack beneath it.
            case R.id.qua:
                startActivity(new Intent(this,Player_Equalizer_Activity.class));
                break;
            case R.id.ic_rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
        }
        // Handled items still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean p() {
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {

        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE, the
                // first entry in requestPermission's array. An empty result array counts as a
                // denial and shows the settings dialog.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    loadFolders();
                } else {
                    showPermissionDialog();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        sharedPref.getBoolean("size", true);

    }


    /**
     * Asks for write and read storage access together under the given request code.
     */
    private void requestPermission(int id) {

        String[] permissions = new String[]{

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            a(id);
            requestPermissions(permissions, id);

        } else {
            new Handler(Looper.getMainLooper()).post(new a.i.d.a_2(permissions, this, id));
        }
    }

    /**
     * Shown from onCreate and after a denied request. The positive button leads to
     * openAppSettings, which cancels this dialog itself.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Need Permissions");
        alertBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertBuilder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> openAppSettings(dialog));
        alertBuilder.setNegativeButton("Cancel",DialogListeners.CANCEL);
        alertBuilder.show();
    }

    public void loadFolders() {

        folders.clear();

        FolderLoader folderLoader = new FolderLoader(getApplicationContext());

        folders = folderLoader.getFolders();

        Log.v("folderlist", "" + folders);

        // The callback is built and the result taken while the adapter still holds the old items;
        // the adapter's list is only overwritten after that.
        FolderDiffCallback folderDiffCallback = new FolderDiffCallback(folderAdapter.folders, folders);
        j.c folderDiffResult = j.a(folderDiffCallback);
        // The adapter's own list object is emptied and refilled in place, so the adapter keeps the
        // same list reference.
        folderAdapter.folders.clear();
        folderAdapter.folders.addAll(folders);

        // Dispatch the computed diff to the adapter through a batching callback
        a.p.d.b_2 adapterCallback = new a.p.d.b_2(folderAdapter);
        a.p.d.c batchingCallback;
        if ((Object) adapterCallback instanceof a.p.d.c) {
            batchingCallback = (a.p.d.c) (Object) adapterCallback;
        } else {
            batchingCallback = new a.p.d.c(adapterCallback);
        }
        // Holds entries made for status 16 positions. Later status 4 or 8 positions look up their
        // partner here through j.c.a, and every single-position status 0 step below shifts each
        // pending entry's b field by one.
        List<j.d> postponedUpdates = new ArrayList<>();
        // oldEnd and newEnd start at the result's e and f and, after each snake, move to that
        // snake's start, so each pass covers the gap between one snake's end and the previous
        // boundary.
        int oldEnd = folderDiffResult.e;
        int newEnd = folderDiffResult.f;
        // Snakes are walked from last to first. Example: with oldEnd 10 and a snake at a=4 with
        // c=3, endX is 7, so old positions 7, 8 and 9 form the gap handled first; oldEnd then
        // becomes 4 for the next, earlier snake.
        for (int snakeIndex = folderDiffResult.a.size() - 1; snakeIndex >= 0; snakeIndex--) {
            j.f snake = folderDiffResult.a.get(snakeIndex);
            // endX and endY add the length c to a and b, so the gaps from them up to oldEnd and
            // newEnd hold positions outside this snake.
            int snakeSize = snake.c;
            int endX = snake.a + snakeSize;
            int endY = snake.b + snakeSize;
            if (endX < oldEnd) {
                int count = oldEnd - endX;
                // When g is false the whole gap goes to the callback in one call with its start
                // and count. Otherwise each position is examined on its own, from the highest
                // down.
                if (!folderDiffResult.g) {
                    batchingCallback.a(endX, count);
                } else {
                    // count is lowered first because the positions run from endX+count-1 down to
                    // endX. For a count of 3 that is endX+2, endX+1, then endX.
                    count--;
                    for (; count >= 0; count--) {
                        int oldPos = endX + count;
                        // The low five bits of each b entry hold a status, and the bits above hold
                        // a position in the other list, read by the shift of five further down.
                        int status = folderDiffResult.b[oldPos] & 0x1f;
                        if (status != 0) {
                            if (status != 4 && status != 8) {
                                if (status != 16) {
                                    // Any status other than 0, 4, 8 or 16 stops the dispatch with
                                    // an IllegalStateException that names the position and its
                                    // bits.
                                    throw new IllegalStateException("unknown flag for pos " + oldPos + " "
                                            + Long.toBinaryString(status));
                                }
                                // Status 16 only records a postponed entry here; nothing goes to
                                // the callback yet.
                                postponedUpdates.add(new j.d(oldPos, oldPos, true));
                            } else {
                                // For statuses 4 and 8, the partner entry is found among the
                                // postponed ones, and the callback gets oldPos together with that
                                // entry's b minus one.
                                int newPos = folderDiffResult.b[oldPos] >> 5;
                                j.d update = j.c.a(postponedUpdates, newPos, false);
                                batchingCallback.b(oldPos, update.b - 1);
                                // Status 4 additionally passes both positions to d.c and sends the
                                // same index to the callback's three-argument a.
                                if (status == 4) {
                                    int movedPos = update.b - 1;
                                    folderDiffResult.d.c(oldPos, newPos);
                                    batchingCallback.a(movedPos, 1, null);
                                }
                            }
                        } else {
                            // Status 0 sends this one position to the callback and lowers every
                            // postponed entry's b by one, keeping those entries aligned with this
                            // single-position call.
                            batchingCallback.a(oldPos, 1);
                            Iterator<j.d> iterator = postponedUpdates.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().b--;
                            }
                        }
                    }
                }
            }
            // The new-list gap mirrors the old one, with two differences: every callback call uses
            // endX as its position, and status 0 raises the postponed b values instead of lowering
            // them.
            if (endY < newEnd) {
                int count = newEnd - endY;
                if (!folderDiffResult.g) {
                    batchingCallback.c(endX, count);
                } else {
                    // Decrementing before the test visits newEnd-1 down to endY. For a count of 2,
                    // newPos is endY+1 and then endY.
                    while (--count >= 0) {
                        int newPos = endY + count;
                        int status = folderDiffResult.c[newPos] & 0x1f;
                        if (status != 0) {
                            if (status != 4 && status != 8) {
                                if (status != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + newPos + " "
                                            + Long.toBinaryString(status));
                                }
                                // Here the postponed entry records endX as its second value, not
                                // the new position itself.
                                postponedUpdates.add(new j.d(newPos, endX, false));
                                continue;
                            }
                            // Unlike the old-list pass, the lookup passes true, and the entry's b
                            // is used without subtracting one.
                            int oldPos = folderDiffResult.c[newPos] >> 5;
                            batchingCallback.b(j.c.a(postponedUpdates, oldPos, true).b, endX);
                            if (status == 4) {
                                folderDiffResult.d.c(oldPos, newPos);
                                batchingCallback.a(endX, 1, null);
                            }
                            continue;
                        }
                        batchingCallback.c(endX, 1);
                        Iterator<j.d> iterator = postponedUpdates.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().b++;
                        }
                    }
                }
            }
            // Positions inside the snake are checked as well, from its last item down. Any whose
            // status is 2 gets d.c with its old and new positions and a three-argument callback
            // call.
            snakeSize--;
            for (; snakeSize >= 0; snakeSize--) {
                int oldPos = snake.a + snakeSize;
                if ((folderDiffResult.b[oldPos] & 0x1f) == 2) {
                    folderDiffResult.d.c(oldPos, snake.b + snakeSize);
                    batchingCallback.a(oldPos, 1, null);
                }
            }
            // The next, earlier snake's gaps end where this snake begins.
            oldEnd = snake.a;
            newEnd = snake.b;
        }
        batchingCallback.a();
    }
}
