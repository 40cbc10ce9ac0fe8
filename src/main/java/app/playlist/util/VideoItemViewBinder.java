/*
 * Collects a video row's values through chained setters and writes them all into the row's views
 * in bind. Size and dimensions are joined into one info line, and the duration is formatted as
 * minutes and seconds. Each optional control is set to GONE or VISIBLE on every bind, so a
 * recycled row keeps nothing from the item it showed before.
 */
package app.playlist.util;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ui.resources.ViewIds;

/**
 * Fills a playlist__element_playlist_video_item row. A size or duration of -1 is unknown and shows
 * nothing.
 */
public class VideoItemViewBinder {
	private String thumbnailUrl;
	private String title;
	private String authorName;
	/**
	 * -1 by default, so a size that is never set shows nothing.
	 */
	private long filesize = -1;
	/**
	 * 0 by default; dimensions show only when both width and height are positive.
	 */
	private int width;
	private int height;
	/**
	 * -1 by default, so an unset duration shows an empty label; for example, 125 shows as 2:05 and
	 * 3600 as 60:00, since minutes do not roll into hours.
	 */
	private int duration = -1;
	private boolean playButtonHidden;
	private boolean menuButtonHidden;
	private boolean checkboxHidden;
	private boolean reorderControlHidden;

	public VideoItemViewBinder thumbnailUrl(String url) {
		thumbnailUrl = url;
		return this;
	}

	public VideoItemViewBinder title(String title) {
		this.title = title;
		return this;
	}

	public VideoItemViewBinder authorName(String authorName) {
		this.authorName = authorName;
		return this;
	}

	public VideoItemViewBinder filesize(long filesize) {
		this.filesize = filesize;
		return this;
	}

	public VideoItemViewBinder videoDimension(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	/**
	 * In seconds.
	 */
	public VideoItemViewBinder duration(int duration) {
		this.duration = duration;
		return this;
	}

	public VideoItemViewBinder playButtonHidden(boolean hidden) {
		playButtonHidden = hidden;
		return this;
	}

	public VideoItemViewBinder menuButtonHidden(boolean hidden) {
		menuButtonHidden = hidden;
		return this;
	}

	public VideoItemViewBinder checkboxHidden(boolean hidden) {
		checkboxHidden = hidden;
		return this;
	}

	public VideoItemViewBinder reorderControlHidden(boolean hidden) {
		reorderControlHidden = hidden;
		return this;
	}

	public void bind(View row, ImageLoader imageLoader) {
		((NetworkImageView) row.findViewById(ViewIds.image_thumbnail)).setImageUrl(thumbnailUrl, imageLoader);
		((TextView) row.findViewById(ViewIds.text_video_title)).setText(title);
		((TextView) row.findViewById(ViewIds.text_author_name)).setText(authorName);
		StringBuilder info = new StringBuilder();
		// A size of 0 still shows; only negative sizes are skipped.
		if (filesize >= 0) {
			info.append(Formatter.formatFileSize(row.getContext(), filesize));
		}
		if (width > 0 && height > 0) {
			// Two spaces separate the size from the dimensions only when a size was written,
			// giving either the size text followed by 640x360, or just 640x360.
			info.append(info.length() > 0 ? "  " : "").append(width).append('x').append(height);
		}
		((TextView) row.findViewById(ViewIds.text_filesize)).setText(info);
		((TextView) row.findViewById(ViewIds.text_duration)).setText(duration < 0 ? ""
				: String.format("%d:%02d", duration / 60, duration % 60));
		setHidden(row, ViewIds.play_on_thumb, playButtonHidden);
		setHidden(row, ViewIds.button_menu, menuButtonHidden);
		setHidden(row, ViewIds.checkbox, checkboxHidden);
		setHidden(row, ViewIds.image_drag, reorderControlHidden);
	}

	/**
	 * Hidden means GONE, so the control takes no space in the row.
	 */
	private static void setHidden(View row, int id, boolean hidden) {
		row.findViewById(id).setVisibility(hidden ? View.GONE : View.VISIBLE);
	}
}
