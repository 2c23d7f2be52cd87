/*
 * Adapts a list of FolderItem objects to a RecyclerView, one inflated folder_item cell per folder
 * showing its name and video count. Callers fill the public folders list and then notify the
 * adapter. getItemCount and binding read that list directly, so each bind shows whatever it holds
 * at that moment.
 */
package app.media.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.video.model.FolderItem;

import com.Renmeza.VideoPlayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each folder's name and video count.
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderHolder> {
    /**
     * This list is not copied, so every change to it must be followed by a notify call or the
     * shown cells go stale.
     */
    public final List<FolderItem> folders = new ArrayList<>();
    private final LayoutInflater inflater;

    public FolderListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        FolderHolder(View view) {
            super(view);
            name = view.findViewById(R.id.folderName);
            count = view.findViewById(R.id.folderCount);
        }
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(inflater.inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.name.setText(folder.name);
        // There is no singular form, so a count of 1 shows as "1 videos".
        holder.count.setText(folder.videoCount + " videos");
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
