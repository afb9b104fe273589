/*
 * Tests two kinds of LambdaAdapter, each chosen by the last constructor argument. Kind 0 ends a
 * data store's update queue, a ChannelImpl of CallerBinding entries that each carry a caller's
 * CompletableDeferred. Kind 5 handles the cancellation of a select that had taken an element from
 * a channel with an undelivered-element handler, and routes that handler's failure to the select's
 * context.
 */
package app.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.channels.ChannelHolder;
import app.channels.ChannelImpl;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectImplementation;

import org.junit.Test;

public class LambdaAdapterTest {
    /**
     * Kind 0, a data store's message queue ending: the store hears of it, the queue closes, and every
     * update still queued, across segments, fails its caller with the cause.
     */
    @Test
    public void queueEndFailsEveryQueuedUpdateWithTheCause() {
        // null gives this queue no undelivered-element handler.
        ChannelImpl queue = new ChannelImpl(null);
        List<CompletableDeferred<Object>> callers = new ArrayList<>();
        // Forty bindings, checked at index 0 and index 39, so the failure must reach the end of
        // the queue and not just its head.
        for (int i = 0; i < 40; i++) {
            CompletableDeferred<Object> caller = CompletableDeferredKt.CompletableDeferred((Job) null);
            callers.add(caller);
            // The open queue must accept every binding.
            assertTrue(queue.trySend(new CallerBinding(null, caller, null, EmptyCoroutineContext.INSTANCE)));
        }
        List<Throwable> ended = new ArrayList<>();
        Function1<Throwable, Unit> onComplete = error -> {
            ended.add(error);
            return Unit.INSTANCE;
        };
        IOException cause = new IOException("store gone");

        // The single cause passed here must reach both the store's completion callback and every
        // queued caller.
        new LambdaAdapter(onComplete, new ChannelHolder(queue), DataStoreCancelAction.INSTANCE, 0).invoke(cause);

        assertEquals(List.of(cause), ended);
        assertSame(cause, callers.get(0).getCompletionExceptionOrNull());
        assertSame(cause, callers.get(39).getCompletionExceptionOrNull());
        // Once closed, the queue refuses new bindings.
        assertFalse(queue.trySend(new CallerBinding(null, callers.get(0), null, EmptyCoroutineContext.INSTANCE)));
    }

    /** Kind 5, a cancelled select receive: the element it took goes to onUndelivered, whose failure goes to the select's context. */
    @Test
    public void cancelledSelectReceiveHandsItsElementOnAndReportsAFailureToItsContext() {
        List<Object> undelivered = new ArrayList<>();
        RuntimeException failure = new RuntimeException("closed file");
        // The handler records the element and then throws, so the adapter has to cope with a
        // failing handler.
        ChannelImpl channel = new ChannelImpl((Function1<Object, Unit>) element -> {
            undelivered.add(element);
            throw failure;
        });
        List<Throwable> reported = new ArrayList<>();
        // Context element registered under CoroutineExceptionHandler.Key, so failures routed
        // through the select's context land in reported.
        final class Recorder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            Recorder() {
                super(CoroutineExceptionHandler.Key);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                reported.add(exception);
            }
        }

        // "write" is the element the select had taken, and invoke runs with a cancellation as the
        // cause.
        new LambdaAdapter("write", channel, new SelectImplementation<>(new Recorder()), 5).invoke(new CancellationException());

        assertEquals(List.of("write"), undelivered);
        assertEquals(1, reported.size());
        // The reported exception wraps the handler's failure as its cause rather than being that
        // exception itself.
        assertSame(failure, reported.get(0).getCause());
    }
}
