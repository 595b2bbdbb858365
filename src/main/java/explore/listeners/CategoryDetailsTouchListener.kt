/*
 * Forwards every touch on the attached view to the binding's touchTarget, then returns false so
 * the attached view still runs its own touch handling.
 */
package explore.listeners

import android.view.MotionEvent
import android.view.View
import com.PellaTor.databinding.ActivityExploreCategoryDetailsBinding

class CategoryDetailsTouchListener(private val binding: ActivityExploreCategoryDetailsBinding) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        binding.touchTarget.onTouchEvent(event)
        return false
    }
}
