/*
 * Encodes one value for the field chosen by setField, forwarding strings and booleans to the ob4
 * writer with that field and its inline flag. Call setField before each value: it resets the
 * guard, so one value per field is allowed and a second one throws EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class FieldEncoderContext implements qb3 {
    public jj0 fieldDescriptor;
    public boolean inlineFlag = false;
    public boolean alreadyEncoded = false;
    public final ob4 writer;

    public FieldEncoderContext(ob4 writer) {
        this.writer = writer;
    }

    public final void setField(jj0 fieldDescriptor, boolean isInline) {
        alreadyEncoded = false;
        this.fieldDescriptor = fieldDescriptor;
        inlineFlag = isInline;
    }

    @Override
    public final qb3 b(String value) throws IOException {
        checkNotEncoded();
        this.writer.h(fieldDescriptor, value, inlineFlag);
        return this;
    }

    @Override
    public final qb3 c(boolean value) throws IOException {
        checkNotEncoded();
        // Booleans go through writer.i as 1 or 0.
        this.writer.i(this.fieldDescriptor, value ? 1 : 0, this.inlineFlag);
        return this;
    }

    public final void checkNotEncoded() {
        if (alreadyEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the writer call, so a write that fails still counts as used.
        alreadyEncoded = true;
    }
}
