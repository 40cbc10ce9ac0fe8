/*
 * Three named flip actions; the constants carry no behaviour.
 */
package com.app.download;

public enum FlipAction {
	Backflip,
	Middleflip,
	Exit
}
