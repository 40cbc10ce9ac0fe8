package app.playlist.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Builds started request queues and image loaders backed by a memory cache.
 */
public class VolleyUtil {
	/**
	 * The queue keeps at most cacheBytes of responses on disk.
	 */
	public static RequestQueue createRequestQueue(Context context, int cacheBytes) {
		return Volley.newRequestQueue(context, cacheBytes);
	}

	/**
	 * Each loader has its own queue; decoded bitmaps are kept in memory up to cacheBytes.
	 */
	public static ImageLoader createImageLoader(Context context, int cacheBytes) {
		// The same byte limit bounds both the queue's disk cache and the bitmap cache.
		return new ImageLoader(createRequestQueue(context, cacheBytes), new BitmapCache(cacheBytes));
	}

	static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
		BitmapCache(int maxBytes) {
			// With sizeOf counting bytes, maxSize is a byte budget.
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, giving 400 * 100 = 40000.
			return value.getRowBytes() * value.getHeight();
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
