/*
 * Provides base message behaviour for writing a length-prefixed message, plus an input stream that
 * stops after a fixed byte count. writeDelimitedTo writes the message size as a varint and then
 * the message bytes. The nested stream caps every read, skip and available() at a remaining count,
 * so a parser reading through it cannot run past one message.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class a implements MessageLite {
    protected int memoizedHashCode = 0;

    public UninitializedMessageException newUninitializedMessageException() {
        return new UninitializedMessageException(this);
    }

    public void writeDelimitedTo(OutputStream outputStream) throws IOException {
        int serializedSize = getSerializedSize();
        // The buffer is sized from the whole framed length, prefix plus body; e.g. a 300-byte
        // message needs a 2-byte varint, so 302 is passed to computePreferredBufferSize.
        CodedOutputStream output = CodedOutputStream.newInstance(outputStream, CodedOutputStream.computePreferredBufferSize(CodedOutputStream.computeRawVarint32Size(serializedSize) + serializedSize));
        output.writeRawVarint32(serializedSize);
        writeTo(output);
        // CodedOutputStream buffers its output, so without this flush the tail of the message
        // could stay in the buffer and never reach outputStream.
        output.flush();
    }

    public static abstract class a_2 implements MessageLite.Builder {

        // Input stream that reads at most a fixed number of bytes from the wrapped stream.
        public static final class a_3 extends FilterInputStream {
            /**
             * Counts the bytes still allowed through; each successful read or skip lowers it, and
             * nothing resets it.
             */
            public int m;

            public a_3(InputStream inputStream, int limit) {
                super(inputStream);
                this.m = limit;
            }

            @Override
            public int available() throws IOException {
                // Never reports more than the remaining limit, even when the wrapped stream has
                // more bytes ready.
                return Math.min(super.available(), this.m);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int remaining = this.m;
                if (remaining <= 0) {
                    return -1;
                }
                // The length is clamped so one call cannot cross the limit; e.g. with a limit of
                // 5, a request for 8 reads at most 5, m drops to 0, and the next call returns -1.
                int read = super.read(buffer, offset, Math.min(length, remaining));
                // A -1 result marks the end of the wrapped stream and must not be subtracted, or
                // the count would grow.
                if (read >= 0) {
                    this.m -= read;
                }
                return read;
            }

            @Override
            public int read() throws IOException {
                if (this.m <= 0) {
                    return -1;
                }
                int read = super.read();
                if (read >= 0) {
                    this.m--;
                }
                return read;
            }

            @Override
            public long skip(long count) throws IOException {
                // The skip is clamped to the limit the same way as reads.
                long skip = super.skip(Math.min(count, this.m));
                if (skip >= 0) {
                    this.m = (int) (this.m - skip);
                }
                return skip;
            }
        }

        public static UninitializedMessageException a(MessageLite messageLite) {
            return new UninitializedMessageException(messageLite);
        }
    }
}
