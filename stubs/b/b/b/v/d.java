package b.b.b.v;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Stands in for Volley's DiskBasedCache under its shrunk name, handing on to it. */
public class d extends DiskBasedCache {
    public d(File rootDirectory) {
        super(rootDirectory);
    }
}
