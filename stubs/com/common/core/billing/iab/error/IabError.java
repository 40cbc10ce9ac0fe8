package com.common.core.billing.iab.error;

/**
 * Stand-in (in-app billing): an error of a billing operation.
 */
public class IabError {
}
