/*
 * Tests two kinds of MultiLambda, chosen by its second constructor argument and each invoked as a
 * one-argument function with a failure. Kind 0 ends a FileStoreHolder: the failure becomes a Final
 * state in its errors value, and the file leaves the shared activeFiles set. Kind 4 wraps a
 * JobFuture, and the future fails with the cause wrapped in the exception passed in.
 */
package app.functions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.Final;
import androidx.datastore.core.Serializer;
import androidx.work.impl.utils.futures.SettableFuture;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class MultiLambdaTest {
    /** Kind 0, a data store's end: the failure becomes its final state and the file it opened may be opened again. */
    @Test
    public void storeEndReportsTheFailureAndFreesTheFile() {
        File file = new File("target/multi-lambda-store.txt");
        // Serializer whose methods return at once, because the test never reads or writes the
        // file.
        Serializer<Object> unused = new Serializer<Object>() {
            @Override public Object getDefaultValue() { return ""; }
            @Override public Object readFrom(InputStream input, Continuation<? super Object> done) { return ""; }
            @Override public Object writeTo(Object t, OutputStream output, Continuation<? super Unit> done) { return Unit.INSTANCE; }
        };
        FileStoreHolder store = new FileStoreHolder(() -> file, unused);
        assertSame(file, store.file());
        // Once the holder has given out its file, the file's absolute path is in activeFiles, the
        // shared set of files in use.
        assertTrue(FileStoreHolder.activeFiles.contains(file.getAbsolutePath()));
        IOException failure = new IOException("disk full");

        ((Function1<Object, Object>) new MultiLambda(store, 0)).invoke(failure);

        assertSame(failure, ((Final<?>) store.errors.getValue()).getFinalException());
        // With the path gone from activeFiles, another store may open the same file.
        assertFalse(FileStoreHolder.activeFiles.contains(file.getAbsolutePath()));
    }

    /** Kind 4, a work's job ending: a failure completes the work's future with the error it wraps. */
    @Test
    public void workFailureCompletesTheFutureWithTheWrappedError() {
        // Future that the job-end handler must complete.
        SettableFuture<Object> future = SettableFuture.create();
        IOException cause = new IOException("no network");

        ((Function1<Object, Object>) new MultiLambda(new JobFuture(future), 4)).invoke(new RuntimeException(cause));

        // get() fails with ExecutionException, whose cause is the IOException unwrapped from the
        // RuntimeException passed in.
        assertSame(cause, assertThrows(ExecutionException.class, future::get).getCause());
    }
}
