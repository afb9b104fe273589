package u2;

/** The future type of the AtomicHelper abstract methods in app.schedule.BarcodeWriter (R8 merge); the files call no member. */
public abstract class h_2 {
}
