package web

// Web settings a plugin reports.
interface WebSettingsArgs
