package a.l.a;

import androidx.fragment.app.FragmentManager;

/** Stands in for androidx's FragmentManager under its shrunk name, handing on to it. */
public class h {
    private final FragmentManager fragmentManager;

    public h(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(fragmentManager.beginTransaction());
    }
}
