package app.schedule;

/** The callback type of BarcodeWriter's abstract load methods; the files call no member. */
public interface LoadCallback {
}
