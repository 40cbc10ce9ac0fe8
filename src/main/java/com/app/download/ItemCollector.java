/*
 * Sorts collected link items into video (type 1), image (3) and PDF (2) lists. Items whose
 * resolver key was already seen, and small images, are dropped. The lists are exposed as three
 * sections in that fixed order; items of any other type are ignored.
 */
package com.app.download;

import com.ui.resources.StringIds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ItemCollector implements LinkCollector
{
  protected final ArrayList videos = new ArrayList();
  protected final ArrayList images = new ArrayList();
  protected final ArrayList pdfs = new ArrayList();
  protected ItemKeyResolver keyResolver;
  private Set seenKeys;
  
  public ItemCollector()
  {
  }
  
  public ItemCollector(ItemKeyResolver keyResolver)
  {
    this.keyResolver = keyResolver;
  }

  public void addItem(LinkItem item)
  {
    switch(item.getType())
    {
    case 1:
      if(isUnique(item))
      {
        videos.add(item);
      }
      break;
    case 3:
      // numbers for filter out really small pictures like icons
      long size = item.getSize();
      // Images below 10240 bytes are dropped before the uniqueness check, so they never take up a
      // key; a negative size is kept, so a size of 5000 is dropped but -1 passes.
      if(size < 10240 && size >= 0)
      {
        break;
      }
      if(isUnique(item))
      {
        images.add(item);
      }
      break;
    case 2:
      if(isUnique(item))
      {
        pdfs.add(item);
      }
      break;
    }
  }
  
  /**
   * Without a resolver, or when the resolver returns null, every item counts as unique. Otherwise
   * the first item with a given key is accepted and later items with the same key are rejected.
   * The key set is created on first use.
   */
  protected boolean isUnique(LinkItem item)
  {
    boolean unique = true;
    if(keyResolver != null)
    {
      String key = keyResolver.resolveKey(item);
      if(key != null)
      {
        if(seenKeys == null)
        {
          seenKeys = new HashSet();
        }
        if(seenKeys.contains(key))
        {
          unique = false;
        }
        else
        {
          seenKeys.add(key);
        }
      }
    }
    return unique;
  }

  public LinkSection[] getSections()
  {
    return new LinkSection[] {
        new SimpleLinkSection(1, StringIds.videos, videos),
        new SimpleLinkSection(3, StringIds.images, images),
        new SimpleLinkSection(2, StringIds.pdfs, pdfs),
      };
  }

}
