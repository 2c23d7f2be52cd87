package b.b.b.v;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/** Stands in for Volley's BasicNetwork under its shrunk name, handing on to it. */
public class b_2 extends BasicNetwork {
    public b_2(BaseHttpStack stack) {
        super(stack);
    }
}
