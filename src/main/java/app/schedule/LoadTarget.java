package app.schedule;

/** The target type of BarcodeWriter's abstract load methods; the files call no member. */
public abstract class LoadTarget {
}
