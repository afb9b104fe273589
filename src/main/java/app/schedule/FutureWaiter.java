package app.schedule;

/** A waiter node of the future in BarcodeWriter's AtomicHelper methods; the files call no member. */
public final class FutureWaiter {
}
