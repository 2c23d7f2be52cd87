package a.b.k;

import a.l.a.h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Stands in for androidx's AppCompatActivity under its shrunk name, handing on to it. */
public class l extends AppCompatActivity {

    /** Sets the toolbar as the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, or null when there is none. */
    public a l() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Wraps anew on each call, unlike the library, which hands back the same ActionBar object.
        return actionBar == null ? null : new a(actionBar);
    }

    /** Navigates up. */
    public boolean p() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return p();
    }

    /** Rejects a permission request code that does not fit in 16 bits. */
    public void a(int requestCode) {
        validateRequestPermissionsRequestCode(requestCode);
    }

    /** The fragment manager. */
    public h g() {
        return new h(getSupportFragmentManager());
    }
}
