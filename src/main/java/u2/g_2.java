package u2;

/** A waiter node of the future in app.schedule.BarcodeWriter's AtomicHelper methods; the files call no member. */
public final class g_2 {
}
