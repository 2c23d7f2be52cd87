package b.b.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for Volley's RequestQueue under its shrunk name: the queues, cache, network, delivery
 * and dispatcher slots that its caller starts the dispatchers from.
 */
public class o {
    /** The cache queue. */
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    /** The network queue. */
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    /** Delivers responses on the main thread. */
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    /** The network dispatchers. */
    public final j[] h = new j[4];
    /** The cache dispatcher. */
    public d i;
    private final AtomicInteger sequence = new AtomicInteger();

    public o(Cache cache, Network network) {
        e = cache;
        f = network;
    }

    /** Adds a request to the queue its dispatchers take it from. */
    public <T> Request<T> a(Request<T> request) {
        // Unlike Volley's add, the request is neither given this queue nor tracked among its
        // current requests.
        request.setSequence(sequence.incrementAndGet());
        (request.shouldCache() ? c : d).add(request);
        return request;
    }
}
