package common.widget;

/**
 * Text colour and background resources of the segments, by place in the row.
 */
public class SegmentStyle {
	int textResource;
	int firstBackground;
	int middleBackground;
	int lastBackground;
	int uniqueBackground;

	/**
	 * The background of segment index out of count: unique when alone, else first, middle or last.
	 */
	int backgroundAt(int index, int count) {
		// Tested before index, because a lone segment is both the first and the last.
		if (count == 1) {
			return uniqueBackground;
		} else if (index == 0) {
			return firstBackground;
		} else if (index == count - 1) {
			return lastBackground;
		}
		// Of 4 segments, indices 1 and 2 get the middle background.
		return middleBackground;
	}
}
