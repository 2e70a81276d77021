package app.data

import java.io.File

/** The directory the app keeps its files (and the profile databases) in. */
interface FilesDirProvider {
    val filesDir: File
}
