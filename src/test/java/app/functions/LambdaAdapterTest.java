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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.selects.SelectImplementation;

import org.junit.Test;

public class LambdaAdapterTest {
    /** Kind 0, the message queue's completion: it closes the queue and hands on every message left, across segments. */
    @Test
    public void completionClosesTheQueueAndHandsOnEveryMessageLeft() {
        ChannelImpl queue = new ChannelImpl(null);
        for (int i = 0; i < 40; i++) {
            assertTrue(queue.trySend("m" + i));
        }
        List<Throwable> completed = new ArrayList<>();
        List<String> undelivered = new ArrayList<>();
        IOException cause = new IOException("store gone");
        Function1<Throwable, Unit> onComplete = error -> {
            completed.add(error);
            return Unit.INSTANCE;
        };
        Function2<Object, Throwable, Unit> onUndelivered = (message, error) -> {
            undelivered.add(message + "/" + error.getMessage());
            return Unit.INSTANCE;
        };

        new LambdaAdapter(onComplete, new ChannelHolder(queue), onUndelivered, 0).invoke(cause);

        assertEquals(List.of(cause), completed);
        assertEquals(40, undelivered.size());
        assertEquals("m0/store gone", undelivered.get(0));
        assertEquals("m39/store gone", undelivered.get(39));
        assertFalse(queue.trySend("late"));
    }

    /** Kind 5, a cancelled select receive: the element it took goes to onUndelivered, whose failure goes to the select's context. */
    @Test
    public void cancelledSelectReceiveHandsItsElementOnAndReportsAFailureToItsContext() {
        List<Object> undelivered = new ArrayList<>();
        RuntimeException failure = new RuntimeException("closed file");
        ChannelImpl channel = new ChannelImpl((Function1<Object, Unit>) element -> {
            undelivered.add(element);
            throw failure;
        });
        List<Throwable> reported = new ArrayList<>();
        final class Recorder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            Recorder() {
                super(CoroutineExceptionHandler.Key);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                reported.add(exception);
            }
        }

        new LambdaAdapter("write", channel, new SelectImplementation<>(new Recorder()), 5).invoke(new CancellationException());

        assertEquals(List.of("write"), undelivered);
        assertEquals(1, reported.size());
        assertSame(failure, reported.get(0).getCause());
    }
}
