/*
 * Closes a BaseFullScreenDialog when a view is clicked. The action code matters only for 7, which
 * first checks that the dialog is still showing. Every other code, including any that is not
 * listed, goes through else and calls dismiss directly.
 */
package app.weldafen.observers

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

/**
 * One class serves many buttons through the action code. For example, WeldaFenDetailClickListener
 * passes 1 for the close icon of the yield summary dialog, and that code simply dismisses.
 */
class DialogDismissClickListener(val dialog: BaseFullScreenDialog, val action:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){

            0->{
                dialog.dismiss()
            }

            1->{
                dialog.dismiss()
            }

            2->{
                dialog.dismiss()
            }

            3->{
                dialog.dismiss()
            }

            4->{
                dialog.dismiss()
            }

            5->{
                dialog.dismiss()
            }

            6->{
                dialog.dismiss()
            }

            7->{
                // This is the only branch that skips dismiss when the dialog is no longer
                // displayed, such as when the click arrives after the dialog has already been
                // closed.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            8->{
                dialog.dismiss()
            }

            9->{
                dialog.dismiss()
            }

            10->{
                dialog.dismiss()
            }

            11->{
                dialog.dismiss()
            }

            12->{
                dialog.dismiss()
            }

            13->{
                dialog.dismiss()
            }

            14->{
                dialog.dismiss()
            }

            15->{
                dialog.dismiss()
            }

            16->{
                dialog.dismiss()
            }

            17->{
                dialog.dismiss()
            }

            18->{
                dialog.dismiss()
            }

            19->{
                dialog.dismiss()
            }

            20->{
                dialog.dismiss()
            }

            21->{
                dialog.dismiss()
            }

            22->{
                dialog.dismiss()
            }

            23->{
                dialog.dismiss()
            }

            24->{
                dialog.dismiss()
            }

            25->{
                dialog.dismiss()
            }

            26->{
                dialog.dismiss()
            }

            27->{
                dialog.dismiss()
            }

            28->{
                dialog.dismiss()
            }

            else->{
                dialog.dismiss()
            }

        }
    }

}
