package b.b.b.v;

import com.android.volley.toolbox.HurlStack;

/** Stands in for Volley's HurlStack under its shrunk name. */
public class g extends HurlStack {
}
