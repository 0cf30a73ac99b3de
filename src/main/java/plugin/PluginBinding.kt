package plugin

import listeners.ErrorInfo

// A plugin's binding: its host holds the current error.
class PluginBinding(@JvmField val host: Host) {
    class Host(@JvmField var error: ErrorInfo?)
}
