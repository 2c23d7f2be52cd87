package b.b.b;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Stands in for Volley's CacheDispatcher under its shrunk name, handing on to it. */
public class d extends CacheDispatcher {
    public d(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue,
             Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    /** Quits. */
    public void b() {
        quit();
    }
}
