/*
 * Names where events go: a backend, a priority and optional extra bytes, built through a builder
 * whose backend name is reachable only through setBackendName.
 */
package contexts

import priority.Priority

// Where events go: a backend, a priority and optional extras.
class TransportContext(@JvmField val backendName: String?, @JvmField val priority: Priority?, @JvmField val extras: ByteArray?) {
    /**
     * The extras bytes are shown as text made with Kotlin's default UTF-8 charset. When there are
     * no extras, null is printed.
     */
    override fun toString() = "TransportContext($backendName, $priority, ${extras?.let { String(it) }})"

    class Builder {
        /**
         * This field is private, so only setBackendName can set it, and it returns the builder for
         * chaining. priority and extras are plain public vars.
         */
        private var backendName: String? = null
        var priority: Priority? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?) = apply { backendName = name }
        fun build() = TransportContext(backendName, priority, extras)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
