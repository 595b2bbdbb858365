/*
 * Dispatches taps on a completed-mission card to the adapter's click callbacks according to
 * `viewType`. 0 opens the mission by its numeric id, 1 and 2 both trigger the mission action, and
 * any other value shows the item's popup info. A null item, a null `missionId` in branch 0, or a
 * null `popUpInfo` in the last branch means the tap does nothing.
 */
package app.missions.listeners

import android.view.View
import com.pellator.Pluang.ui.missions.adapter.MissionsCompletedPagingAdapter
import com.pellator.domain.model.missions.MissionsItemResponse

class MissionsCompletedClickListener(
    val item: MissionsItemResponse?,
    val adapter: MissionsCompletedPagingAdapter,
    val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (viewType) {
            0 -> {
                // The id is converted to an Int before it is passed on, because `onItemClick`
                // takes the numeric form.
                item?.missionId?.toInt()?.let { missionId ->
                    adapter.onClickListener.onItemClick(
                        missionId
                    )
                }
            }
            1 -> {
                item?.let { _item ->
                    adapter.onClickListener.onMissionAction(
                        _item.type,
                        _item.cardType,
                        _item.missionId
                    )
                }
            }
            2 -> {
                item?.let { _item ->
                    adapter.onClickListener.onMissionAction(
                        _item.type,
                        _item.cardType,
                        _item.missionId
                    )
                }
            }
            else -> {
                // `run` makes `title` and `description` refer to the `popUpInfo` fields.
                item?.popUpInfo?.run {
                    adapter.onClickListener.onCodeAction(title, description)
                }
            }
        }
    }
}
