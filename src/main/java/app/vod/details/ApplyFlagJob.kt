package app.vod.details

internal class ApplyFlagJob(
    private val owner: VodDetailsFragment,
    private val flag: Boolean
) {
    suspend fun run() {
        withMainContext(FadeInAnimation(owner, flag))
    }
}
