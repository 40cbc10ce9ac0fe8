package com.app.download;

/**
 * Null means the item is not checked for duplicates.
 */
public interface ItemKeyResolver
{
  /**
   * Return non-null value to enforce the key uniqueness.
   */
  public String resolveKey(LinkItem item);
}
