/*
 * Builds the folder list by querying MediaStore's external video table for each file path, taking
 * each path's parent directory and counting the files in each directory. A LinkedHashMap keyed by
 * directory path merges files from the same folder; its values are then copied into a new list. If
 * the query returns null, the list is empty.
 */
package app.media.video.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.media.video.model.FolderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the videos that MediaStore knows by the folder that holds them.
 */
public class FolderLoader {
    private final Context context;

    public FolderLoader(Context context) {
        this.context = context;
    }

    /** One item per folder, in the order that MediaStore first names each folder. */
    public List<FolderItem> getFolders() {
        Map<String, FolderItem> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                File folder = new File(cursor.getString(0)).getParentFile();
                FolderItem item = folders.get(folder.getPath());
                if (item == null) {
                    // The first video of a folder creates it with a count of 1, and later ones add
                    // to it. For example, /sd/Movies/a.mp4, /sd/DCIM/b.mp4 and /sd/Movies/c.mp4
                    // give Movies with 2 and DCIM with 1.
                    folders.put(folder.getPath(), new FolderItem(folder.getName(), folder.getPath(), 1));
                } else {
                    item.videoCount++;
                }
            }
            cursor.close();
        }
        return new ArrayList<>(folders.values());
    }
}
