package b.b.b.v;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Stands in for Volley's StringRequest under its shrunk name, handing on to it. */
public class i extends StringRequest {
    public i(int method, String url, Response.Listener<String> listener,
             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
