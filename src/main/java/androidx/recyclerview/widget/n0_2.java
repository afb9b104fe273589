package androidx.recyclerview.widget;

/** The target type of BarcodeWriter's abstract load methods (origin merged away by R8); the files call no member. */
public abstract class n0_2 {
}
