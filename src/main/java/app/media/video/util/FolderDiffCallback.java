/*
 * Tells a list comparer how two FolderItem lists line up. Items at two positions count as the same
 * folder when their paths are equal, and as unchanged when their name and video count also agree.
 * Both lists are held by reference and only read.
 */
package app.media.video.util;

import a.p.d.j;

import app.media.video.model.FolderItem;

import java.util.List;

/**
 * Compares two folder lists: the same folder has the same path, the same contents the same name
 * and video count.
 */
public class FolderDiffCallback extends j.b {
    private final List<FolderItem> oldFolders;
    private final List<FolderItem> newFolders;

    public FolderDiffCallback(List<FolderItem> oldFolders, List<FolderItem> newFolders) {
        this.oldFolders = oldFolders;
        this.newFolders = newFolders;
    }

    @Override
    public int getOldListSize() {
        return oldFolders.size();
    }

    @Override
    public int getNewListSize() {
        return newFolders.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldFolders.get(oldPosition).path.equals(newFolders.get(newPosition).path);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        FolderItem oldFolder = oldFolders.get(oldPosition);
        FolderItem newFolder = newFolders.get(newPosition);
        // Example: a folder going from 1 to 2 videos keeps its path, so it is reported as the same
        // item with changed contents rather than as a removal plus an insertion.
        return oldFolder.name.equals(newFolder.name) && oldFolder.videoCount == newFolder.videoCount;
    }
}
