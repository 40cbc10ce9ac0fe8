/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.b.a.a.dialog.ui;

class DialogAdPlaceholder {
}
