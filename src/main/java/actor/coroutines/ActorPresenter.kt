/*
 * Fills an actor header row from an Actor item. The name, photo and bio are copied onto the
 * CastMemberBaseBinding, and a subtitle is built from the ISO-formatted birth date and the
 * optional death date.
 */
package actor.coroutines

import app.data.Actor
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.HomeFragment
import app.ui.binding.CastMemberBaseBinding
import com.zalsavia.ipflix.R
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.datetime.toJavaLocalDate

class ActorPresenter : ItemBinder<CastMemberBaseBinding>(ActorHeaderBindingInflater) {

    override fun BoundViewHolder.bind(item: Any) { val holder = this
        val actor = item as Actor
        val castMemberView: CastMemberBaseBinding = holder.binding as CastMemberBaseBinding
        castMemberView.nameText.text = actor.name
        val image: ShapeableImageView = castMemberView.posterImage
        HomeFragment.loadImage(
                image,
                item.photo
        )
        castMemberView.bioText.text = item.bio
        val root = castMemberView.root
        // This is null when there is no death date, so listOfNotNull drops it and the subtitle
        // holds only the birth string, as it drops a missing birth date. With both dates, the two
        // formatted strings are joined as "birth - death".
        val deathDate = actor.deathDate?.let {
            root.context.getString(R.string.death_date, it.toJavaLocalDate().format(java.time.format.DateTimeFormatter.ISO_DATE))
        }
        castMemberView.subtitleText.text = listOfNotNull(
                actor.birthDate?.let { root.context.getString(
                        R.string.birth_date,
                        it.toJavaLocalDate().format(java.time.format.DateTimeFormatter.ISO_DATE)
                ) },
                deathDate,
        ).joinToString(" - ")
    }

}
