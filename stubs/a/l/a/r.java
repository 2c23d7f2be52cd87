package a.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** Stands in for androidx's FragmentTransaction under its shrunk name, handing on to it. */
public class r {
    private final FragmentTransaction transaction;

    r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Operation 2 replaces what the container holds; any other adds the fragment. */
    public r a(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
