// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

import java.io.IOException;

/**
 * Thrown when the bytes being parsed are not a well-formed message, so that no wrong tree is
 * returned.
 */
public class InvalidProtocolBufferNanoException extends IOException {

    public InvalidProtocolBufferNanoException(String description) {
        super(description);
    }
}
