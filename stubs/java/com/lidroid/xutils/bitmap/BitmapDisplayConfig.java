// Stand-in for xUtils' BitmapDisplayConfig (com.lidroid.xutils): the display settings handed to a load callback.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
