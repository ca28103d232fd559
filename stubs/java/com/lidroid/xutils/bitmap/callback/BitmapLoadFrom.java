// Stand-in for xUtils' BitmapLoadFrom (com.lidroid.xutils): where a loaded image came from.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
