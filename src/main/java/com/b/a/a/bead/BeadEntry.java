/*
 * Pairs a Bead with the sid it was created from; EMPTY is returned for absent slots so lookups
 * need no null check.
 */
package com.b.a.a.bead;

import jp.beyond.bead.Bead;

class BeadEntry {
    static BeadEntry EMPTY = new BeadEntry(null, null);
    public final Bead bead;
    public final String key;

    private BeadEntry() {
        this(null, null);
    }

    public BeadEntry(Bead bead, String key) {
        this.bead = bead;
        this.key = key;
    }
}
