/*
 * Parses a page's HTML with jsoup and reports each link (type 1) to a listener, then each img,
 * iframe, embed or video element with a src (types 2 to 5). URIs are resolved against the page
 * URI. Once both passes are done, a type 0 end marker is sent. A listener must be set before scan,
 * or scan does nothing at all.
 */
package com.app.download;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.utils.URIUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PageScanner
{
  private String html;
  private Uri pageUri;
  private ResourceListener listener;
  private URI baseUri;
  private Document document;

  @SuppressWarnings("unused")
	private PageScanner()
  {
    this(null, null);
  }

  public PageScanner(String html, Uri pageUri)
  {
    this.html = html;
    this.pageUri = pageUri;
  }

  /**
   * Resolves a possibly relative path against baseUri, so that a base path of /a/page.html and a
   * path of img/x.png give /a/img/x.png. Returns null for a null path or when resolution throws
   * IllegalArgumentException.
   */
  private Uri resolveUri(String path)
  {
    Uri uri = null;
    if(path != null)
    {
      URI processedUri = null;
      try
      {
        processedUri = URIUtils.resolve(baseUri, path);
      }
      catch(IllegalArgumentException e)
      {
      }
      if(processedUri != null)
      {
        uri = Uri.parse(processedUri.toString());
      }
    }
    return uri;
  }

  /**
   * Wraps the element's jsoup attributes under the single key attributes, which is the map shape
   * passed to onResource.
   */
  private Map attributesMap(Attributes attributes)
  {
    Map map = new HashMap();
    map.put("attributes", attributes);
    return map;
  }

  /**
   * Maps the tag name to a resource type: img 2, iframe 3, embed 4, video 5, and any other tag -1,
   * which scanResources skips.
   */
  protected int resourceType(Element el)
  {
    int type = -1;
    String tagName = el.tagName();
    if("img".equals(tagName))
    {
      type = 2;
    }
    else if("iframe".equals(tagName))
    {
      type = 3;
    }
    else if("embed".equals(tagName))
    {
      type = 4;
    }
    else if("video".equals(tagName))
    {
      type = 5;
    }
    return type;
  }

  public Uri getPageUri()
  {
    return pageUri;
  }

  public void setListener(ResourceListener listener)
  {
    this.listener = listener;
  }

  public void scan()
  {
    if(listener != null)
    {
      try
      {
        // If the page URI does not parse, the stack trace is printed and baseUri keeps its earlier
        // value.
        baseUri = new URI(pageUri.toString());
      }
      catch(URISyntaxException e)
      {
        e.printStackTrace();
      }
      document = Jsoup.parse(html);

      scanLinks();
      scanResources();
      // The parsed tree is dropped after scanning so it is not held between scans.
      document = null;
      if(listener != null)
      {
        // The end marker is sent only after both passes, and only while a listener is still set.
        listener.onResource(0, null, null, null);
      }
    }
  }

  protected void scanLinks()
  {
    Elements links = document.select("a[href]");
    for(Element link : links)
    {
      String text = link.text();
      String href = link.attr("href");
      Uri uri = resolveUri(href);
      if(uri != null && listener != null)
      {
        // Anchor text is trimmed, and links whose href cannot be resolved are skipped.
        listener.onResource(1, uri, text.trim(), attributesMap(link.attributes()));
      }
    }
  }

  protected void scanResources()
  {
    Elements resourceTags = document.select("[src]");
    for (Element resourceTag : resourceTags)
    {
      if(listener == null)
      {
        break;
      }
      String title;
      int type = resourceType(resourceTag);
      if(type != -1)
      {
        String src = resourceTag.attr("src");
        // The title falls back to alt; when both are absent the title is empty.
        title = resourceTag.attr("title");
        // jsoup returns an empty string for an absent attribute.
        if(title.length() == 0)
        {
          title = resourceTag.attr("alt");
        }
        Uri uri = resolveUri(src);
        if(uri != null)
        {
          listener.onResource(type, uri, title.trim(), attributesMap(resourceTag.attributes()));
        }
      }
    }
  }
}
