package com.google.android.gms.common.api;

/**
 * Stand-in (Google Play services): names an API a client is built for.
 */
public class Api {
}
