/*
 * Adapts an OutputStream to one of two targets chosen by constructor: kind 0 writes through to a
 * FileOutputStream and kind 1 writes into an okio Buffer. Every method casts target according to
 * kind, so each instance acts as exactly one of the two.
 */
package app.functions;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

public final class SinkOutputStream extends OutputStream {
    public final int kind;
    public final Object target;

    public SinkOutputStream(FileOutputStream fileOutputStream) {
        this.kind = 0;
        this.target = fileOutputStream;
    }

    /**
     * close does nothing for either kind, so a wrapped FileOutputStream stays open after this
     * stream is closed.
     */
    @Override // java.io.OutputStream
    public final void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        // Only the file kind forwards flush; for the Buffer kind it is a no-op.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((FileOutputStream) obj).flush();
                break;
            default:
                break;
        }
    }

    @Override
    public final String toString() {
        Object obj = this.target;
        // Only the Buffer kind gets a descriptive string, the buffer's own text followed by
        // ".outputStream()"; the file kind keeps Object's default.
        switch (this.kind) {
            case 1:
                return ((Buffer) obj) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) throws IOException {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(b, "b");
                ((FileOutputStream) obj).write(b);
                break;
            // For the Buffer kind this falls back to OutputStream.write(byte[]), which calls the
            // three-argument write below with offset 0 and the full array length.
            default:
                super.write(b);
                break;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((FileOutputStream) obj).write(b);
                break;
            // Buffer.writeByte keeps only the low eight bits of b, matching what
            // OutputStream.write(int) requires.
            default:
                ((Buffer) obj).writeByte(b);
                break;
        }
    }

    public SinkOutputStream(Buffer buffer) {
        this.kind = 1;
        this.target = buffer;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int off, int len) throws IOException {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                ((FileOutputStream) obj).write(bytes, off, len);
                break;
            default:
                Intrinsics.checkNotNullParameter(bytes, "data");
                ((Buffer) obj).write(bytes, off, len);
                break;
        }
    }
}
