package app.schedule;

/** A listener node of the future in BarcodeWriter's AtomicHelper methods; the files call no member. */
public final class FutureListener {
}
