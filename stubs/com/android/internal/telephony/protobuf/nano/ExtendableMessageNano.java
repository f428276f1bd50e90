// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A message that keeps the fields it does not know, so that a file from a newer schema passes
 * through unchanged.
 */
public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>>
        extends MessageNano {

    /**
     * Each unknown field's bytes, tag included, in the order read; null when there are none.
     */
    protected List<byte[]> unknownFieldData;

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        if (this.unknownFieldData != null) {
            for (byte[] field : this.unknownFieldData) {
                size += field.length;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.unknownFieldData != null) {
            for (byte[] field : this.unknownFieldData) {
                output.writeRawBytes(field);
            }
        }
    }

    /**
     * Called just after {@code tag} was read. Returns false for an end-group tag, which ends the
     * message; otherwise skips the field and keeps its bytes.
     */
    protected boolean storeUnknownField(CodedInputByteBufferNano input, int tag)
            throws IOException {
        int tagPosition = input.tagPosition;
        if (!input.skipField(tag)) {
            return false;
        }
        if (this.unknownFieldData == null) {
            this.unknownFieldData = new ArrayList<>();
        }
        this.unknownFieldData.add(Arrays.copyOfRange(input.buffer, tagPosition, input.position));
        return true;
    }
}
