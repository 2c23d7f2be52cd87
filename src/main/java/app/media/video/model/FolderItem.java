/*
 * Holds one folder's name, path and video count. Only the count is writable, so FolderLoader can
 * raise it as it groups videos.
 */
package app.media.video.model;

/**
 * One folder of videos.
 */
public class FolderItem {
    public final String name;
    public final String path;
    public int videoCount;

    public FolderItem(String name, String path, int videoCount) {
        this.name = name;
        this.path = path;
        this.videoCount = videoCount;
    }
}
