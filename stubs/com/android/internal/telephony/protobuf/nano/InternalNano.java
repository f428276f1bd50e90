// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

/**
 * State that the generated classes share.
 */
public final class InternalNano {

    /**
     * The one lock that every emptyArray() takes while it creates its class's shared empty array.
     */
    public static final Object LAZY_INIT_LOCK = new Object();

    private InternalNano() {
    }
}
