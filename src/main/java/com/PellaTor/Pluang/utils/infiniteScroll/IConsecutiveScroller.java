/*
 * Lets a view name its real scrolling delegate and linked views.
 */
package com.pellator.Pluang.utils.infiniteScroll;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {

    View getScrollDelegate();

    List<View> getConsecutiveViews();

}
