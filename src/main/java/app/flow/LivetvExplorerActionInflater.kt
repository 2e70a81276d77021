/*
 * Singleton function object that inflates LivetvExplorerActionBinding, so it can be passed
 * wherever an inflater lambda is expected.
 */
package app.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.LivetvExplorerActionBinding

object LivetvExplorerActionInflater : (LayoutInflater, ViewGroup?, Boolean) -> LivetvExplorerActionBinding {
    override operator fun invoke(from: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): LivetvExplorerActionBinding {
        return LivetvExplorerActionBinding.inflate(from, parent, attachToRoot)
    }
}
