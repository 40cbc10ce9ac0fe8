/*
 * Declares an empty package-private class holding no members or constants.
 */
package com.app.download;

class Constants2 {

}
