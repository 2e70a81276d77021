package app.settings.actions

/** The job that dims a busy settings page's grid, under the name `updateState` (BooleanStateUpdater) calls. */
typealias ApplyStateTask = DimUnhandledKeysJob
