/*
 * Orders downloads by creation time, oldest first; equal times compare as 0.
 */
package com.a.b.download;

import java.util.Comparator;

class PriorityComparator implements Comparator {

    final DownloadManager manager;

    PriorityComparator(DownloadManager manager) {
        this.manager = manager;
    }

    public int comparePriority(Download lhs, Download rhs) {
        double left = lhs.getCreatedAt();
        double right = rhs.getCreatedAt();
        // Direct comparison keeps fractions of a second, so a time of 10.2 sorts before 10.5.
        if (left < right) {
            return -1;
        } else if (left > right) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePriority((Download) lhs, (Download) rhs);
    }
}
