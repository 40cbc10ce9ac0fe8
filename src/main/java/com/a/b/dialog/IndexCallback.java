/*
 * Callback interface that hands a single integer index to its implementer.
 */
package com.a.b.dialog;

public interface IndexCallback {

    void onIndex(int index);
}
