package com.common.core.billing.iab.result;

/**
 * Stand-in (in-app billing): the result of a billing operation.
 */
public class IabResult {
}
