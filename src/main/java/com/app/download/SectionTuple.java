/*
 * Per-section items, optional header note and select-all state: 0 unset, 1 select, 2 deselect.
 */
package com.app.download;

import java.util.ArrayList;

class SectionTuple
{
  ArrayList items;
  String auxText;
  int checkState = 0;
}
