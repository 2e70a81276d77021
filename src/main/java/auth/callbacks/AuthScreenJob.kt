package auth.callbacks

import androidx.navigation.fragment.findNavController
import app.navigation.HomeRoute
import fr.selleren.atv.scenes.auth.AuthScreenFragment
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
suspend fun authScreenJob(fragment: AuthScreenFragment) {
    l1.u_2.m(fragment.findNavController(), HomeRoute::class.serializer())
}
