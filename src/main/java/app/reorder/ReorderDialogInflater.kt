/*
 * Singleton that hands inflation of the reorder dialog's layout binding to
 * DialogReorderChannelsBinding.inflate.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DialogReorderChannelsBinding

object ReorderDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogReorderChannelsBinding> by DialogReorderChannelsBinding::inflate
