/*
 * Flag mask for one history observer; only bits 1, 2 and 4 count toward being active.
 */
package com.a.b.download;

class ObserverEntry {

    private long flags;
    public final DownloadHistoryListener observer;

    private ObserverEntry() {
        this(0, null);
    }

    ObserverEntry(long flags, DownloadHistoryListener observer) {
        // only the three lowest flag bits are kept
        this.flags = 7L & flags;
        this.observer = observer;
    }

    boolean isInactive() {
        return (flags & 7L) == 0;
    }

    boolean hasFlag(long test) {
        return (flags & test) != 0;
    }

    void addFlags(long flags) {
        // Unlike the constructor, this does not mask the bits, but isInactive still ignores bits
        // above 4.
        this.flags |= flags;
    }

    void removeFlags(long flags) {
        // XOR with all ones inverts the mask, so exactly the given bits are cleared: removing 2
        // from 7 leaves 5.
        this.flags &= 0xFFFFFFFFFFFFFFFFL ^ flags;
    }
}
