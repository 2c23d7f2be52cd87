package b.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Stands in for Volley's NetworkDispatcher under its shrunk name, handing on to it. */
public class j extends NetworkDispatcher {
    /** The quit flag that the caller sets on an old dispatcher; a new queue has none to stop. */
    public volatile boolean e;

    /**
     * Setting e stops nothing: Volley's loop heeds only quit().
     */
    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache,
             ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }
}
