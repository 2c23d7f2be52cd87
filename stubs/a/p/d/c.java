package a.p.d;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

/** Stands in for androidx's BatchingListUpdateCallback under its shrunk name, handing on to it. */
public class c extends BatchingListUpdateCallback {
    public c(ListUpdateCallback callback) {
        super(callback);
    }

    /** Removed. */
    public void a(int position, int count) {
        onRemoved(position, count);
    }

    /** Inserted. */
    public void c(int position, int count) {
        onInserted(position, count);
    }

    /** Moved. */
    public void b(int fromPosition, int toPosition) {
        onMoved(fromPosition, toPosition);
    }

    /** Changed. */
    public void a(int position, int count, Object payload) {
        onChanged(position, count, payload);
    }

    /** Sends what is pending. */
    public void a() {
        dispatchLastEvent();
    }
}
