/*
 * Routes every reflection request through one factory chosen when this file's top-level state is
 * initialized. The factory is the full reflection implementation when that class can be loaded,
 * otherwise the plain ReflectionFactory. Each public function forwards its argument unchanged to
 * the matching factory method, so callers get the same results whichever factory is active.
 */
package app.compat

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass

private val emptyKClasses = arrayOfNulls<KClass<*>>(0)

/**
 * Created once and reused by every call below, so the choice of factory does not change while the
 * program runs.
 */
private val reflectionFactory: ReflectionFactory = tryCreateKotlinReflectionFactory()

// Falls back to the plain factory when the full reflection implementation cannot be loaded
private fun tryCreateKotlinReflectionFactory(): ReflectionFactory {
    var factory: ReflectionFactory? = null
    try {
        // Loading by name avoids a compile-time dependency on the implementation. The cast throws
        // ClassCastException when the loaded class does not extend ReflectionFactory.
        factory = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
    } catch (e: ClassCastException) {
    } catch (e: ClassNotFoundException) {
    } catch (e: InstantiationException) {
    } catch (e: IllegalAccessException) {
    }
    return factory ?: ReflectionFactory()
}

fun kClass(javaClass: Class<*>) = reflectionFactory.createKotlinClass(javaClass)

/**
 * Every package reference gets an empty module name.
 */
fun kPackage(javaClass: Class<*>) = reflectionFactory.createKotlinPackage(javaClass, "")

fun property0(reference: PropertyReference0) = reflectionFactory.property0(reference)

fun mutableProperty0(reference: MutablePropertyReference0) = reflectionFactory.mutableProperty0(reference)

fun property1(reference: PropertyReference1) = reflectionFactory.property1(reference)

fun mutableProperty1(reference: MutablePropertyReference1) = reflectionFactory.mutableProperty1(reference)

fun property2(reference: PropertyReference2) = reflectionFactory.property2(reference)

fun mutableProperty2(reference: MutablePropertyReference2) = reflectionFactory.mutableProperty2(reference)

fun function(reference: FunctionReference) = reflectionFactory.function(reference)

/**
 * Separate overloads let a Lambda argument reach the factory's Lambda overload, which a subclass
 * may handle differently.
 */
fun renderLambdaToString(lambda: FunctionBase<*>) =
    reflectionFactory.renderLambdaToString(lambda)

fun renderLambdaToString(lambda: Lambda<*>) =
    reflectionFactory.renderLambdaToString(lambda)
