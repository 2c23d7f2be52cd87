package a.b.k;

import androidx.appcompat.app.ActionBar;

/** Stands in for androidx's ActionBar under its shrunk name, handing on to it. */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void c(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void a(int upIndicator) {
        actionBar.setHomeAsUpIndicator(upIndicator);
    }

    public void d(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
