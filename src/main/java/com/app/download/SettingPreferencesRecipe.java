/*
 * Plain holder of preference ids and plan flags; ids starts empty, not null.
 */
package com.app.download;

public class SettingPreferencesRecipe {

  public int[] ids = new int[0];
  public boolean isFree;
  public boolean isPremium;
  public boolean isTrial;
}
