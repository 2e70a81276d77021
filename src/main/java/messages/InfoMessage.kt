package messages

import androidx.annotation.DrawableRes

/** A message shown to the user: an icon, a title and the text. */
class InfoMessage(@DrawableRes val icon: Int, val title: String, val message: String)
