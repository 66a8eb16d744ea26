package com.fenneza.eltevel

import android.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.eltevel.appcore.R

/**
 * Asks for a page number and posts it on changePage; an empty or non-numeric field changes nothing.
 */
class ChangePageDialog(
    private val activity: FragmentActivity,
    private val actionSharedViewModel: ActionSharedViewModel
) {

    /**
     * Each call builds and shows a new dialog. The field is read only when OK is pressed.
     */
    fun execute() {
        // Inflated with no parent, because the dialog supplies the container.
        val view = activity.layoutInflater.inflate(R.layout.change_page_dialog, null)
        val etbPage = view.findViewById<EditText>(R.id.etb_page)
        // postValue hands the page over on a later main-loop pass. Cancel posts nothing.
        AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                etbPage.text.toString().trim().toIntOrNull()?.let { actionSharedViewModel.changePage.postValue(it) }
            }
            .setNegativeButton(R.string.dialog_btn_cancel, null)
            .show()
    }
}
