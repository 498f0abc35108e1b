/*
 * An OutputStream that drops every byte and only tallies how many were written;
 * ProtobufDataEncoder swaps it in to learn a nested message's length before writing it.
 */
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override
    public final void write(int oneByte) {
        count++;
    }

    @Override
    public final void write(byte[] buffer) {
        count += buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // (offset + length) < 0 catches int overflow when both are large.
        if (offset < 0 || offset > buffer.length || length < 0
            || (offset + length) > buffer.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += length;
    }
}
