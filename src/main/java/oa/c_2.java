package oa;

/** The callback type of BarcodeWriter's abstract load methods (origin merged away by R8); the files call no member. */
public interface c_2 {
}
