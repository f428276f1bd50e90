// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

import java.io.IOException;

/**
 * Shared defaults and the look-ahead that the generated classes use to size repeated fields.
 */
public final class WireFormatNano {

    public static final int[] EMPTY_INT_ARRAY = {};
    public static final byte[] EMPTY_BYTES = {};
    public static final String[] EMPTY_STRING_ARRAY = {};

    private WireFormatNano() {
    }

    /**
     * Called just after {@code tag} was read: counts that field and the fields directly after it
     * with the same tag, then rewinds so that the input stands just after the first tag again, and
     * the caller can size its array once before reading the values.
     */
    public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag)
            throws IOException {
        int arrayLength = 1;
        int startPos = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            arrayLength++;
        }
        input.rewindToPosition(startPos);
        return arrayLength;
    }
}
