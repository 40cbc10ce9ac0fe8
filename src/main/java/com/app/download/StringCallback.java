/*
 * Receives one string result, or null when none was obtained.
 */
package com.app.download;

interface StringCallback
{
	void onResult(String s);
}
