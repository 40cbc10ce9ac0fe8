/*
 * Feeds a fixed HTML page and a base URI to PageScanner and records each listener callback as its
 * type, URI and contents. The expected list shows links reported before resources, relative and
 * protocol-relative addresses resolved against the base, and text trimmed. The script is not
 * reported, and a last callback with type 0 and nulls marks the end.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageScannerTest
{
  private static final String PAGE = "<html><body>"
      + "<a href=\"/watch?v=1\"> First movie </a>"
      + "<a href=\"http://other.example/page.pdf\">Paper</a>"
      + "<img src=\"pics/cat.jpg\" title=\" Cat \">"
      + "<video src=\"clip.mp4\"></video>"
      + "<iframe src=\"//player.example/embed/7\"></iframe>"
      + "<script src=\"app.js\"></script>"
      + "</body></html>";

  @Test
  public void reportsLinksThenResourcesThenTheEnd()
  {
    final List<String> found = new ArrayList<String>();
    // The base's directory /dir/ is where pics/cat.jpg and clip.mp4 resolve, while /watch?v=1
    // resolves from the host root.
    PageScanner scanner = new PageScanner(PAGE, Uri.parse("http://site.example/dir/index.html"));
    scanner.setListener(new ResourceListener()
    {
      @Override
      public void onResource(int type, Uri uri, String contents, Map attributes)
      {
        found.add(type + " " + uri + " [" + contents + "]");
      }
    });
    scanner.scan();

    assertEquals(6, found.size());
    assertEquals("1 http://site.example/watch?v=1 [First movie]", found.get(0));
    assertEquals("1 http://other.example/page.pdf [Paper]", found.get(1));
    assertEquals("2 http://site.example/dir/pics/cat.jpg [Cat]", found.get(2));
    // The empty video element gives empty contents, unlike the null of the end callback.
    assertEquals("5 http://site.example/dir/clip.mp4 []", found.get(3));
    assertEquals("3 http://player.example/embed/7 []", found.get(4));
    assertEquals("0 null [null]", found.get(5));
  }
}
