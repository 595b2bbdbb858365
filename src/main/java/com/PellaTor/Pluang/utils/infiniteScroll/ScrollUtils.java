/*
 * Static helpers used with ConsecutiveScrollerLayout to decide which child views scroll and by how
 * much. Most methods first resolve a child to its innermost scroller: through an optional
 * scrollTargetId in its layout params, then through IConsecutiveScroller delegates. They then
 * measure that view. Offsets, ranges, and extents come from ScrollingView when the view implements
 * it; otherwise they come from View's protected compute methods, found by reflection and cached in
 * static fields, with height or scrollY as the last resort. Hit testing works in screen
 * coordinates, which the touch helpers derive from a MotionEvent.
 */
package com.pellator.Pluang.utils.infiniteScroll;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import com.pellator.Pluang.utils.CommonHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.pellator.Pluang.utils.ErrorLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ScrollUtils {
    /**
     * A single Rect reused by canScrollInDirection so it does not allocate per child. Its contents
     * are only meaningful until the next call overwrites them, so calls must stay on one thread.
     */
    public static final Rect tmpRect = new Rect();

    /**
     * Looked up on first use and kept for every later call. setAccessible is needed because these
     * View methods are protected.
     */
    public static Method scrollOffsetMethod;
    public static Method scrollRangeMethod;
    public static Method scrollExtentMethod;

    /**
     * Depth-first, parent before children. A view is added only if scrolling is enabled for it and
     * the screen point lies inside it, and its children are visited only then. A disabled or
     * missed parent therefore hides its whole subtree.
     */
    public static void collectVisibleViews(ArrayList<View> allScrollingViews, View view, int xOnScreen, int yOnScreen) {
        if (isScrollEnabled(view) && isPointInView(view, xOnScreen, yOnScreen)) {
            allScrollingViews.add(view);

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;

                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    collectVisibleViews(allScrollingViews, viewGroup.getChildAt(i), xOnScreen, yOnScreen);
                }
            }

        }
    }

    /**
     * A positive direction means toward the end (down) and a negative one toward the start. GONE
     * views never scroll. A RecyclerView returns false when it scrolls horizontally but not
     * vertically in this direction, or when it has no layout manager, adapter, or items.
     */
    public static boolean canScrollInDirection(View view, int scrollDirection) {
        View innermostScroller = getInnermostScroller(view);

        if (innermostScroller.getVisibility() == View.GONE) {
            return false;
        }
        
        if (innermostScroller instanceof AbsListView) {
            AbsListView absListView = (AbsListView) innermostScroller;

            return absListView.canScrollList(scrollDirection);
        }

        if (innermostScroller instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) innermostScroller;

            if ((recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1))
                    && !recyclerView.canScrollVertically(scrollDirection)) {
                return false;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (layoutManager == null || adapter == null || adapter.getItemCount() <= 0) {
                return false;
            }

            // If the end item in this direction (the last item for down, the first for up) is not
            // laid out, more content lies beyond the visible children.
            if (layoutManager.findViewByPosition(scrollDirection > 0 ? adapter.getItemCount() - 1 : 0) == null) {
                return true;
            }

            // Here the end item is laid out, so scrolling is possible only if some child's
            // decorated bounds extend past the padded edge. For example, with height 1000 and
            // bottom padding 20, a child ending at 985 exceeds 980, so the method returns true.
            int visibleItemCount = recyclerView.getChildCount();
            if (scrollDirection > 0) {
                for (int i = visibleItemCount - 1; i >= 0; --i) {
                    recyclerView.getDecoratedBoundsWithMargins(recyclerView.getChildAt(i), tmpRect);
                    if (tmpRect.bottom > recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
                        return true;
                    }
                }
                return false;
            } else {
                for (int i = 0; i < visibleItemCount; ++i) {
                    recyclerView.getDecoratedBoundsWithMargins(recyclerView.getChildAt(i), tmpRect);
                    if (tmpRect.top < recyclerView.getPaddingTop()) {
                        return true;
                    }
                }
            }

            return false;
        }

        // Views other than lists answer through View.canScrollVertically.
        return innermostScroller.canScrollVertically(scrollDirection);
    }

    /**
     * Offset of the innermost scroller: the ScrollingView value, else the reflected View method,
     * else scrollY if reflection fails or returns null.
     */
    public static int getVerticalScrollOffset(View view) {
        View innermostScroller = getInnermostScroller(view);

        if (innermostScroller instanceof ScrollingView) {
            return ((ScrollingView) innermostScroller).computeVerticalScrollOffset();
        }

        try {
            if (scrollOffsetMethod == null) {
                scrollOffsetMethod = View.class.getDeclaredMethod("computeVerticalScrollOffset");
                scrollOffsetMethod.setAccessible(true);
            }

            Object offset = scrollOffsetMethod.invoke(innermostScroller);
            if (offset != null) {
                return (int) offset;
            }
        } catch (Exception e) {
            CommonHelpers.logException(ErrorLogger.Companion, e);
        }

        return innermostScroller.getScrollY();
    }

    /**
     * Content height of the innermost scroller, found by the same fallbacks as the offset but
     * ending in the view's height.
     */
    public static int getVerticalScrollRange(View view) {
        View innermostScroller = getInnermostScroller(view);

        if (innermostScroller instanceof ScrollingView) {
            return ((ScrollingView) innermostScroller).computeVerticalScrollRange();
        }

        try {
            if (scrollRangeMethod == null) {
                scrollRangeMethod = View.class.getDeclaredMethod("computeVerticalScrollRange");
                scrollRangeMethod.setAccessible(true);
            }

            Object range = scrollRangeMethod.invoke(innermostScroller);
            if (range != null) {
                return (int) range;
            }
        } catch (Exception e) {
            CommonHelpers.logException(ErrorLogger.Companion, e);
        }

        return innermostScroller.getHeight();
    }

    /**
     * On API 29 and above, the raw screen coordinate for the index is read directly. Below that,
     * the view's screen position is added to the view-local X.
     */
    public static int getTouchXOnScreen(View view, MotionEvent ev, int pointerId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (int) ev.getRawX(pointerId);
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return (int) (location[0] + ev.getX(pointerId));
    }

    /**
     * Y counterpart of getTouchXOnScreen; on older versions it adds the view's top screen
     * position.
     */
    public static int getTouchYOnScreen(View view, MotionEvent ev, int pointerId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (int) ev.getRawY(pointerId);
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return (int) (location[1] + ev.getY(pointerId));
    }

    /**
     * Returns 0 when scrolling is disabled or the view cannot scroll down. Otherwise it returns
     * range minus offset minus the visible extent, floored at 1 so a scrollable view never reports
     * 0. For example, range 3000, offset 500 and extent 1000 give 1500; if the arithmetic gives 0
     * or less, 1 is returned.
     */
    public static int getRemainingScrollDistance(View view) {
        if (!isScrollEnabled(view) || !canScrollInDirection(view, 1)) {
            return 0;
        }

        int scrollDistance = getVerticalScrollRange(view) - getVerticalScrollOffset(view);

        View innermostScroller = getInnermostScroller(view);

        if (innermostScroller instanceof ScrollingView) {
            return Math.max(scrollDistance - ((ScrollingView) innermostScroller).computeVerticalScrollExtent(),
                    1);
        }

        try {
            if (scrollExtentMethod == null) {
                scrollExtentMethod = View.class.getDeclaredMethod("computeVerticalScrollExtent");
                scrollExtentMethod.setAccessible(true);
            }

            Object extent = scrollExtentMethod.invoke(innermostScroller);
            if (extent != null) {
                return Math.max(scrollDistance - (int) extent, 1);
            }
        } catch (Exception e) {
            CommonHelpers.logException(ErrorLogger.Companion, e);
        }

        // Without a usable extent, the view's height is taken as the visible part.
        return Math.max(scrollDistance - innermostScroller.getHeight(), 1);
    }

    /**
     * A scrollTargetId of -1 means no target. Otherwise the id is searched within the view's own
     * subtree. The view itself is returned when no match is found or the params are of another
     * type.
     */
    public static View getScrollTargetView(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ConsecutiveScrollerLayout.LayoutParams) {
                int scrollTargetId = ((ConsecutiveScrollerLayout.LayoutParams) layoutParams).scrollTargetId;
                if (scrollTargetId != -1) {
                    View scrollTargetView = view.findViewById(scrollTargetId);
                    if (scrollTargetView != null) {
                        return scrollTargetView;
                    }
                }
            }
        }

        return view;
    }

    /**
     * Resolves the scroll target first, then the delegate chain. The result is the view that every
     * measuring method here inspects.
     */
    public static View getInnermostScroller(View view) {
        View scrollTarget = getScrollTargetView(view);

        // Follow scroll delegates until a view delegates to itself.
        View delegate = scrollTarget;
        do {
            view = delegate;
            if (view instanceof IConsecutiveScroller) {
                delegate = ((IConsecutiveScroller) view).getScrollDelegate();
            } else {
                delegate = view;
            }
        } while (delegate != view);

        return delegate;
    }

    /**
     * Walks up the ancestors. At the nearest ConsecutiveScrollerLayout, the answer is whether its
     * direct child on this path has scrolling enabled, not whether the starting view does.
     * Reaching the root without such a layout gives false.
     */
    public static boolean isInConsecutiveScrollerLayout(View view) {
        while (view.getParent() instanceof ViewGroup) {
            if (view.getParent() instanceof ConsecutiveScrollerLayout) {
                return isScrollEnabled(view);
            }
            view = (View) view.getParent();
        }
        return false;
    }

    /**
     * Null gives false, and views whose params are not ConsecutiveScrollerLayout params count as
     * enabled.
     */
    public static boolean isScrollEnabled(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ConsecutiveScrollerLayout.LayoutParams) {
                return ((ConsecutiveScrollerLayout.LayoutParams) layoutParams).scrollEnabled;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports whether the point lies on a sticky child that is currently stuck in some
     * ConsecutiveScrollerLayout under the point and whose triggerScroll is false.
     */
    public static boolean hasActiveScrollerAt(View rootView, int xOnScreen, int yOnScreen) {
        ArrayList<ConsecutiveScrollerLayout> nestedScrollerLayout = new ArrayList<ConsecutiveScrollerLayout>();

        ArrayList<View> allScrollingViews = new ArrayList<View>();

        collectVisibleViews(allScrollingViews, rootView, xOnScreen, yOnScreen);
        for (View view : allScrollingViews) {
            if (view instanceof ConsecutiveScrollerLayout) {
                nestedScrollerLayout.add((ConsecutiveScrollerLayout) view);
            }
        }

        // Layouts are checked in reverse collection order, so deeper nested layouts, which are
        // collected after their ancestors, come first.
        for (int i = nestedScrollerLayout.size() - 1; i >= 0; i--) {
            ConsecutiveScrollerLayout scrollerLayout = nestedScrollerLayout.get(i);

            int childCount = scrollerLayout.getChildCount();
            View topView = null;
            for (int j = 0; j < childCount; j++) {
                View child = scrollerLayout.getChildAt(j);

                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }

                if (!isPointInView(child, xOnScreen, yOnScreen)) {
                    continue;
                }

                // Among the children under the point, the one with higher Z wins. On a Z tie, the
                // one later in drawingOrderViews wins, since it is drawn last.
                if (topView == null
                        || ViewCompat.getZ(child) > ViewCompat.getZ(topView)
                        || (ViewCompat.getZ(child) == ViewCompat.getZ(topView)
                        && scrollerLayout.drawingOrderViews.indexOf(child) > scrollerLayout.drawingOrderViews.indexOf(topView))) {
                    topView = child;
                }
            }

            // The child must be the current sticky view in single-sticky mode, or one of the
            // current sticky views in multiple-sticky mode.
            if (topView != null && ConsecutiveScrollerLayout.isStickyView(topView)
                    && (!scrollerLayout.multipleSticky && scrollerLayout.currentStickyView == topView
                    || scrollerLayout.multipleSticky && scrollerLayout.currentStickyViews.contains(topView))) {
                if (!((ConsecutiveScrollerLayout.LayoutParams) topView.getLayoutParams()).triggerScroll) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Edges are inclusive and the size is the measured size. For a view at screen left 100 with
     * width 50, x from 100 to 150 counts as inside.
     */
    public static boolean isPointInView(View view, int xOnScreen, int yOnScreen) {
        if (view == null) {
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];

        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        return xOnScreen >= left && xOnScreen <= right && yOnScreen >= top && yOnScreen <= bottom;
    }
}
