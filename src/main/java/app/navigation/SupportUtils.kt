package app.navigation

/** The navigation helpers: createNavOptions is AppUtils'. */
typealias SupportUtils = app.support.AppUtils
