package app.dispatch

import app.registry.EventRegistry
import app.registry.RegistryOptions

/**
 * Lets the ads' state events through while attached.
 */
object AdEventDispatcher {
    var isAttached = false
        private set

    fun attach(registry: EventRegistry, options: RegistryOptions) {
        registry.setOptions(options)
        isAttached = true
    }

    fun release() {
        isAttached = false
    }
}
