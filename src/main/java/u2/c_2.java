package u2;

/** A listener node of the future in app.schedule.BarcodeWriter's AtomicHelper methods; the files call no member. */
public final class c_2 {
}
