package a.p.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for androidx's DiffUtil under its shrunk name. Own code, since the library keeps these
 * parts private: the lists are aligned by their longest common run of same items, and the items
 * left over in both lists are paired as moves.
 */
public class j {
    private static final int NOT_CHANGED = 1;
    private static final int CHANGED = 2;
    private static final int MOVED_CHANGED = 4;
    private static final int MOVED_NOT_CHANGED = 8;
    private static final int POSTPONED = 16;
    private static final int OFFSET = 5;

    /** Compares the items of the old and the new list; {@code c} gives a change's payload. */
    public abstract static class b {
        public abstract int getOldListSize();
        public abstract int getNewListSize();
        public abstract boolean areItemsTheSame(int oldPosition, int newPosition);
        public abstract boolean areContentsTheSame(int oldPosition, int newPosition);

        public Object c(int oldPosition, int newPosition) {
            return null;
        }
    }

    /** A run of items kept in order: {@code a} old start, {@code b} new start, {@code c} length. */
    public static class f {
        public final int a;
        public final int b;
        public int c;

        f(int oldStart, int newStart, int length) {
            a = oldStart;
            b = newStart;
            c = length;
        }
    }

    /** A postponed move: {@code a} the position in its own list, {@code b} its current one. */
    public static class d {
        public final int a;
        public int b;
        public final boolean c;

        public d(int ownerPosition, int currentPosition, boolean removal) {
            a = ownerPosition;
            b = currentPosition;
            c = removal;
        }
    }

    /**
     * {@code a} the runs, the first at (0,0); {@code b}, {@code c} a status per old and new
     * position: flag in the low five bits, partner's position above; {@code d} the callback;
     * {@code e}, {@code f} the sizes; {@code g} whether moves are found.
     */
    public static class c {
        public final List<f> a;
        public final int[] b;
        public final int[] c;
        public final j.b d;
        public final int e;
        public final int f;
        /**
         * Always true here, unlike DiffUtil, whose calculateDiff can be told not to look for
         * moves.
         */
        public final boolean g = true;

        c(List<f> runs, int[] oldStatuses, int[] newStatuses, j.b callback) {
            a = runs;
            b = oldStatuses;
            c = newStatuses;
            d = callback;
            e = oldStatuses.length;
            f = newStatuses.length;
        }

        /** Takes out the postponed move of that position and kind; shifts those after it. */
        public static d a(List<d> updates, int ownerPosition, boolean removal) {
            for (int i = 0; i < updates.size(); i++) {
                d update = updates.get(i);
                if (update.a == ownerPosition && update.c == removal) {
                    updates.remove(i);
                    for (int k = i; k < updates.size(); k++) {
                        updates.get(k).b += removal ? 1 : -1;
                    }
                    return update;
                }
            }
            return null;
        }
    }

    /**
     * Fills a full table of (oldSize + 1) × (newSize + 1) ints, so memory and areItemsTheSame
     * calls grow with the product of the sizes, e.g. 1001 × 1001 ints for two lists of 1000 items,
     * while DiffUtil's Myers search grows with the number of differences.
     */
    public static c a(b callback) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // common[i][k]: how many items old[i..] and new[k..] keep in order at most.
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int k = newSize - 1; k >= 0; k--) {
                common[i][k] = callback.areItemsTheSame(i, k) ? common[i + 1][k + 1] + 1
                        : Math.max(common[i + 1][k], common[i][k + 1]);
            }
        }
        List<f> runs = new ArrayList<>();
        runs.add(new f(0, 0, 0));
        for (int i = 0, k = 0; i < oldSize && k < newSize; ) {
            // Where several longest alignments exist, ties go to skipping an old item, so the
            // runs, and with them which items come out as moves, may differ from DiffUtil's for
            // the same lists.
            if (common[i][k] == common[i + 1][k + 1] + 1 && callback.areItemsTheSame(i, k)) {
                f last = runs.get(runs.size() - 1);
                if (last.a + last.c == i && last.b + last.c == k) {
                    last.c++;
                } else {
                    runs.add(new f(i, k, 1));
                }
                i++;
                k++;
            } else if (common[i + 1][k] >= common[i][k + 1]) {
                i++;
            } else {
                k++;
            }
        }
        int[] oldStatuses = new int[oldSize];
        int[] newStatuses = new int[newSize];
        for (f run : runs) {
            for (int n = 0; n < run.c; n++) {
                int flag = callback.areContentsTheSame(run.a + n, run.b + n) ? NOT_CHANGED : CHANGED;
                oldStatuses[run.a + n] = (run.b + n) << OFFSET | flag;
                newStatuses[run.b + n] = (run.a + n) << OFFSET | flag;
            }
        }
        // The gaps' positions in the order that dispatching reaches them: the runs from last to
        // first, for each the old gap after it, then the new one, each from its end. An old
        // position p is kept as p, a new position q as -1 - q.
        List<Integer> gaps = new ArrayList<>();
        int oldEnd = oldSize;
        int newEnd = newSize;
        for (int r = runs.size() - 1; r >= 0; r--) {
            f run = runs.get(r);
            for (int p = oldEnd - 1; p >= run.a + run.c; p--) {
                gaps.add(p);
            }
            for (int q = newEnd - 1; q >= run.b + run.c; q--) {
                gaps.add(-1 - q);
            }
            oldEnd = run.a;
            newEnd = run.b;
        }
        // An item in a gap of each list is a move: the side reached first waits for the other.
        for (int first = 0; first < gaps.size(); first++) {
            int x = gaps.get(first);
            boolean oldFirst = x >= 0;
            for (int later = first + 1; later < gaps.size(); later++) {
                int y = gaps.get(later);
                if ((y >= 0) == oldFirst) {
                    continue;
                }
                int oldPosition = oldFirst ? x : y;
                int newPosition = -1 - (oldFirst ? y : x);
                if (oldStatuses[oldPosition] == 0 && newStatuses[newPosition] == 0
                        && callback.areItemsTheSame(oldPosition, newPosition)) {
                    int flag = callback.areContentsTheSame(oldPosition, newPosition)
                            ? MOVED_NOT_CHANGED : MOVED_CHANGED;
                    oldStatuses[oldPosition] = newPosition << OFFSET | (oldFirst ? POSTPONED : flag);
                    newStatuses[newPosition] = oldPosition << OFFSET | (oldFirst ? flag : POSTPONED);
                    break;
                }
            }
        }
        return new c(runs, oldStatuses, newStatuses, callback);
    }
}
