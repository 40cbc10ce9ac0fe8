/*
 * Accumulates link items one at a time and returns them grouped into sections.
 */
package com.app.download;

public interface LinkCollector
{
  public void addItem(LinkItem item);
  public LinkSection[] getSections();
}
