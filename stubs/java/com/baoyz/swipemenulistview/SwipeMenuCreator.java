// Stand-in for SwipeMenuCreator (com.baoyz.swipemenulistview, not served by any registry): fills each row's menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
