/*
 * A typed, titled group of link items shown as one list section.
 */
package com.app.download;

import java.util.List;

public interface LinkSection
{
  int getType();
  int getTitleResId();
  List getItems();
}
