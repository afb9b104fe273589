package app.schedule;

/** The future type of the AtomicHelper abstract methods in BarcodeWriter; the files call no member. */
public abstract class AbstractFuture {
}
