package app.data

/** The live channels of the current playlist, as the live TV scenes read them. */
interface ChannelsSource
