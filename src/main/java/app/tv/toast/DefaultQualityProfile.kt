package app.tv.toast

/** The app's build description (app.data.QualityProfile), as the VOD details' back key reads it. */
typealias DefaultQualityProfile = BuildConfigInfo
