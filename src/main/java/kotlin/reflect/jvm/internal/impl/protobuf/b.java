/*
 * Parses a message from an input stream and rejects messages whose required fields are missing.
 * parseFrom reads the whole stream through i. parseDelimitedFrom first reads a varint size in h,
 * then wraps the stream in the byte-limited stream before calling i. Both paths pass the result to
 * d for the initialization check.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.InputStream;


public abstract class b implements Parser {
    public static final ExtensionRegistryLite a = ExtensionRegistryLite.getEmptyRegistry();

    public final MessageLite d(MessageLite messageLite) {
        try {
            // A null message, which h returns at the end of the stream, passes through unchanged,
            // so parseDelimitedFrom yields null instead of throwing.
            if (messageLite == null || messageLite.isInitialized()) {
                return messageLite;
            }
            // The partial message is attached so callers can still see what was parsed before the
            // check failed.
            throw e(messageLite).asInvalidProtocolBufferException().setUnfinishedMessage(messageLite);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final UninitializedMessageException e(MessageLite messageLite) {
        // Uses the message's own factory when it extends a, which subclasses may override;
        // otherwise builds the exception directly.
        return messageLite instanceof a ? ((a) messageLite).newUninitializedMessageException() : new UninitializedMessageException(messageLite);
    }

    @Override
    public MessageLite parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return d(h(inputStream, extensionRegistryLite));
    }

    @Override
    public MessageLite parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return d(i(inputStream, extensionRegistryLite));
    }

    public MessageLite h(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            int size;
            try {
                // The first byte is read on its own so that a clean end of stream before any size
                // byte gives null rather than an error.
                int read = inputStream.read();
                if (read == -1) {
                    return null;
                }
                // Decoding continues from that first byte; e.g. bytes 0xAC 0x02 give 44 + 2×128 =
                // 300.
                size = CodedInputStream.readRawVarint32(read, inputStream);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            // The wrapper stops the parser at the message boundary, so any delimited messages that
            // follow stay unread in inputStream.
            return i(new a.a_2.a_3(inputStream, size), extensionRegistryLite);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MessageLite i(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            CodedInputStream input = CodedInputStream.newInstance(inputStream);
            MessageLite message = (MessageLite) parsePartialFrom(input, extensionRegistryLite);
            try {
                // Tag 0 means the input ended cleanly; any other last tag throws, with the partial
                // message attached.
                input.checkLastTagWas(0);
                return message;
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op at run time, so checked throwables propagate as
        // they are; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
