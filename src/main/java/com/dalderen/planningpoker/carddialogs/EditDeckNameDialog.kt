/*
 * Shows a dialog that either adds a new deck or renames the current one, depending on a boolean
 * argument set by newInstance. It shares the activity's CardsViewModel: the input layout is bound
 * to the view model's newDeckName, an observer on that value validates it against the existing
 * deck names, and OK calls addDeck or renameDeck. Dismissing the dialog clears newDeckName so the
 * next dialog starts empty.
 */
package com.dalderen.planningpoker.carddialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dalderen.planningpoker.CardsViewModel
import com.dalderen.planningpoker.R
import com.dalderen.planningpoker.databinding.AbstractInputBinding

class EditDeckNameDialog : AppCompatDialogFragment() {

    /**
     * Scoped to the host activity, so the dialog works on the same CardsViewModel instance as the
     * activity; reading it before the fragment is attached throws.
     */
    private val viewModel: CardsViewModel by lazy {
        this.activity?.run {
            ViewModelProviders.of(this).get(CardsViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // With no arguments the dialog falls back to add mode.
        val isEditMode = this.arguments?.getBoolean("IS_EDIT_MODE") ?: false

        val binding = DataBindingUtil.inflate<AbstractInputBinding>(
            LayoutInflater.from(this.context),
            R.layout.fragment_edit_deck_name_dialog,
            null,
            false
        ).apply {
            // Needed so LiveData expressions in the bound layout update while the dialog's
            // fragment is alive.
            this.lifecycleOwner = this@EditDeckNameDialog
            this.setViewModel(this@EditDeckNameDialog.viewModel)
        }

        val context: Context = this.context!!
        val builder = AlertDialog.Builder(context)

        builder.setView(binding.root)
        builder.setTitle(if (isEditMode) R.string.edit_deck_name_dialog_title else R.string.add_deck_dialog_title)
        builder.setPositiveButton(R.string.all_ok) { dialog: DialogInterface, which: Int ->
            if (isEditMode) viewModel.renameDeck() else viewModel.addDeck()
        }
        // A null listener means Cancel only dismisses, which still triggers onDismiss and its
        // reset.
        builder.setNegativeButton(R.string.all_cancel, null)

        val dialog = builder.create()

        if (isEditMode)
            // In edit mode the field starts with the current deck name, so the user edits it
            // rather than typing from scratch.
            viewModel.newDeckName.value = viewModel.deckNamePreference.value

        viewModel.newDeckName.observe(this, object : Observer<String> {
            override fun onChanged(newDeckName: String?) {

                // Counts as not existing when the name is null or the deck list has no value yet.
                val deckExists: Boolean = newDeckName?.let { deckName ->
                    this@EditDeckNameDialog.viewModel.deckNames.value?.contains(deckName)
                } ?: false

                // When renaming, keeping the current deck name is allowed
                val allowName = !deckExists || (isEditMode && newDeckName == viewModel.deckNamePreference.value)

                // For example, renaming the deck currently named "Fibonacci" with the text
                // unchanged gives deckExists true but allowName true, so OK stays enabled; a blank
                // entry always disables it.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !newDeckName.isNullOrBlank() && allowName

                // The validation text appears only for a name collision, not for blank input.
                binding.textviewEditDeckValidation.visibility = if (allowName) View.GONE else View.VISIBLE
            }

        })

        return dialog
    }

    override fun onStart() {
        super.onStart()

        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = viewModel.newDeckName.value?.isBlank() == false

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.newDeckName.setValue("")
    }

    companion object Factory {
        fun newInstance(isEditMode: Boolean) = EditDeckNameDialog().apply {
            this@apply.arguments = Bundle(1).apply {
                putBoolean("IS_EDIT_MODE", isEditMode)
            }
        }
    }
}
