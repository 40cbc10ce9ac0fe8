/*
 * Reads named preference values as a string, integer, double or long.
 */
package com.a.b.download;

/**
 * A preference lookup interface.
 *
 */
public interface PreferenceReader {

    String readString(String name);

    Integer readInteger(String name);

    Double readDouble(String name);

    Long readLong(String name);
}
