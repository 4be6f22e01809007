package app.coroutine

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 协程上下文接口.
 */
interface CoroutineContextApi {

    public interface Element : CoroutineContextApi {
        /**
         * A key of this coroutine context element.
         */
        public val key: Key<*>

        /**
         * An element is a context of one entry: it matches only its own key.
         */
        public override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null
    }

    /**
     * A key for this coroutine context element.
     */
    interface Key<E : Element>

    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public operator fun plus(context: CoroutineContextApi): CoroutineContextApi =
        if (context === EmptyCoroutineContext) this
        else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Removing the new element's key left nothing, so the element alone is the new
            // context.
            if (removed === EmptyCoroutineContext) element else {
                // keep the interceptor last in the context
                val interceptor = removed[ContextInterceptor]
                // The interceptor is always moved to the outermost right position so it is found
                // first on lookup.
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContextInterceptor)
                    // When the interceptor was the only other element, the result is just the
                    // element followed by the interceptor.
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(
                            CombinedContext(left, element),
                            interceptor
                        )
                }
            }
        }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public fun minusKey(key: Key<*>): CoroutineContextApi
}
